/*
 * Font sizes for the UI: the base pixel sizes 14, 18 and 22 are scaled by Ratio.getSize and cut to
 * whole numbers, while the deprecated float factors are multiplied by the camera zoom instead.
 */
package com.obdarex.robinso.screen.ui;

import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.tools.view.Ratio;

public class FontSize {

	private static final int SMALL_SIZE = 14;
	@Deprecated
	private static final float SMALL = 0.6f;
	@Deprecated
	private static final float NORMAL = 1f;
	private static final int NORMAL_SIZE = 18;
	private static final int BIG_SIZE = 22;

	@Deprecated
	public static float small() {
		return SMALL * CameraUtils.getZoom();
	}

	@Deprecated
	public static float normal() {
		return NORMAL * CameraUtils.getZoom();
	}

	public static int normalSize() {
		return (int) Ratio.getSize(NORMAL_SIZE);
	}

	/**
	 * Returns a float, but the scaled value has already been truncated by the int cast.
	 */
	public static float smallSize() {
		return (int) Ratio.getSize(SMALL_SIZE);
	}

	public static float bigSize() {
		return (int) Ratio.getSize(BIG_SIZE);
	}

}
