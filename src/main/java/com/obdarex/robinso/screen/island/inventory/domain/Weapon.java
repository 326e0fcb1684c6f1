/*
 * Defines the craftable weapons, each with a display name, tier, damage and a crafting recipe
 * built from primitive materials and sometimes another weapon. Each constant works as an item
 * template: createItem builds a fresh weapon Item carrying its damage, with the constant itself as
 * the item's type. canBeCrafted hands the check to the constant's recipe against the given
 * inventory.
 */
package com.obdarex.robinso.screen.island.inventory.domain;

import static com.obdarex.robinso.screen.island.inventory.domain.CraftingSchemaFactory.by;
import static com.obdarex.robinso.screen.island.inventory.domain.CraftingSchemaFactory.with;
import static com.obdarex.robinso.screen.island.inventory.domain.ItemType.WEAPON;
import static com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial.COAL;
import static com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial.METAL;
import static com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial.STONE;
import static com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial.WOOD;

import com.obdarex.robinso.screen.island.domain.Inventory;

import org.apache.commons.lang.math.RandomUtils;

public enum Weapon implements ItemModifier, CraftingMaterial, Craftable {

	/**
	 * Recipes come in two forms: by(n, MATERIAL) for one ingredient, or by(with(...), ...) for
	 * several. Later weapons consume earlier ones, for example GLADIUS takes 30 METAL plus one
	 * STONE_HAMMER. An ingredient weapon must be declared above the weapon that uses it, because
	 * constants are initialized in declaration order.
	 */
	STICK("Stick", 0, 5, by(5, WOOD)),
	STICK_WITH_STONE("Stick with Stone", 0, 7, by(with(5, STONE), with(10, WOOD))),
	STONE_HAMMER("Stone Hammer", 0, 10, by(with(10, STONE), with(20, WOOD))),
	METAL_HAMMER("Metal Hammer", 0, 12, by(with(5, METAL), with(10, WOOD))),
	SHORT_SWORD("Short sword", 0, 14, by(with(2, STONE), with(2, METAL))),
	LONG_SWORD("Long sword", 0, 16, by(with(10, STONE), with(10, METAL))),
	RAPIER_SWORD("Rapier", 0, 17, by(with(20, METAL))),

	KATANA("Katana", 0, 22, by(30, METAL)),
	GLADIUS("Gladius", 0, 24, by(with(30, METAL), with(1, STONE_HAMMER))),
	FALCHION("Falchion", 0, 27, by(with(30, METAL), with(20, COAL), with(1, SHORT_SWORD))),
	BASTARD_SWORD("Bastard Sword ", 0, 30, by(with(40, METAL), with(1, METAL_HAMMER))),
	;

	private ItemType itemType = ItemType.WEAPON;
	private final String name;
	private final int tier;
	private final int damage;
	private CraftingSchema schema;

	@Override
	public CraftingSchema getSchema() {
		return schema;
	}

	private Weapon(String name, int tier, int damage, CraftingSchema schema) {
		this.name = name;
		this.tier = tier;
		this.damage = damage;
		this.schema = schema;
	}

	/**
	 * Draws an index from 0 to values().length - 1 with RandomUtils.nextInt. With the 11 constants
	 * declared here, each weapon has a 1 in 11 chance.
	 */
	public static Weapon randomInTier(int tier) {
		Weapon[] values = Weapon.values();
		int index = RandomUtils.nextInt(values.length);
		return values[index];
	}

	@Override
	public String getCode() {
		return name();
	}

	@Override
	public boolean canBeCrafted(Inventory inventory) {
		return schema.canBeCrafted(inventory);
	}

	@Override
	public ItemType getItemType() {
		return WEAPON;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Every call returns a new Item. The type is set to this constant so that callers can match
	 * items by getType(), as the crafting list filter does.
	 */
	@Override
	public Item createItem() {
		Item item = new Item();
		item.setName(name);
		item.setDamage(damage);
		item.setCode(getCode());
		item.setType(this);
		item.setItemType(WEAPON);
		return item;
	}

}
