package com.obdarex.robinso.screen.island.inventory.domain;

/**
 * Anything that can produce an inventory item of a given type.
 */
public interface ItemModifier {
    ItemType getItemType();

    Item createItem();

    String getName();
}
