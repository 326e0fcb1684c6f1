/*
 * Event that carries the item that was picked up. The item is set in the constructor and read
 * through getItem.
 */
package com.obdarex.robinso.screen.island.service;

import com.obdarex.robinso.screen.island.inventory.domain.Item;
import com.nornevel.bus.Event;

public class ItemPickedUpEvent extends Event {
    private Item item;

    public Item getItem() {
        return item;
    }

    public ItemPickedUpEvent(Item item) {
        this.item = item;
    }
}
