package com.nornevel.engine2d.domain;

import com.nornevel.engine2d.framework.Command;

/**
 * An action that runs its own command; it has no message.
 */
public class CustomGameObjectAction extends GameObjectAction {

	private final Command command;

	public CustomGameObjectAction(String group, String key, Command command) {
		super(group, key, null);
		this.command = command;
	}

	@SuppressWarnings("unchecked")
	public void execute() {
		command.execute(null);
	}

}
