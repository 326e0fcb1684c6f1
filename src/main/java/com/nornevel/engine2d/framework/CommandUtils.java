package com.nornevel.engine2d.framework;

public final class CommandUtils {

	private CommandUtils() {
	}

	/**
	 * A command that does nothing and returns true, used as a default so callers need no null
	 * check.
	 */
	public static <T> Command<T> getEmpty() {
		return new Command<T>() {
			@Override
			public boolean execute(T object) {
				return true;
			}
		};
	}

}
