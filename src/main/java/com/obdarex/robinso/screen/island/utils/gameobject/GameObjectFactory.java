/*
 * Hands out a new hero on each call, but every caller of createInventory gets the same inventory,
 * built once when the class loads.
 */
package com.obdarex.robinso.screen.island.utils.gameobject;

import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.domain.Inventory;

public class GameObjectFactory {

	static Inventory inventory = new Inventory();

	public static Hero createHero() {
		return new Hero();
	}

	public static Inventory createInventory() {
		return inventory;
	}

}
