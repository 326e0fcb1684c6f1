package com.nornevel.engine2d.tools;

/**
 * A value that moves from "from" to "to" in steps, one step each tick reported by
 * isTimeout(true), reaching "to" after periodMs / tickMs ticks; it then goes back to "from" the
 * same way and so on.
 */
public class PeriodTimeHelper extends TimeHelper {

	private final int steps;

	private final float from;

	private final float to;

	private int step;

	public PeriodTimeHelper(int periodMs, int tickMs, float from, float to) {
		super(tickMs);
		this.steps = periodMs / tickMs;
		this.from = from;
		this.to = to;
	}

	@Override
	public boolean isTimeout(boolean reset) {
		boolean timeout = super.isTimeout(reset);
		if (timeout && reset) {
			step++;
		}
		return timeout;
	}

	public float getValue() {
		int phase = step % (2 * steps);
		if (phase > steps) {
			phase = 2 * steps - phase;
		}
		// exactly "to" at the turn, so callers can compare with it
		if (phase == steps) {
			return to;
		}
		return from + (to - from) * phase / steps;
	}
}
