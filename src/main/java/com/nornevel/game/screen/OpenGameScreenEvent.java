package com.nornevel.game.screen;

import com.nornevel.bus.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the application to open a new screen of the given class; the params are handed to that
 * screen.
 */
public class OpenGameScreenEvent extends Event {

	private final Class<? extends GameScreen> screenClass;

	private final Map<String, Object> params = new HashMap<String, Object>();

	public OpenGameScreenEvent(Class<? extends GameScreen> screenClass) {
		this.screenClass = screenClass;
	}

	public void addParam(String key, Object value) {
		params.put(key, value);
	}

	public Class<? extends GameScreen> getScreenClass() {
		return screenClass;
	}

	public Map<String, Object> getParams() {
		return params;
	}
}
