package com.obdarex.robinso.screen.island.service;

import com.obdarex.robinso.screen.island.domain.Inventory;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial;
import com.nornevel.engine2d.domain.GameObjectType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MessageHelper {

    public static String createMessage(GameObjectType type, boolean hasWood, boolean hasStone, boolean hasEnergy) {

        List<String> s = new ArrayList<>();

        if (!hasWood) {
            s.add("wood (5)");
        }

        if (!hasStone) {
            s.add("stones (3)");
        }

        if (!hasEnergy) {
            s.add("energy (3)");
        }

        String msg = "I need more ";
        msg += StringUtils.join(s, ", ");
        return msg;
    }

    /**
     * Checks the inventory and energy itself and puts the requested amounts in the text, e.g.
     * "wood (4)" when wood is 4 and too little is held.
     */
    public static String createMessage(GameObjectType type, Inventory inventory, PersonDetails personDetails, int wood, int stones, int energy) {

        List<String> s = new ArrayList<>();

        boolean hasWood = inventory.hasAmount(wood, PremitiveCraftingMaterial.WOOD);
        boolean hasStone = inventory.hasAmount(stones, PremitiveCraftingMaterial.STONE);
        boolean hasEnergy = personDetails.hasEnergy(energy);

        if (!hasWood) {
            s.add("wood (" + wood + ")");
        }

        if (!hasStone) {
            s.add("stones (" + stones + ")");
        }

        if (!hasEnergy) {
            s.add("energy (" + energy + ")");
        }

        String msg = "I need more ";
        msg += StringUtils.join(s, ", ");
        return msg;
    }

}
