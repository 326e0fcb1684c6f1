/*
 * Lists the mission kinds, each with a fixed display message returned by getMessage.
 */
package com.obdarex.robinso.screen.stage.domain;

public enum MissionType {
	KILL_MONSTERS("Monsters killed "), KILL_MONSTERS_TYPE("TODO "), FIND_KEYS("Find keys");

	private final String message;

	private MissionType(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
