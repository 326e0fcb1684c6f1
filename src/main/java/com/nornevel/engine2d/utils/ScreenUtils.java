package com.nornevel.engine2d.utils;

import com.badlogic.gdx.Gdx;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.tools.view.Ratio;

/**
 * Screen size in pixels and coordinates measured from the top or right edge.
 */
public class ScreenUtils {

	public static int getScreenWidth() {
		return Gdx.graphics.getWidth();
	}

	public static int getScreenHeight() {
		return Gdx.graphics.getHeight();
	}

	/**
	 * The y that lies Ratio.h(y) below the top of the screen.
	 */
	public static float fromTopRatio(int y) {
		return getScreenHeight() - Ratio.h(y);
	}

	/**
	 * The x that lies x zoomed units left of the right edge of the visible width.
	 */
	public static float fromRightWithAndZoom(int x) {
		return CameraUtils.getResultWidth() - CameraUtils.w(x);
	}

	/**
	 * The y that lies y zoomed units below the top of the visible height.
	 */
	public static float fromTopWithZoom(int y) {
		return CameraUtils.getResultHeight() - CameraUtils.h(y);
	}

}
