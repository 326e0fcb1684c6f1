/*
 * Bus event that carries the Task just completed; MissionController drops its prize chest.
 */
package com.obdarex.robinso.screen.island.mission.event;

import com.obdarex.robinso.screen.stage.domain.Task;
import com.nornevel.bus.Event;

public class TaskCompletedEvent extends Event {

    private Task task;

    public Task getTask() {
        return task;
    }

    public TaskCompletedEvent(Task task) {
        this.task = task;
    }
}
