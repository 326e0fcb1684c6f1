/*
 * Fully opaque ARGB colour constants, packed into ints by Android's Color.argb.
 */
package com.nornevel.definitions;

import android.graphics.Color;

public class Colors {

	/**
	 * Arguments are alpha, red, green, blue.
	 */
	public static final int RED_SCARLET = Color.argb(255,255 , 36, 00);
	public static final int GREEN = Color.argb(255, 127, 255, 00);
	public static final int ANIAS_BLUE = Color.argb(255, 30, 144, 255);
	public static final int ANIAS_BLUE_LIGHT = Color.argb(255, 191, 232, 249);
}
