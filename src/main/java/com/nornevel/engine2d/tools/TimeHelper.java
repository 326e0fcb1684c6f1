package com.nornevel.engine2d.tools;

import com.nornevel.engine2d.tools.time.TimeFormatUtils;

/**
 * Wall-clock timer that starts when it is created.
 */
public class TimeHelper {

	private final long time;

	private long start;

	public TimeHelper(int minutes, int seconds, int millis) {
		this((int) TimeFormatUtils.toMiliSeconds(minutes, seconds, millis));
	}

	public TimeHelper(int millis) {
		this.time = millis;
		this.start = System.currentTimeMillis();
	}

	/**
	 * Stays true once the time has passed.
	 */
	public boolean isTimeout() {
		return isTimeout(false);
	}

	/**
	 * With reset, a reported timeout starts the next period from now.
	 */
	public boolean isTimeout(boolean reset) {
		long now = System.currentTimeMillis();
		if (now - start < time) {
			return false;
		}
		if (reset) {
			start = now;
		}
		return true;
	}

	/**
	 * Whole seconds since the start (or the last reset).
	 */
	public long getDurationInSec() {
		return (System.currentTimeMillis() - start) / 1000;
	}

	/**
	 * 3725 gives "01:02:05".
	 */
	public static String formatHHMMSS(long seconds) {
		return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}
}
