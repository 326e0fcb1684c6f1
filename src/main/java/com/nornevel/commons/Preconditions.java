package com.nornevel.commons;

public class Preconditions {

	/**
	 * Throws a NullPointerException with the message when obj is null.
	 */
	public static void notNull(Object obj, String message) {
		if (obj == null) {
			throw new NullPointerException(message);
		}
	}
}
