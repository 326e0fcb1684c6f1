package com.nornevel.engine2d.domain;

import com.nornevel.engine2d.domain.action.ActionObjectCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An object that holds a queue of commands acting on it.
 */
public abstract class ActionObject {

	private final List<ActionObjectCommand> commands = new ArrayList<ActionObjectCommand>();

	/**
	 * Skipped while a command of the same class is queued, so a command asked for on every frame
	 * runs once at a time.
	 */
	public void action(ActionObjectCommand command) {
		action(command, false);
	}

	/**
	 * With evenIfQueued the command is added next to any of its class already queued.
	 */
	public void action(ActionObjectCommand command, boolean evenIfQueued) {
		if (evenIfQueued || !hasActionByType(command.getClass())) {
			command.setActionObject(this);
			commands.add(command);
		}
	}

	/**
	 * True while a command of this type (or a subclass) is queued and not removed.
	 */
	public boolean hasActionByType(Class<? extends ActionObjectCommand> type) {
		for (ActionObjectCommand command : commands) {
			if (type.isInstance(command) && !command.isRemoved()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes and disposes every queued command.
	 */
	public void removeActions() {
		for (ActionObjectCommand command : commands) {
			command.remove();
			command.dispose();
		}
		commands.clear();
	}

	/**
	 * Runs the queued commands in order, then drops and disposes the removed ones.
	 */
	void runActions(float delta) {
		// A snapshot, since a command may queue more commands on this object while it runs.
		for (ActionObjectCommand command : new ArrayList<ActionObjectCommand>(commands)) {
			if (!command.isRemoved()) {
				command.execute(delta);
			}
		}

		Iterator<ActionObjectCommand> it = commands.iterator();
		while (it.hasNext()) {
			ActionObjectCommand command = it.next();
			if (command.isRemoved()) {
				it.remove();
				command.dispose();
			}
		}
	}

}
