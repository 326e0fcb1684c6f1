/*
 * Anything usable as a recipe ingredient, identified by code and name.
 */
package com.obdarex.robinso.screen.island.inventory.domain;

public interface CraftingMaterial {
    String getCode();

    String getName();
}
