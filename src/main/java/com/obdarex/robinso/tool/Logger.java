/*
 * Deprecated helper that logs a message tagged with the simple class name of the given object; msg
 * + "" turns a null message into "null".
 */
package com.obdarex.robinso.tool;

import com.badlogic.gdx.Gdx;

@Deprecated
public class Logger {

	public static void i(Object obj, Object msg) {
		Gdx.app.log(obj.getClass().getSimpleName(), msg + "");
	}
}
