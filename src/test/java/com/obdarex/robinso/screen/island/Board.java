package com.obdarex.robinso.screen.island;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.obdarex.robinso.screen.ApplicationContext;

import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import device.Device;

/**
 * The way to the island board as a player takes it, and what the tests read off the board that the
 * screen listing does not tell: the beans' state and an image button's actor (its blink, where a
 * plain button sits).
 */
final class Board {

	private Board() {
	}

	/**
	 * Start screen, New Game, stage 1: the island board of a new game.
	 */
	static void enterStageOne(Device device) {
		device.start();
		device.tapOn("New Game");
		device.frames(1);
		device.tapOn("1");
		device.frames(1);
	}

	static <T> T bean(Class<T> type) {
		return ApplicationContext.getBean(type);
	}

	/**
	 * The first button on the touch stage whose up image is this atlas region or texture file.
	 */
	static Button button(String image) {
		Button found = find(stage().getRoot(), image);
		if (found == null) {
			throw new AssertionError("no button shows " + image);
		}
		return found;
	}

	/**
	 * Taps the middle of a button that the screen listing leaves out (a plain Button).
	 */
	static void tap(Device device, Button button) {
		Stage stage = stage();
		Vector2 middle = stage.stageToScreenCoordinates(
				button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2)));
		device.tap(Math.round(middle.x), Math.round(middle.y));
	}

	/**
	 * Taps the top of the first thing the screen shows with this text or image name: while the
	 * ghost speaks, the dialog bar covers the lower part of the buttons at the bottom.
	 */
	static void tapTop(Device device, String shown) {
		Matcher m = Pattern.compile("[ \"]" + Pattern.quote(shown)
				+ "\"? at (-?\\d+),(-?\\d+) size (\\d+)x(\\d+)").matcher(device.screen());
		if (!m.find()) {
			throw new AssertionError("nothing shows " + shown + " on\n" + device.screen());
		}
		device.tap(Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(3)) / 2, Integer.parseInt(m.group(2)) + 8);
	}

	/**
	 * Plays until the condition holds, at most that many seconds; tells whether it held.
	 */
	static boolean playUntil(Device device, float seconds, BooleanSupplier condition) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (!condition.getAsBoolean()) {
			if (System.nanoTime() > end) {
				return false;
			}
			device.frame();
		}
		return true;
	}

	/**
	 * The lowest alpha the actor shows over that many seconds of play.
	 */
	static float lowestAlpha(Device device, Actor actor, float seconds) {
		float lowest = 1f;
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (System.nanoTime() < end) {
			device.frame();
			lowest = Math.min(lowest, actor.getColor().a);
		}
		return lowest;
	}

	private static Button find(Actor actor, String image) {
		if (actor instanceof Button && image.equals(name(((Button) actor).getStyle().up))) {
			return (Button) actor;
		}
		if (actor instanceof ImageButton && image.equals(name(((ImageButton) actor).getImage().getDrawable()))) {
			return (Button) actor;
		}
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				Button found = find(child, image);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static String name(Drawable drawable) {
		TextureRegion region;
		if (drawable instanceof TextureRegionDrawable) {
			region = ((TextureRegionDrawable) drawable).getRegion();
		} else if (drawable instanceof SpriteDrawable) {
			Sprite sprite = ((SpriteDrawable) drawable).getSprite();
			region = sprite instanceof TextureAtlas.AtlasSprite ? ((TextureAtlas.AtlasSprite) sprite).getAtlasRegion() : sprite;
		} else {
			return null;
		}
		if (region instanceof TextureAtlas.AtlasRegion) {
			return ((TextureAtlas.AtlasRegion) region).name;
		}
		return region.getTexture().getTextureData() instanceof FileTextureData
				? ((FileTextureData) region.getTexture().getTextureData()).getFileHandle().path() : null;
	}

	private static Stage stage() {
		InputProcessor processor = Gdx.input.getInputProcessor();
		if (processor instanceof InputMultiplexer) {
			for (InputProcessor p : ((InputMultiplexer) processor).getProcessors()) {
				if (p instanceof Stage) {
					return (Stage) p;
				}
			}
		}
		return (Stage) processor;
	}
}
