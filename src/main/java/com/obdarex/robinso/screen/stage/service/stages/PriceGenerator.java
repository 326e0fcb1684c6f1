/*
 * Supplies a random primitive crafting material as an item modifier, with one constant for each
 * material pool. Each get() call draws again through Commons Lang RandomUtils, so the same
 * constant can return different materials on different calls. The lower-case static methods only
 * return the matching constants.
 */
package com.obdarex.robinso.screen.stage.service.stages;

import com.google.common.base.Supplier;
import com.obdarex.robinso.screen.island.inventory.domain.ItemModifier;
import com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial;

import java.util.List;

import org.apache.commons.lang.math.RandomUtils;

import static java.util.Arrays.asList;

/**
 * Implementing Guava's Supplier lets these constants be passed wherever a Supplier<ItemModifier>
 * is expected, with no wrapper.
 */
public enum PriceGenerator implements Supplier<ItemModifier> {
	DEFAULT_PRICES {
		public ItemModifier get() {
			return defaultPricesPriv();
		}
	},
	PRICE_WITH_PELT_WOOL_STONE {
		public ItemModifier get() {
			return priceWithPeltWoolStonePriv();
		}
	},
	PRICES_WITH_COAL_WOOD_STONE {
		public ItemModifier get() {
			return pricesWithCoalWoodStonePriv();
		}
	},
	PRICES_WITH_COAL_STONE_METAL {
		public ItemModifier get() {
			return pricesWithCoalStoneMetalPriv();
		}
	};

	private static ItemModifier priceWithPeltWoolStonePriv() {
		return randomPrimitive(asList(PremitiveCraftingMaterial.PELT, PremitiveCraftingMaterial.STONE, PremitiveCraftingMaterial.WOOL));
	}

	/**
	 * This pool has two materials, so WOOD and STONE each come back about half the time.
	 */
	private static ItemModifier defaultPricesPriv() {
		List<PremitiveCraftingMaterial> primitives = asList(PremitiveCraftingMaterial.WOOD, PremitiveCraftingMaterial.STONE);
		return randomPrimitive(primitives);
	}

	private static ItemModifier pricesWithCoalWoodStonePriv() {
		List<PremitiveCraftingMaterial> primitives = asList(PremitiveCraftingMaterial.WOOD, PremitiveCraftingMaterial.STONE,
				PremitiveCraftingMaterial.COAL);
		return randomPrimitive(primitives);
	}

	/**
	 * The pick is uniform: nextInt(n) gives 0 to n-1, so with three materials each has one chance
	 * in three. An empty list would make nextInt(0) throw; every caller here passes two or three
	 * materials.
	 */
	private static ItemModifier randomPrimitive(List<PremitiveCraftingMaterial> primitives) {
		int i = RandomUtils.nextInt(primitives.size());
		return primitives.get(i);
	}

	private static ItemModifier pricesWithCoalStoneMetalPriv() {
		List<PremitiveCraftingMaterial> primitives = asList(PremitiveCraftingMaterial.STONE, PremitiveCraftingMaterial.COAL,
				PremitiveCraftingMaterial.METAL);
		return randomPrimitive(primitives);
	}

	public static PriceGenerator priceWithPeltWoolStone() {
		return PRICE_WITH_PELT_WOOL_STONE;
	}

	public static PriceGenerator defaultPrices() {
		return DEFAULT_PRICES;
	}

	public static PriceGenerator pricesWithCoalStoneMetal() {
		return PRICES_WITH_COAL_STONE_METAL;
	}

	public static PriceGenerator pricesWithCoalWoodStone() {
		return PRICES_WITH_COAL_WOOD_STONE;
	}

}
