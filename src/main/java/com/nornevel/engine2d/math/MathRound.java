package com.nornevel.engine2d.math;

public class MathRound {

	/**
	 * The value when it is further than limit from zero, else 0.
	 */
	public static float biggerDeltaOrZero(float value, int limit) {
		return Math.abs(value) > limit ? value : 0;
	}

	/**
	 * The vector (x, y) scaled to the given length; a zero vector stays zero.
	 */
	public static double[] normalizeToCirlce(double x, double y, double length) {
		double size = Math.sqrt(x * x + y * y);
		if (size == 0) {
			return new double[] { 0, 0 };
		}
		return new double[] { x / size * length, y / size * length };
	}

	public static double distance(double x1, double y1, double x2, double y2) {
		return Math.hypot(x2 - x1, y2 - y1);
	}
}
