package com.obdarex.robinso.screen.island.inventory.domain;

import lombok.Getter;
import lombok.Setter;

/**
 * One inventory entry: a stack of one item kind, saved with the inventory as JSON. Lombok
 * generates the accessors.
 */
@Getter
@Setter
public class Item {

	private String name;
	private String code;
	private int amount = 1;
	private int damage;
	private int defense;
	private ItemModifier type;
	private ItemType itemType;
	private boolean equiped;

	/**
	 * Equipable when its item type is.
	 */
	public boolean isEquipable() {
		return itemType.isEquipable();
	}

	/**
	 * Text of the main stat shown next to the name, see ItemType.getValue.
	 */
	public String getParams() {
		return itemType.getValue(this);
	}
}
