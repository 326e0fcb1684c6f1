/*
 * Bus event carrying the equipped item, published for every equipable item the presenter equips.
 */
package com.obdarex.robinso.screen.island.inventory.presenter;

import com.obdarex.robinso.screen.island.inventory.domain.Item;
import com.nornevel.bus.Event;

public class ItemEquipedEvent extends Event {

	private Item item;

	public Item getItem() {
		return item;
	}

	public ItemEquipedEvent(Item item) {
		this.item = item;
	}
}
