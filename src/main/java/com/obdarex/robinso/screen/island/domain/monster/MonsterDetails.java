package com.obdarex.robinso.screen.island.domain.monster;

import com.obdarex.robinso.screen.island.inventory.domain.ItemModifier;
import com.obdarex.robinso.screen.stage.service.DropItems;

import org.apache.commons.lang.math.RandomUtils;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A monster's stats and what it may drop. Lombok generates the accessors.
 */
@Getter
@Setter
public class MonsterDetails {

	private int level;
	private int health;
	private int maxHealth;
	private MonsterType type;
	private int damage;
	private int experience;
	private List<DropItems> dropItems;

	public void addHealth(int amount) {
		health += amount;
	}

	public boolean isDead() {
		return health <= 0;
	}

	/**
	 * One roll for all entries: each item drops with its own probability, e.g. 0.1 and 0.3 give
	 * the first for rolls below 0.1 and the second below 0.4. Null when nothing drops or there is
	 * no list.
	 */
	public ItemModifier getDropItem() {
		if (dropItems == null) {
			return null;
		}
		float roll = RandomUtils.nextFloat();
		float bound = 0;
		for (DropItems drop : dropItems) {
			bound += drop.getProbability();
			if (roll < bound) {
				return drop.getItem();
			}
		}
		return null;
	}
}
