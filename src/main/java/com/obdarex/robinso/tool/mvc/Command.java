/*
 * Deprecated one-method callback taking one argument and returning a boolean.
 */
package com.obdarex.robinso.tool.mvc;

@Deprecated
public interface Command<T> {

	public boolean execute(T clickedItem);
}
