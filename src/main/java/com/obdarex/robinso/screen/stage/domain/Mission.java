/*
 * Holds a stage's mission as an ordered list of tasks, with an index pointing to the task in
 * progress. setTasks must run before the task methods: it stores the list, resets the index and
 * makes the first task current. nextTask moves the index on, and finish clears the current task,
 * which is all that isFinished checks.
 */
package com.obdarex.robinso.screen.stage.domain;

import com.google.common.base.Preconditions;
import com.obdarex.robinso.domain.Domain;
import com.obdarex.robinso.screen.island.map.domain.Map;
import com.obdarex.robinso.screen.stage.service.MissionFactory;
import com.nornevel.utils.CollectionsUtils;

import java.util.ArrayList;
import java.util.List;

public class Mission extends Domain {

	private List<Task> tasks;

	private int stage;
	private int taskIndex;
	private Map map;
	private Task currentTask;

	public int getStage() {
		return stage;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public Map getMap() {
		return map;
	}

	public void setMap(Map map) {
		this.map = map;
	}

	public List<Task> getTasks() {
		return tasks;
	}

	public Task getCurrentTask() {
		return currentTask;
	}

	public Mission() {
	}

	public Mission(Mission mission) {
		super();
		setCreate(mission.getCreate());
		currentTask = MissionFactory.copy(mission.getCurrentTask());
		setDeleted(mission.isDeleted());
		setId(mission.getId());
		setMap(mission.getMap());
		setStage(mission.getStage());
		List<Task> tasks = new ArrayList<>();
		for (Task task : mission.getTasks()) {
			Task copy = MissionFactory.copy(task);
			tasks.add(copy);
		}
		setTasks(tasks);
		// setTasks starts at the first task; the copy goes on from the original's.
		taskIndex = mission.taskIndex;
		// A finished original has a null current task, so the copy stays finished instead of
		// taking the task at the copied index.
		currentTask = mission.isFinished() ? null : tasks.get(taskIndex);
	}

	public void setTasks(List<Task> tasks) {
		// An empty list is rejected with an IllegalArgumentException, since get(0) below needs at
		// least one task.
		Preconditions.checkArgument(CollectionsUtils.isNotEmpty(tasks));
		this.tasks = tasks;
		taskIndex = 0;
		currentTask = tasks.get(taskIndex);
	}

	public boolean isLastTask() {
		// This is true on the final task: with 3 tasks, index 2 gives 3 <= 3.
		return tasks.size() <= taskIndex + 1;
	}

	public void nextTask() {
		taskIndex++;
		// Past the end, get throws IndexOutOfBoundsException; MissionsService only calls this when
		// isLastTask is false.
		currentTask = tasks.get(taskIndex);
	}

	public boolean isFinished() {
		return currentTask == null;
	}

	public void finish() {
		currentTask = null;
	}

	public boolean isSame(Mission mission) {
		// Missions match on stage number alone, not on id or tasks.
		return getStage() == mission.getStage();
	}
}
