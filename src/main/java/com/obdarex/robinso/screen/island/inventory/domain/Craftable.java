/*
 * Something whose recipe can be checked against an inventory's contents.
 */
package com.obdarex.robinso.screen.island.inventory.domain;

import com.obdarex.robinso.screen.island.domain.Inventory;

public interface Craftable {
    boolean canBeCrafted(Inventory inventory);

    CraftingSchema getSchema();
}
