/*
 * Player inventory mapped to the inventory table by ORMLite, holding a food counter and a list of
 * items. addItem keeps one entry per code by merging amounts, removal subtracts and drops an entry
 * that reaches zero, and every lookup goes through findItemByCode. That lookup throws if two
 * entries share a code.
 */
package com.obdarex.robinso.screen.island.domain;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.obdarex.robinso.domain.Domain;
import com.obdarex.robinso.screen.island.inventory.domain.CraftingMaterial;
import com.obdarex.robinso.screen.island.inventory.domain.Item;
import com.obdarex.robinso.screen.island.inventory.domain.ItemType;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.ToString;

@DatabaseTable(tableName = "inventory")
@ToString
public class Inventory extends Domain {

    @Getter
    @DatabaseField
    private int food = 0;

    /**
     * Has no DatabaseField annotation, so only food is mapped to a column of the inventory table.
     */
    @Getter
    private List<Item> items = new ArrayList<Item>();

    public void addFood(int food) {
	this.food += food;
    }

    /**
     * Uses >=, so holding exactly the expected amount counts as enough.
     */
    public boolean hasFood(long expectedAmount) {
	return food >= expectedAmount;
    }

    /**
     * Merging example: adding 3 of a code already held as 2 leaves one entry with amount 5, and
     * the passed item object itself is not stored.
     */
    public void addItem(Item item) {
	Item finedItem = findItemByCode(item.getCode());
	if (finedItem != null) {
	    finedItem.setAmount(finedItem.getAmount() + item.getAmount());
	} else {
	    items.add(item);
	}
    }

    public List<Item> getItems(ItemType type) {
	List<Item> findedItems = new ArrayList<Item>();
	for (Item item : items) {
	    if (type.equals(item.getItemType())) {
		findedItems.add(item);
	    }
	}
	return findedItems;
    }

    /**
     * Precondition: the code must be present, because its amount is read without a null check. The
     * call throws IllegalArgumentException if fewer are held than requested; with 5 held, removing
     * 5 drops the entry and removing 3 leaves 2.
     */
    public void removeItemByCode(int amount, final String code) {
	Item finedItem = findItemByCode(code);
	int finedAmount = finedItem.getAmount();
	Preconditions.checkArgument(finedAmount >= amount);
	if (finedAmount == amount) {
	    items.remove(finedItem);
	} else {
	    finedItem.setAmount(finedAmount - amount);
	}
    }

    /**
     * Filters with a Guava predicate on code equality, returns null when nothing matches and
     * throws IllegalArgumentException when more than one entry matches.
     */
    private Item findItemByCode(final String code) {
	Item finedItem;
	Predicate<Item> lookForItemType = new Predicate<Item>() {
	    @Override
	    public boolean apply(Item input) {
		return code.equals(input.getCode());
	    }
	};
	ImmutableList<Item> findedItems = FluentIterable.from(items).filter(lookForItemType).toList();
	if (!findedItems.isEmpty()) {
	    boolean isOneOnly = findedItems.size() == 1;
	    Preconditions.checkArgument(isOneOnly);
	    finedItem = findedItems.get(0);
	} else {
	    finedItem = null;
	}
	return finedItem;
    }

    /**
     * Returns false both when the material's code is absent and when its amount is below the
     * request.
     */
    public boolean hasAmount(int amount, CraftingMaterial type) {
	Item item = findItemByCode(type.getCode());
	return item != null && item.getAmount() >= amount;
    }

    public void removeItem(int amount, CraftingMaterial type) {
	removeItemByCode(amount, type.getCode());
    }
}
