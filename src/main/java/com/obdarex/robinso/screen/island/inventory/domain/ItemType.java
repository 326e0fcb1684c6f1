/*
 * Kinds of inventory item, each with whether it can be equipped and which item number getValue
 * shows for it.
 */
package com.obdarex.robinso.screen.island.inventory.domain;

public enum ItemType {
	WEAPON(true),
	ARMOR(true),
	CRAFTING_ITEM(false),
	FOOD(false),
	ACTION_ITEM(true);
	
	private final boolean equipable;
	
	public boolean isEquipable() {
		return equipable;
	}
	
	private ItemType(boolean equipable){
		this.equipable = equipable;
	}

	/**
	 * Gives the item's damage, defense or amount as text, depending on the kind. ACTION_ITEM falls
	 * to the default case and gives null.
	 */
	public String getValue(Item item) {
		switch (this) {
			case WEAPON:
				return ""+item.getDamage();
			case ARMOR:
				return ""+item.getDefense();
			case CRAFTING_ITEM:
				return ""+item.getAmount();
			case FOOD:
				return ""+item.getAmount();
			default:
				return null;
		}
	}

	public Item getRandomItem() {
		return null;
	}
}
