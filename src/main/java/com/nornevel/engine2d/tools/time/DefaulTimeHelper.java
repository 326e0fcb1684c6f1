package com.nornevel.engine2d.tools.time;

/**
 * A value that moves linearly from "from" to "to" over the given time and then stays at "to".
 */
public class DefaulTimeHelper {

	private final int time;

	private final float from;

	private final float to;

	private long start;

	public DefaulTimeHelper(int timeMs, float from, float to) {
		this.time = timeMs;
		this.from = from;
		this.to = to;
		this.start = System.currentTimeMillis();
	}

	/**
	 * Starts the time again from now.
	 */
	public void updateTimer() {
		start = System.currentTimeMillis();
	}

	public boolean isTimeout() {
		return System.currentTimeMillis() - start >= time;
	}

	public float getValue() {
		float progress = Math.min(1f, (System.currentTimeMillis() - start) / (float) time);
		return from + (to - from) * progress;
	}
}
