package com.obdarex.robinso.screen.ui;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.nornevel.engine2d.framework.Command;

/**
 * Text buttons that take the framework's Command.
 */
public final class ButtonFactory {

	private ButtonFactory() {

	}

	/**
	 * A plain TextButtonFactory button: the command runs with a null argument when it is pressed.
	 */
	public static TextButton createButton(String text, final Command<Void> command) {
		return TextButtonFactory.createSimpleButton(text, new com.obdarex.robinso.tool.mvc.Command<Object>() {
			@Override
			public boolean execute(Object object) {
				return command.execute(null);
			}
		});
	}
}
