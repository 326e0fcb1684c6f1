package com.nornevel.engine2d.tools.view;

import com.badlogic.gdx.Gdx;

/**
 * Converts units of the 800x480 reference screen to screen pixels; the same value on an 800x480
 * screen.
 */
public class Ratio {

	private static final float WIDTH = 800f;

	private static final float HEIGHT = 480f;

	public static float getWidth(int x) {
		return x * Gdx.graphics.getWidth() / WIDTH;
	}

	public static float getHeight(int y) {
		return y * Gdx.graphics.getHeight() / HEIGHT;
	}

	public static float getX(int x) {
		return getWidth(x);
	}

	public static float getY(int y) {
		return getHeight(y);
	}

	public static float w(int x) {
		return getWidth(x);
	}

	public static float h(int y) {
		return getHeight(y);
	}

	/**
	 * Sizes (fonts, icons) follow the width.
	 */
	public static float getSize(float size) {
		return size * Gdx.graphics.getWidth() / WIDTH;
	}
}
