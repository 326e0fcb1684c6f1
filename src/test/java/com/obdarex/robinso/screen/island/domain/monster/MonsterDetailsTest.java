/*
 * Checks MonsterDetails directly, without running the game: whether it counts as dead as its
 * health runs out, and which item a drop list yields. The tests use only probabilities of 0 and 1,
 * so each run should give the same answer.
 */
package com.obdarex.robinso.screen.island.domain.monster;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obdarex.robinso.screen.island.inventory.domain.ItemModifier;
import com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial;
import com.obdarex.robinso.screen.stage.service.DropItems;

import org.junit.Test;

import java.util.Arrays;

public class MonsterDetailsTest {

	@Test
	public void deadOnceHitsUseUpItsHealth() {
		MonsterDetails details = new MonsterDetails();
		details.setHealth(20);
		// 20 - 15 leaves 5, still alive; the next -5 brings health to exactly 0, which the test
		// expects to count as dead.
		details.addHealth(-15);
		assertFalse(details.isDead());
		details.addHealth(-5);
		assertTrue(details.isDead());
	}

	@Test
	public void dropsByTheProbabilitiesOfItsList() {
		MonsterDetails details = new MonsterDetails();
		assertNull("no list, no drop", details.getDropItem());

		// The test relies on probability 0 never dropping and 1 always dropping, so PELT is the
		// only possible result.
		details.setDropItems(Arrays.asList(drop(0f, PremitiveCraftingMaterial.COAL), drop(1f, PremitiveCraftingMaterial.PELT)));
		assertSame(PremitiveCraftingMaterial.PELT, details.getDropItem());

		details.setDropItems(Arrays.asList(drop(0f, PremitiveCraftingMaterial.COAL)));
		assertNull(details.getDropItem());
	}

	/**
	 * Builds one list entry from a probability and the item it gives.
	 */
	private static DropItems drop(float probability, ItemModifier item) {
		DropItems drop = new DropItems();
		drop.setProbability(probability);
		drop.setItem(item);
		return drop;
	}
}
