/*
 * Holds a monster list and a price supplier that each build method hands to MissionFactory, so
 * several tasks can share one setup. withMonsters must come before andWithMonsters, because only
 * withMonsters creates the list.
 */
package com.obdarex.robinso.screen.stage.service.stages;

import com.obdarex.robinso.screen.island.domain.monster.MonsterDetails;
import com.obdarex.robinso.screen.island.domain.monster.MonsterType;
import com.obdarex.robinso.screen.island.inventory.domain.Weapon;
import com.obdarex.robinso.screen.island.monster.factory.MonsterDetailsFactory;
import com.obdarex.robinso.screen.stage.domain.Task;
import com.obdarex.robinso.screen.stage.service.MissionFactory;

import java.util.ArrayList;
import java.util.List;

public class TaskBuilder {

	private List<MonsterDetails> monsters;
	/**
	 * Null until setPrice is called; the build methods pass it on as is.
	 */
	private PriceGenerator priceGenerator;

	/**
	 * Replaces the list with a new one rather than clearing it, so tasks built earlier keep the
	 * old list and only later builds see the new monsters.
	 */
	public TaskBuilder withMonsters(MonsterType type, int level, int health) {
		monsters = new ArrayList<>();
		andWithMonsters(type, level, health);
		return this;
	}

	public Task buildCreateItemTask(Weapon item) {
		return MissionFactory.createItemTask(item, monsters, priceGenerator);
	}

	public Task buildKillMonster(MonsterType monsterType, int amout) {
		return MissionFactory.killMonsters(monsterType, amout, this.monsters, priceGenerator);
	}

	/**
	 * On a fresh builder this throws NullPointerException, because monsters stays null until
	 * withMonsters runs.
	 */
	public TaskBuilder andWithMonsters(MonsterType type, int level, int health) {
		monsters.add(MonsterDetailsFactory.createMonsterDetails(level, health, type));
		return this;
	}

	public TaskBuilder setPrice(PriceGenerator priceGenerator) {
		this.priceGenerator = priceGenerator;
		return this;
	}

	public Task buildEquipItem(Weapon item) {
		return MissionFactory.equipItem(item, this.monsters, priceGenerator);

	}
}
