/*
 * Shared color constants. Built-in libGDX colors are taken with cpy, so changing a constant here
 * leaves Color's own static instances untouched.
 */
package com.obdarex.robinso.tool;

import com.badlogic.gdx.graphics.Color;

public final class Colors {

	/**
	 * Pure red (1,0,0,1) plus (0,0.1,0.1,1) gives (1,0.1,0.1,2), which add clamps to alpha 1, so
	 * the result is (1,0.1,0.1,1).
	 */
	public static final Color RED = Color.RED.cpy().add(new Color(0f, 0.1f, 0.1f, 1f));
	public static final Color DARK_RED = new Color(0.8f,0.3f,0.3f,1f);
	/**
	 * Alpha 0.7 makes this blue partly see-through.
	 */
	public static final Color BLUE = new Color(0f,0f,1f, 0.7f);
	public static final Color ORANGE = Color.ORANGE.cpy();
	public static final Color WHITE = Color.WHITE.cpy();
	public static final Color BLACK = Color.BLACK.cpy();
	public static final Color BROWN = Color.BROWN.cpy();
	/**
	 * The shade of ANIAS_BLUE_LIGHT in com.nornevel.definitions.Colors.
	 */
	public static final Color BLUE_LIGHT = new Color(191 / 255f, 232 / 255f, 249 / 255f, 1f);
}
