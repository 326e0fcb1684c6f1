package com.nornevel.engine2d.framework;

/**
 * A callback run with one argument; callers mostly pass null.
 */
public interface Command<T> {

	boolean execute(T object);

}
