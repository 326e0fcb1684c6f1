/*
 * Base for item action controls. It holds the command run when the control is used and a level
 * that places it. ItemButtonView, for example, shifts its x by level. Subclasses must supply show
 * and hide.
 */
package com.obdarex.robinso.screen.island.ui;

import com.obdarex.robinso.tool.mvc.Command;
import com.nornevel.engine2d.framework.view.View;

public abstract class ItemActionView extends View {

	private Command<String> executeCommand;
	private int level;

	public Command<String> getExecuteCommand() {
		return executeCommand;
	}

	public int getLevel() {

		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	abstract public void show();

	abstract public void hide();

	public void setCommand(Command<String> command) {
		executeCommand = command;
	}

}
