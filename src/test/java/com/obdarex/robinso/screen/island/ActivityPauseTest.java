package com.obdarex.robinso.screen.island;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Instrumentation;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.service.GameService;

import device.Device;

/**
 * The island board after the activity was paused and resumed, as the home button and a return
 * to the app do it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityPauseTest {

	private static final Pattern TIMER = Pattern.compile("button \"(\\d\\d):(\\d\\d):(\\d\\d)\"");

	private final Device device = new Device();

	@Test
	public void theBoardGoesOnDrawingAndCountingPlayTimeAfterPauseAndResume() {
		device.start();
		device.tapOn("New Game");
		playUntil("ChooseStageScreen");
		device.tapOn("1");
		playUntil("BoardScreen");
		device.frames(1.2f);
		int before = playTime();

		// Android's way: onPause waits for the GL thread to pause the game, onResume lets it go on.
		Instrumentation android = new Instrumentation();
		android.callActivityOnPause(device.getActivity());
		android.callActivityOnResume(device.getActivity());
		device.frames(2.2f);

		assertTrue(device.screen(), playTime() >= before + 2);
		// What the board draws still comes from live textures: the hero and every text on it.
		GameService game = ApplicationContext.getBean(GameService.class);
		assertLive(game.getHero().getSprite().getTexture());
		assertFontsLive(ApplicationContext.getBean(Stage.class).getRoot());
	}

	private int playTime() {
		Matcher timer = TIMER.matcher(device.screen());
		assertTrue(device.screen(), timer.find());
		return Integer.parseInt(timer.group(2)) * 60 + Integer.parseInt(timer.group(3));
	}

	private static void assertFontsLive(Group group) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof Label) {
				BitmapFont font = ((Label) actor).getStyle().font;
				for (TextureRegion page : font.getRegions()) {
					assertLive(page.getTexture());
				}
			} else if (actor instanceof Group) {
				assertFontsLive((Group) actor);
			}
		}
	}

	/**
	 * A disposed texture has let go of its GL handle and draws nothing.
	 */
	private static void assertLive(Texture texture) {
		assertNotEquals(0, texture.getTextureObjectHandle());
	}

	private void playUntil(String screen) {
		for (int i = 0; i < 600 && !device.screen().startsWith("screen " + screen + "\n"); i++) {
			device.frame();
		}
		assertTrue(device.screen(), device.screen().startsWith("screen " + screen + "\n"));
	}
}
