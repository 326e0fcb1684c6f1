/*
 * Builds missions, tasks and monster lists through static helpers. Each task builder fills a new
 * Task with a target item or monster type, a goal, a kind, a reward generator and the map's
 * monsters. create wraps the tasks into a mission whose first task is current. The copy methods
 * make new Mission and Task objects, but the item, monster list, map and reward generator stay
 * shared with the original.
 */
package com.obdarex.robinso.screen.stage.service;

import com.obdarex.robinso.screen.island.domain.monster.MonsterDetails;
import com.obdarex.robinso.screen.island.domain.monster.MonsterType;
import com.obdarex.robinso.screen.island.inventory.domain.ItemModifier;
import com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial;
import com.obdarex.robinso.screen.island.inventory.domain.Weapon;
import com.obdarex.robinso.screen.island.monster.factory.MonsterDetailsFactory;
import com.obdarex.robinso.screen.stage.domain.Mission;
import com.obdarex.robinso.screen.stage.domain.Task;
import com.obdarex.robinso.screen.stage.domain.TaskType;
import com.obdarex.robinso.screen.stage.service.stages.PriceGenerator;

import java.util.Arrays;
import java.util.List;

public class MissionFactory {

	public static List<MonsterDetails> bugs() {
		// Gives a single level-1 BETTLE that drops FUR with probability 0.20.
		return monsters(1, MonsterType.BETTLE, Arrays.asList(drop(0.20f, PremitiveCraftingMaterial.FUR)));
	}

	public static DropItems drop(float probability, ItemModifier item) {
		DropItems dropItems = new DropItems();
		dropItems.setItem(item);
		dropItems.setProbability(probability);
		return dropItems;
	}

	public static List<MonsterDetails> monster(int level, MonsterType monster) {
		MonsterDetails monsterDetails = MonsterDetailsFactory.createMonsterDetails(level, 20, monster);
		// Arrays.asList returns a fixed-size list, so adding monsters to it throws
		// UnsupportedOperationException.
		return Arrays.asList(monsterDetails);
	}

	public static List<MonsterDetails> monsters(int level, MonsterType monster, List<DropItems> dropItems) {
		// The single monster built with its drop list is wrapped in a fixed-size list.
		return Arrays.asList(monster(level, monster, dropItems));
	}

	public static MonsterDetails monster(int level, MonsterType monster, List<DropItems> dropItems) {
		return MonsterDetailsFactory.createMonsterDetails(level, 20, monster, dropItems);
	}

	public static Task pickElements(ItemModifier item, final int amount, List<MonsterDetails> mapMonsters,
			PriceGenerator price) {
		Task t = new Task();
		t.setItem(item);
		t.setMaxValue(amount);
		t.setType(TaskType.PICK_ELEMENTS);
		t.setPriceItem(price);
		t.setMapMonsters(mapMonsters);
		return t;
	}

	public static Mission create(Task... tasks) {
		Mission mission = new Mission();
		// The list is backed by the varargs array; calling with no tasks makes setTasks throw
		// IllegalArgumentException.
		mission.setTasks(Arrays.asList(tasks));
		return mission;
	}

	public static Task createItemTask(ItemModifier item, List<MonsterDetails> mapMonsters, PriceGenerator price) {
		Task t = new Task();
		t.setItem(item);
		// A craft counts once, so the goal is 1; MissionsService.craftMission adds 1 for each
		// matching craft.
		t.setMaxValue(1);
		t.setType(TaskType.CREATE_TOOL);
		t.setPriceItem(price);
		t.setMapMonsters(mapMonsters);
		return t;
	}

	public static Task pickItemFromMonsters(MonsterType type, ItemModifier item, int amount,
			List<MonsterDetails> mapMonsters, PriceGenerator price) {
		Task t = new Task();
		t.setItem(item);
		t.setMaxValue(amount);
		t.setMonsterType(type);
		t.setType(TaskType.PICK_FROM_MONSTER_ELEMENTS);
		t.setMapMonsters(mapMonsters);
		t.setPriceItem(price);
		return t;
	}

	public static Task killMonsters(MonsterType monsterType, int amout, List<MonsterDetails> monsters,
			PriceGenerator price) {
		Task t = new Task();
		t.setMonsterType(monsterType);
		t.setMaxValue(amout);
		// KILL_MONSTER_TYPE means MissionsService.killedMonster counts only kills of this monster
		// type.
		t.setType(TaskType.KILL_MONSTER_TYPE);
		t.setPriceItem(price);
		t.setMapMonsters(monsters);
		return t;
	}

	public static Task equipItem(Weapon item, List<MonsterDetails> monsters, PriceGenerator priceGenerator) {
		Task t = new Task();
		t.setItem(item);
		// One matching equip completes the task, since itemEquiped adds 1 per matching equip.
		t.setMaxValue(1);
		t.setType(TaskType.EQUIP_ITEM);
		t.setPriceItem(priceGenerator);
		t.setMapMonsters(monsters);
		return t;
	}

	public static Mission copy(Mission original) {
		// The Mission copy constructor copies every task through copy(Task) and keeps the
		// original's task position.
		return new Mission(original);
	}

	public static Task copy(Task original) {
		// No goal is set on a new Task yet, so setValue must come after setMaxValue. With value 3
		// and maxValue 5, the copy keeps 3; in the reverse order, the clamp would compare against
		// 0 and store 0.
		Task task = new Task();
		task.setDropableItem(original.isDropableItem());
		task.setItem(original.getItem());
		task.setMapMonsters(original.getMapMonsters());
		task.setMaxValue(original.getMaxValue());
		task.setMonsterType(original.getMonsterType());
		task.setPriceItem(original.getPriceItem());
		task.setPropabilityOfDropItem(original.getPropabilityOfDropItem());
		task.setType(original.getType());
		task.setValue(original.getValue());
		return task;
	}

}
