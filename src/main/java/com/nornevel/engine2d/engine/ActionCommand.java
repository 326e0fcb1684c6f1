package com.nornevel.engine2d.engine;

/**
 * A command the GameEngine runs every frame until it calls remove().
 */
public abstract class ActionCommand {

	private boolean removed;

	public abstract void execute(float delta);

	/**
	 * Marks the command finished; the engine drops it after the current pass.
	 */
	public void remove() {
		removed = true;
	}

	public boolean isRemoved() {
		return removed;
	}

}
