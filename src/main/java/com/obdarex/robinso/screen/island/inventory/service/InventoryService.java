/*
 * Serves the inventory screen's item lists and crafting. Each method first fetches the current
 * Inventory from the wired GameService through getInventory, so nothing is cached between calls.
 * The list methods sort the list they get back from the inventory or from ItemFactory in place
 * with the shared name comparator. Crafting checks the item's schema against the inventory,
 * removes each required material, then adds the crafted item.
 */
package com.obdarex.robinso.screen.island.inventory.service;

import com.obdarex.robinso.screen.island.domain.Inventory;
import com.obdarex.robinso.screen.island.inventory.domain.Craftable;
import com.obdarex.robinso.screen.island.inventory.domain.CraftingSchema;
import com.obdarex.robinso.screen.island.inventory.domain.Item;
import com.obdarex.robinso.screen.island.inventory.domain.ItemModifier;
import com.obdarex.robinso.screen.island.inventory.domain.ItemType;
import com.obdarex.robinso.screen.island.inventory.factory.ItemFactory;
import com.obdarex.robinso.screen.island.service.GameService;
import com.nornevel.di.annotation.Wire;
import com.obdarex.robinso.service.Service;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class InventoryService extends Service {

	/**
	 * Sorts alphabetically by name with String.compareTo, which is case-sensitive, so every
	 * uppercase letter comes before every lowercase one.
	 */
	public static final Comparator<Item> ITEM_NAME_COMPARATOR = new Comparator<Item>() {

		@Override
		public int compare(Item o1, Item o2) {
			return o1.getName().compareTo(o2.getName());
		};

	};

	/**
	 * Injected by the DI container; every method reaches the inventory through this field, so it
	 * must be wired before any call.
	 */
	@Wire
	private GameService gameService;

	public List<Item> getItemsToCraft() {
		Inventory inventory = getInventory();
		List<Item> items = ItemFactory.buildCraftingList(inventory);
		Collections.sort(items, ITEM_NAME_COMPARATOR);
		return items;
	}

	/**
	 * Only items whose type implements Craftable are checked against the inventory; any other item
	 * gives false.
	 */
	public boolean canBeCrafted(Item item) {
		boolean canBeCrafted = false;
		if (item.getType() instanceof Craftable) {
			Craftable c = (Craftable) item.getType();
			Inventory inventory = getInventory();
			
			canBeCrafted = c.canBeCrafted(inventory);
		}

		return canBeCrafted;
	}
	
	public List<Item> getItems() {
		Inventory inventory = getInventory();
		List<Item> items = inventory.getItems();
		Collections.sort(items, ITEM_NAME_COMPARATOR);
		return items;
	}

	public List<Item> getItems(ItemType type) {
		Inventory inventory = getInventory();
		List<Item> items = inventory.getItems(type);
		Collections.sort(items, ITEM_NAME_COMPARATOR);
		return items;
	}

	private Inventory getInventory() {
		return gameService.getInventory();
	}

	public void craft(Item item) {
		Inventory inventory = getInventory();
		ItemModifier type = item.getType();
		// The check runs before anything is removed, so if materials are short or the type is not
		// Craftable the inventory stays unchanged. For example, a schema needing 2 of one material
		// and 1 of another removes exactly those amounts.
		if (type instanceof Craftable && ((Craftable) type).canBeCrafted(inventory)) {
			CraftingSchema schema = ((Craftable) type).getSchema();
			List<CraftingSchema.SchemaRequirement> requirements = schema.getRequirements();

			for (CraftingSchema.SchemaRequirement r : requirements) {
				inventory.removeItem(r.getAmount(), r.getMaterial());
			}

			// A craft always yields one unit, whatever amount the passed item held.
			item.setAmount(1);

			inventory.addItem(item);
		}

	}

	/**
	 * Clears the equipped flag on every item of the given type, for example before another item of
	 * that type is equipped.
	 */
	public void unEquipItem(ItemType type) {
		Inventory inventory = getInventory();
		List<Item> items = inventory.getItems(type);
		for(Item item:items) {
			item.setEquiped(false);
		}
	}

}
