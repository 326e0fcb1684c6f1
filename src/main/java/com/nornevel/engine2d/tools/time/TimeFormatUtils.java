/*
 * Converts minutes, seconds and milliseconds into one long millisecond total.
 */
package com.nornevel.engine2d.tools.time;

public class TimeFormatUtils {

	/**
	 * (0, 2, 0) gives 2000.
	 */
	public static long toMiliSeconds(int minutes, int seconds, int millis) {
		return (minutes * 60L + seconds) * 1000L + millis;
	}
}
