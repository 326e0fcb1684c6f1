/*
 * Static helpers that build Item instances. createRandomItem first picks ARMOR or WEAPON with
 * equal odds, then a random constant of that enum, and builds its item. The primitive helpers
 * build a material item and set its stack amount. buildCraftingList checks every weapon and then
 * every armor type against an inventory and collects one fresh item for each that can be crafted.
 */
package com.obdarex.robinso.screen.island.inventory.factory;

import static com.obdarex.robinso.screen.island.inventory.domain.ItemType.ARMOR;
import static com.obdarex.robinso.screen.island.inventory.domain.ItemType.WEAPON;
import static com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial.STONE;
import static com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial.WOOD;

import com.google.common.collect.Lists;
import com.obdarex.robinso.screen.island.domain.Inventory;
import com.obdarex.robinso.screen.island.inventory.domain.ArmorType;
import com.obdarex.robinso.screen.island.inventory.domain.Item;
import com.obdarex.robinso.screen.island.inventory.domain.ItemModifier;
import com.obdarex.robinso.screen.island.inventory.domain.ItemType;
import com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial;
import com.obdarex.robinso.screen.island.inventory.domain.Weapon;
import com.nornevel.engine2d.domain.GameObject;

import java.util.List;

import org.apache.commons.lang.math.RandomUtils;

public class ItemFactory {

	/**
	 * getRandomType only returns ARMOR or WEAPON, so the result is one of those. The default
	 * branch returns null for any other type.
	 */
	public static Item createRandomItem() {
		ItemType type = getRandomType();
		Item item;
		switch (type) {
		case WEAPON:
			item = createRandomSword();
			break;
		case ARMOR:
			item = createRandomArmor();
			break;
		default:
			item = null;
			break;
		}

		return item;
	}

	private static Item createRandomArmor() {
		ArmorType armor = ArmorType.randomInTier(0);
		return armor.createItem();
	}

	private static Item createRandomSword() {
		Weapon weapon = Weapon.randomInTier(0);
		return createItem(weapon);
	}

	public static Item createItem(ItemModifier modifier) {
		return modifier.createItem();
	}

	public static Item createStone(int amount) {
		return createPrimitive(amount, STONE);
	}

	/**
	 * The amount is set after primitive.createItem(), so it replaces whatever amount that item
	 * started with. For example, createStone(3) gives a STONE item with amount 3.
	 */
	public static Item createPrimitive(int amount, PremitiveCraftingMaterial primitive) {
		Item item = primitive.createItem();
		item.setAmount(amount);
		return item;
	}

	public static Item createWood(int amount) {
		return createPrimitive(amount, WOOD);
	}

	/**
	 * Each of the two types has a probability of 1/2.
	 */
	private static ItemType getRandomType() {
		ItemType[] values = { ARMOR, WEAPON };
		int nextInt = RandomUtils.nextInt(values.length);
		return values[nextInt];
	}

	/**
	 * Delegates to createRandomItem, so the result is a random armor or weapon item, the same as
	 * with no argument.
	 */
	public static Item createItem(GameObject go) {
		return createRandomItem();
	}

	/**
	 * Weapons come first, then armor, each in enum declaration order. If nothing can be crafted,
	 * the list is empty, not null.
	 */
	public static List<Item> buildCraftingList(Inventory inventory) {
		List<Item> items = Lists.newArrayList();
		for (Weapon w : Weapon.values()) {

			if (w.canBeCrafted(inventory)) {
				items.add(createItem(w));
			}
		}
		ArmorType[] types = ArmorType.values();
		for (ArmorType w : types) {
			if (w.canBeCrafted(inventory)) {
				items.add(createItem(w));
			}
		}
		return items;
	}

}
