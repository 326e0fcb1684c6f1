/*
 * Turns a stored constant name back into its item kind. It searches armors, weapons, crafting
 * materials and special tools in that order and returns the first match. A blank or unknown name
 * gives null.
 */
package com.obdarex.robinso.screen.island.inventory.domain;

import org.apache.commons.lang.StringUtils;

public class ItemModifierConverter {

    public ItemModifier convert(String name) {
        if (StringUtils.isNotBlank(name)) {
            ItemModifier modifier = get(ArmorType.values(), name);
            if (modifier == null) {
                modifier = get(Weapon.values(), name);
            }
            if (modifier == null) {
                modifier = get(PremitiveCraftingMaterial.values(), name);
            }
            if (modifier == null) {
                modifier = get(SpecialTool.values(), name);
            }
            if (modifier != null) {
                return modifier;
            }
        }
        return null;
    }

    private <T extends ItemModifier> ItemModifier get(T[] values, String name) {
        for (T modifier : values) {
            // Compares against the enum constant name, the same text that getCode returns for
            // armors, materials and tools. The match is case-sensitive.
            if (name.equals(modifier.toString())) return modifier;
        }
        return null;
    }

}
