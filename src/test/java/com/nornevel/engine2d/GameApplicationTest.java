/*
 * Checks that an OpenGameScreenEvent raised on the EventBus changes GameApplication's screen only
 * on the next render. That render builds the named screen class with the application, hands it the
 * event's params, disposes the old screen and then shows and renders the new one. The log is
 * static so the nested screens can write to it, and it is cleared before each test.
 */
package com.nornevel.engine2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.nornevel.bus.EventBus;
import com.nornevel.game.screen.GameScreen;
import com.nornevel.game.screen.OpenGameScreenEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GameApplicationTest {

	private static final List<String> log = new ArrayList<String>();

	private Graphics graphics;

	@Before
	public void screen() {
		graphics = Gdx.graphics;
		Gdx.graphics = GraphicsStandIn.create(800, 480);
		log.clear();
	}

	@After
	public void restore() {
		Gdx.graphics = graphics;
	}

	public static class OldScreen extends GameScreen {
		/**
		 * The screen is built from its class, so it needs this constructor taking the application.
		 */
		public OldScreen(GameApplication game) {
			super(game);
		}

		@Override
		public void dispose() {
			log.add("old dispose");
		}
	}

	public static class NewScreen extends GameScreen {
		public NewScreen(GameApplication game) {
			super(game);
		}

		@Override
		public void show() {
			log.add("new show");
		}

		@Override
		public void render(float delta) {
			log.add("new render");
		}
	}

	@Test
	public void openGameScreenEventOpensTheScreenWithItsParamOnTheNextRender() {
		// create is left empty so only the event-driven switch happens; null is passed for both
		// constructor arguments.
		GameApplication game = new GameApplication(null, null) {
			@Override
			public void create() {
			}
		};
		game.setScreen(new OldScreen(game));

		OpenGameScreenEvent event = new OpenGameScreenEvent(NewScreen.class);
		Object stageInfo = new Object();
		event.addParam("stage_info_param", stageInfo);
		EventBus.inform(event);

		// Raising the event does not switch the screen at once.
		assertTrue(game.getScreen() instanceof OldScreen);
		game.render();

		NewScreen screen = (NewScreen) game.getScreen();
		assertSame(game, screen.getGame());
		assertSame(stageInfo, screen.getParam("stage_info_param"));
		// Within one render, the old screen is disposed before the new one is shown and rendered.
		assertEquals("[old dispose, new show, new render]", log.toString());
	}
}
