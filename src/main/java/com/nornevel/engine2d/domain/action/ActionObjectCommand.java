package com.nornevel.engine2d.domain.action;

import com.nornevel.engine2d.domain.ActionObject;
import com.nornevel.engine2d.engine.ActionCommand;

/**
 * A command queued on one object with action(..). The object runs it every frame it is drawn
 * until it calls remove(), then drops it and calls dispose().
 */
public abstract class ActionObjectCommand extends ActionCommand {

	private ActionObject actionObject;

	/**
	 * The object the command was queued on; null when it was given to the engine directly.
	 */
	public ActionObject getActionObject() {
		return actionObject;
	}

	public void setActionObject(ActionObject actionObject) {
		this.actionObject = actionObject;
	}

	/**
	 * Runs once when the object drops the command, also when removeActions drops it early.
	 */
	public void dispose() {
	}

}
