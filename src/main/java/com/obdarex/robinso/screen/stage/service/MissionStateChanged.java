/*
 * Event put on the bus whenever a task's progress goes up or the mission moves on to its next
 * task.
 */
package com.obdarex.robinso.screen.stage.service;

import com.nornevel.bus.Event;

public class MissionStateChanged extends Event {
	public MissionStateChanged() {
	}
}
