/*
 * Builds and restores monster stats. createMonsterDetails derives health, damage and experience
 * from a level and a base health. updateMonster re-arms a monster's movement and strategy. reset
 * rebuilds fresh details from the current ones, so a reused monster starts again at full strength.
 */
package com.obdarex.robinso.screen.island.monster.factory;

import com.obdarex.robinso.screen.island.domain.monster.MonsterDetails;
import com.obdarex.robinso.screen.island.domain.monster.MonsterStrategy;
import com.obdarex.robinso.screen.island.domain.monster.MonsterType;
import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;
import com.obdarex.robinso.screen.stage.service.DropItems;
import com.nornevel.engine2d.domain.Movable;

import java.util.List;

public class MonsterDetailsFactory {

	public static MonsterDetails createMonsterDetails(int level, int health, MonsterType monsterType) {
		MonsterDetails monsterDetails = new MonsterDetails();
		monsterDetails.setLevel(level);
		// Health scales linearly with level: level 3 with base 50 gives 150 for both max and
		// current health, and experience is half of that, 75.
		int healthValue = level * health;
		monsterDetails.setMaxHealth(healthValue);
		monsterDetails.setHealth(healthValue);
		monsterDetails.setType(monsterType);
		// Damage grows by a factor of 1.5 per level and is truncated, so level 2 gives 10 * 2.25 =
		// 22.
		monsterDetails.setDamage((int) (10 * Math.pow(1.5, level)));
		monsterDetails.setExperience((int)(0.5f * healthValue));

		return monsterDetails;
	}

	public static void updateMonster(MonsterObject monsterObject) {
		monsterObject.setEnabledCollision(false);
		monsterObject.setDirection(Movable.Direction.random4());
		// Each call installs a new strategy and drops the previous one.
		monsterObject.setStrategy(new MonsterStrategy(null, monsterObject));
	}

	public static void reset(MonsterObject monsterObject) {
		reset(monsterObject, monsterObject.getMonsterDetails());
	}

	public static MonsterDetails createMonsterDetails(int level, int health, MonsterType monsterType, List<DropItems> dropItems) {
		MonsterDetails createMonsterDetails = createMonsterDetails(level, health, monsterType);
		createMonsterDetails.setDropItems(dropItems);
		
		return createMonsterDetails;
	}

	public static void reset(MonsterObject monsterObject, MonsterDetails monsterDetails) {
		// Pending actions are cleared first. The level must be nonzero because max health is
		// divided by it, and the result is exact since max is always stored as level times base,
		// e.g. 150 / 3 = 50.
		monsterObject.removeActions();
		//Creating new details to reset the exeprience, lvl, health to the default one
		// Max health already holds the level factor, so the base health is handed on without it.
		MonsterDetails copierdMonsterDetails = MonsterDetailsFactory.createMonsterDetails(monsterDetails.getLevel(),
				monsterDetails.getMaxHealth() / monsterDetails.getLevel(), monsterDetails.getType(), monsterDetails.getDropItems());
		monsterObject.setMonsterDetails(copierdMonsterDetails);
		// Sets the sprite tint back to opaque white.
		monsterObject.getSprite().setColor(1, 1, 1, 1);
		MonsterDetailsFactory.updateMonster(monsterObject);
	}

}
