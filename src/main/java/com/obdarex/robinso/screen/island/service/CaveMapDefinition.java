/*
 * Holds object quotas for the cave map. The constructor fills a table that maps nine object types
 * to their maximum counts, and getCount looks those counts up in place of the base MapDefinition's
 * counts. GameService selects this definition for "map/caves2.tmx".
 */
package com.obdarex.robinso.screen.island.service;

import com.obdarex.robinso.screen.island.domain.MapDefinition;
import com.nornevel.engine2d.domain.GameObjectType;

import java.util.HashMap;

public class CaveMapDefinition extends MapDefinition {

    private HashMap<GameObjectType, Integer> elements = new HashMap<GameObjectType, Integer>();

    public CaveMapDefinition() {
        elements.put(GameObjectType.CAVE_TREE, 100);

        elements.put(GameObjectType.FALLEN_TREE, 50);
        elements.put(GameObjectType.BIG_STONES, 100);
        elements.put(GameObjectType.CAVE_FLOWER, 40);
        elements.put(GameObjectType.CAVE_ROCKS, 100);
        elements.put(GameObjectType.ROCK_STALACTITE_HIGH, 140);
        elements.put(GameObjectType.ROCK_STALACTITE_LOW, 200);

        elements.put(GameObjectType.IRON_STALACTITE_HIGH, 200);
        elements.put(GameObjectType.IRON_STALACTITE_LOW, 50);
    }

    /**
     * Only the nine types put in the constructor have entries. For any other type, get returns
     * null, and unboxing that null to int throws NullPointerException.
     */
    @Override
    public int getCount(GameObjectType gameObjectType) {
        return elements.get(gameObjectType);
    }

}
