/*
 * Holds one mission step: its kind, the item or monster type it targets, a progress counter with a
 * goal, the map's monsters and a reward generator. Progress rises through incrementValue or
 * setValue, and isMax reports when it reaches maxValue. getMessage adds a "value/max" count to the
 * kind's text.
 */
package com.obdarex.robinso.screen.stage.domain;

import com.obdarex.robinso.screen.island.domain.monster.MonsterDetails;
import com.obdarex.robinso.screen.island.domain.monster.MonsterType;
import com.obdarex.robinso.screen.island.inventory.domain.ItemModifier;
import com.obdarex.robinso.screen.stage.service.stages.PriceGenerator;

import java.util.List;

public class Task {

	/**
	 * Progress starts at 0 for a new task; it is package-visible, and copies carry it over through
	 * setValue.
	 */
	int value = 0;
	int maxValue;

	private ItemModifier item;
	private MonsterType monsterType;
	private TaskType type;
	private List<MonsterDetails> mapMonsters;
	private float propabilityOfDropItem;
	private boolean dropableItem;
	private PriceGenerator priceItem;

	public int getValue() {
		return value;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(int amount) {
		this.maxValue = amount;
	}

	public ItemModifier getItem() {
		return item;
	}

	public void setItem(ItemModifier item) {
		this.item = item;
	}

	public MonsterType getMonsterType() {
		return monsterType;
	}

	public void setMonsterType(MonsterType monsterType) {
		this.monsterType = monsterType;
	}

	public List<MonsterDetails> getMapMonsters() {
		return mapMonsters;
	}

	public void setMapMonsters(List<MonsterDetails> monsters) {
		this.mapMonsters = monsters;

	}

	public float getPropabilityOfDropItem() {
		return propabilityOfDropItem;
	}

	public void setPropabilityOfDropItem(float propabilityOfDropItem) {
		this.propabilityOfDropItem = propabilityOfDropItem;
	}

	public boolean isDropableItem() {
		return dropableItem;
	}

	public void setDropableItem(boolean dropableItem) {
		this.dropableItem = dropableItem;
	}

	public TaskType getType() {
		return type;
	}

	public void setType(TaskType type) {
		this.type = type;
	}

	public void setValue(int value) {
		// Clamps at the goal: with maxValue 5, setValue(7) stores 5, while values below the goal,
		// negatives included, are stored as given.
		if (value < maxValue) {
			this.value = value;
		} else {
			this.value = maxValue;
		}
	}

	public boolean isMax() {
		// This uses >= because incrementValue does not clamp, so value can go past maxValue.
		return value >= maxValue;
	}

	public String getMessage() {
		// For a KILL_MONSTER task at 2 of 5 this gives "Kill monsters 2/5".
		return type.getMesasage(this) + " " + value + "/" + maxValue;
	}

	public void incrementValue(int i) {
		// There is no clamp here, unlike setValue.
		value += i;
	}

	public MonsterDetails getMapMonstersByType(MonsterType type) {
		// Returns the first monster of the given type, or null if none matches; mapMonsters must
		// be set, or the loop throws NullPointerException.
		for (MonsterDetails monsterDetails : mapMonsters) {
			if (type.equals(monsterDetails.getType())) {
				return monsterDetails;
			}
		}
		return null;
	}

	public PriceGenerator getPriceItem() {
		return priceItem;
	}

	public void setPriceItem(PriceGenerator priceItem) {
		this.priceItem = priceItem;
	}

}
