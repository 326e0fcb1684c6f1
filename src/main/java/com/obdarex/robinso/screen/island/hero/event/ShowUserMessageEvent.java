/*
 * Bus event that carries a text message and a display time in seconds; the message can be replaced
 * after creation, but the time cannot.
 */
package com.obdarex.robinso.screen.island.hero.event;

import com.nornevel.bus.Event;

public class ShowUserMessageEvent extends Event {

	private String message;

	private float seconds;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public float getSeconds() {
		return seconds;
	}

	public ShowUserMessageEvent(String message, float seconds) {
		super();
		this.message = message;
		this.seconds = seconds;
	}

}
