/*
 * Base for scene sequences: run executes a subclass's execute at most once per instance, and first
 * tells the game service that a scene is running.
 */
package com.obdarex.robinso.screen.island.domain.scene;

import com.obdarex.robinso.screen.island.service.GameService;

/**
 * Base class for all scenesequences.
 * 
 */
abstract public class SceneSequence {

	private GameService gameService;

	private boolean executed;

	/**
	 * Runs only one time.
	 */
	public abstract void execute();

	/**
	 * Runs execute once
	 */
	public void run() {
		if (!executed) {
			gameService.sceneRunning();
			execute();
			setAsExecuted();
		}
	}

	protected void setAsExecuted() {
		executed = true;
	}

	/**
	 * A no-op scene; its first run still calls sceneRunning.
	 */
	public static SceneSequence createEmpty() {
		return new SceneSequence() {

			@Override
			public void execute() {

			}
		};
	}

}
