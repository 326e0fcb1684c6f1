package com.nornevel.framework;

/**
 * A piece of work run on an argument.
 */
public interface Command<T> {

	Result execute(T arg);

	/**
	 * No command reports a result yet; they return null.
	 */
	enum Result {
	}
}
