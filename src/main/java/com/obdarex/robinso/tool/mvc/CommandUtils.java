/*
 * Creates no-op commands that ignore their argument and return true, in a typed and a raw form.
 */
package com.obdarex.robinso.tool.mvc;

public final class CommandUtils {

	private CommandUtils(){}
	
	
	/**
	 * The class argument only fixes T; it is never read.
	 */
	public static <T> Command<T> getEmpty(Class<T> clz){
		return new Command<T>() {

			@Override
			public boolean execute(T t) {
				return true;
			}
		};
	}
	
	public static Command getEmpty(){
		return new Command() {
			@Override
			public boolean execute(Object t) {
				return true;
			}
		};
	}
	
}
