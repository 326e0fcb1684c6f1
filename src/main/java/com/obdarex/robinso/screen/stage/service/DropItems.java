/*
 * Pairs a drop item with its drop chance, which is 0.4 unless set; Lombok generates the accessors,
 * equals, hashCode and toString.
 */
package com.obdarex.robinso.screen.stage.service;

import com.obdarex.robinso.screen.island.inventory.domain.ItemModifier;

import lombok.Data;

@Data
public class DropItems {
	private ItemModifier item;
	private float probability = 0.4f;
}
