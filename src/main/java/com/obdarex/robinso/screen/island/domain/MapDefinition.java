/*
 * Fixed island layout settings: how many objects of each GameObjectType to place, plus the map's
 * width, height and per-side offsets. All values are assigned in the constructor and are only read
 * afterwards through the getters.
 */
package com.obdarex.robinso.screen.island.domain;

import static com.nornevel.engine2d.domain.GameObjectType.BONES;
import static com.nornevel.engine2d.domain.GameObjectType.BUSH;
import static com.nornevel.engine2d.domain.GameObjectType.BUSH_WILD;
import static com.nornevel.engine2d.domain.GameObjectType.BUSH_WILD_2;
import static com.nornevel.engine2d.domain.GameObjectType.BUSH_WILD_STRAWBERRIES;
import static com.nornevel.engine2d.domain.GameObjectType.BUSH_WITHOUT_STRAWBERRIES;
import static com.nornevel.engine2d.domain.GameObjectType.COLUMN_OLD;
import static com.nornevel.engine2d.domain.GameObjectType.FALLEN_TREE;
import static com.nornevel.engine2d.domain.GameObjectType.PALM;
import static com.nornevel.engine2d.domain.GameObjectType.ROCK_HIGH;
import static com.nornevel.engine2d.domain.GameObjectType.ROCK_LOW;

import com.nornevel.engine2d.domain.GameObjectType;

import java.util.HashMap;

public class MapDefinition {

    /**
     * Placement count per type; BUSH_WITHOUT_STRAWBERRIES is stored with 0 so that it still has an
     * entry.
     */
    private HashMap<GameObjectType, Integer> elements = new HashMap<GameObjectType, Integer>();
    private int mapOffsetLeft;
    private int mapOffsetBottom;
    private int mapOffsetRight;
    private int mapOffsetTop;
    private int mapHeight;
    private int mapWidth;

    public MapDefinition() {
	elements.put(PALM, 200);
	elements.put(BUSH_WILD_STRAWBERRIES, 40);
	elements.put(BUSH_WITHOUT_STRAWBERRIES, 0);
	elements.put(ROCK_HIGH, 50);
	elements.put(FALLEN_TREE, 40);
	elements.put(BUSH, 200);
	elements.put(BUSH_WILD, 300);
	elements.put(BUSH_WILD_2, 300);
	elements.put(ROCK_LOW, 50);
	elements.put(BONES, 10);
	elements.put(COLUMN_OLD, 10);

	// The offsets differ per side, for example left 512 and right 656, so callers must read each
	// side's getter rather than assume symmetry.
	mapOffsetLeft = 512;
	mapOffsetBottom = 560;
	mapOffsetRight = 656;
	mapOffsetTop = 704;
	mapHeight = 4000;
	mapWidth = 4800;
    }

    /**
     * Precondition: the type must be one of the eleven put in the constructor, because any other
     * type maps to null and unboxing null throws NullPointerException.
     */
    public int getCount(GameObjectType gameObjectType) {
	return elements.get(gameObjectType);
    }

    public int getMapOffsetLeft() {
	return mapOffsetLeft;
    }

    public int getMapOffsetBottom() {
	return mapOffsetBottom;
    }

    public int getMapOffsetRight() {
	return mapOffsetRight;
    }

    public int getMapOffsetTop() {
	return mapOffsetTop;
    }

    public int getMapHeight() {
	return mapHeight;
    }

    public int getMapWidth() {
	return mapWidth;
    }

}
