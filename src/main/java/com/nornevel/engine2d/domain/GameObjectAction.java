package com.nornevel.engine2d.domain;

/**
 * An action offered on an object, e.g. ("ACTION", "TAKE", "Take"). For the
 * "NAVIGABLE_MAP_ACTION" group the message is the map path. Equality is identity, so actions with
 * the same key in different groups stay apart.
 */
public class GameObjectAction {

	private final String group;
	private final String key;
	private final String message;

	public GameObjectAction(String group, String key, String message) {
		this.group = group;
		this.key = key;
		this.message = message;
	}

	public String getGroup() {
		return group;
	}

	public String getKey() {
		return key;
	}

	public String getMessage() {
		return message;
	}

}
