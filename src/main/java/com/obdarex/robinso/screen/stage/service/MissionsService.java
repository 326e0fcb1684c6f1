/*
 * Moves the saved game's current mission forward in response to game actions: picking items,
 * killing monsters, crafting and equipping. Each handler reads the mission from the last save and
 * ignores a finished mission. It then checks the current task's kind (and, except for
 * KILL_MONSTER, its item or monster type), adds one to progress and publishes MissionStateChanged.
 * updateMission then checks the goal and either moves to the next task or finishes, records and
 * saves the mission. The service also keeps flags that say whether the create-tool and equip-tool
 * tutorial hints were shown.
 */
package com.obdarex.robinso.screen.stage.service;

import com.obdarex.robinso.domain.PersonDb;
import com.obdarex.robinso.domain.save.SaveData;
import com.obdarex.robinso.domain.save.Tutorial;
import com.obdarex.robinso.screen.island.domain.monster.MonsterType;
import com.obdarex.robinso.screen.island.inventory.domain.Item;
import com.obdarex.robinso.screen.island.inventory.domain.ItemModifier;
import com.obdarex.robinso.screen.island.mission.event.TaskCompletedEvent;
import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.db.GameDataService;
import com.obdarex.robinso.screen.stage.domain.Mission;
import com.obdarex.robinso.screen.stage.domain.Task;
import com.obdarex.robinso.screen.stage.domain.TaskType;
import com.nornevel.bus.EventBus;
import com.nornevel.di.Bean;
import com.nornevel.di.annotation.Wire;

@Bean
public class MissionsService {

	@Wire
	private GameService gameService;
	@Wire
	private GameDataService gameDataService;

	/**
	 * The mission is fetched from the last save on every call; this service caches nothing.
	 */
	public Mission getCurrentMission() {
		SaveData lastSave = gameService.getLastSave();
		PersonDb personDb = lastSave.getPersonDb();
		return personDb.getMission();
	}

	public void updateMissionPickedItem(Item item) {
		Mission mission = getCurrentMission();
		Task currentTask = mission.getCurrentTask();
		// Both pick kinds count any pickup of the task's item; the monster type of
		// PICK_FROM_MONSTER_ELEMENTS is not checked here.
		if (!mission.isFinished() && (TaskType.PICK_ELEMENTS == currentTask.getType() || TaskType.PICK_FROM_MONSTER_ELEMENTS == currentTask.getType())) {
			ItemModifier itemType = item.getType();
			if (currentTask.getItem().equals(itemType)) {
				currentTask.incrementValue(1);
				EventBus.inform(new MissionStateChanged());
				updateMission(mission);
			}
		}
	}

	public void killedMonster(MonsterObject monsterObject) {
		Mission mission = getCurrentMission();
		Task task = mission.getCurrentTask();
		// A finished mission has a null current task, so this return must come before the switch
		// reads its type.
		if (mission.isFinished()) {
			return;
		}
		switch (task.getType()) {
		// KILL_MONSTER counts every kill; KILL_MONSTER_TYPE counts only kills whose type equals
		// the task's.
		case KILL_MONSTER:
			handleKillMonster(mission);
			break;
		case KILL_MONSTER_TYPE:
			if (isMonster(task, monsterObject)) {
				handleKillMonster(mission);
			}
			break;
		default:
			break;
		}
	}

	private boolean isMonster(Task task, MonsterObject monsterObject) {
		MonsterType type = task.getMonsterType();
		MonsterType deadMonsterType = monsterObject.getMonsterDetails().getType();
		// equals is called on the task's type, so a type-kill task must have a monster type set.
		return type.equals(deadMonsterType);
	}

	private void handleKillMonster(Mission mission) {
		mission.getCurrentTask().incrementValue(1);
		EventBus.inform(new MissionStateChanged());
		updateMission(mission);
	}

	private void updateMission(Mission mission) {
		Task task = mission.getCurrentTask();
		// The goal check runs after each increment: with a goal of 3, the third matching event
		// makes isMax true.
		if (task != null && task.isMax()) {
			EventBus.inform(new TaskCompletedEvent(mission.getCurrentTask()));
			// On the last task, the current task is cleared before the save, so the recorded and
			// saved mission reads as finished.
			if (mission.isLastTask()) {
				mission.finish();
				gameService.getLastSave().setMissionUnlocked(mission);
				gameDataService.saveCurrentGame();
				EventBus.inform(new MissionFinishedEvent());
			} else {
				// The new task keeps its stored value, 0 for a new Task; if it already meets its
				// goal, that is only noticed on the next matching event.
				mission.nextTask();
				EventBus.inform(new MissionStateChanged());
			}
		}
	}

	public void craftMission(Item item) {
		Mission mission = getCurrentMission();
		Task task = mission.getCurrentTask();
		// Only a crafted item of exactly the task's item type counts.
		if (!mission.isFinished() && TaskType.CREATE_TOOL.equals(task.getType()) && task.getItem().equals(item.getType())) {
			task.incrementValue(1);
			EventBus.inform(new MissionStateChanged());
			updateMission(mission);
		}
	}

	public Task getCurrentTask() {
		return getCurrentMission().getCurrentTask();
	}

	public void itemEquiped(Item item) {
		Mission mission = getCurrentMission();
		Task task = mission.getCurrentTask();
		if (!mission.isFinished() && TaskType.EQUIP_ITEM.equals(task.getType()) && task.getItem().equals(item.getType())) {
			task.incrementValue(1);
			EventBus.inform(new MissionStateChanged());
			updateMission(mission);
		}
	}

	public void firstCreateToolDisplayed() {
		// Sets a tutorial flag in the last save, after which isFirstCreateTool returns false.
		gameService.getLastSave().getTutorial().setCreateToolDisplayed(true);
	}

	public boolean isFirstCreateTool() {
		Tutorial tutorial = gameService.getLastSave().getTutorial();
		Task task = getCurrentTask();
		// The finished check is evaluated first, so the null task of a finished mission is never
		// dereferenced.
		return !getCurrentMission().isFinished() && task.getType() == TaskType.CREATE_TOOL && !tutorial.hasCreateToolDisplayed();
	}

	public void firstEquipToolDisplayed() {
		gameService.getLastSave().getTutorial().setEquipToolDisplayed(true);
	}

	public boolean isFirstEquipTool() {
		Tutorial tutorial = gameService.getLastSave().getTutorial();
		Task task = getCurrentTask();
		// This is true only while an unfinished mission's current task is EQUIP_ITEM and the equip
		// hint flag is still unset.
		return !getCurrentMission().isFinished() && task.getType() == TaskType.EQUIP_ITEM && !tutorial.hasEquipToolDisplayed();
	}
}
