/*
 * Bus event carrying the item just crafted, published by the presenter right after the inventory
 * service crafts it.
 */
package com.obdarex.robinso.screen.island.inventory.presenter;

import com.obdarex.robinso.screen.island.inventory.domain.Item;
import com.nornevel.bus.Event;

public class CraftedItemEvent extends Event {

	private Item item;
	
	public Item getItem() {
		return item;
	}
	
	public CraftedItemEvent(Item item) {
		this.item=item;
	}
}
