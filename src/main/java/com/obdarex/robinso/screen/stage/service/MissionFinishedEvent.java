/*
 * Event put on the bus once the last task of the current mission reaches its goal and the game has
 * been saved.
 */
package com.obdarex.robinso.screen.stage.service;

import com.nornevel.bus.Event;

public class MissionFinishedEvent extends Event {
	public MissionFinishedEvent() {
	}
}
