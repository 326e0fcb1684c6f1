package com.nornevel.engine2d.domain;

import java.util.EnumSet;

/**
 * Kinds of map objects with their size in pixels; width also gives the BLOCKED tiles an object
 * takes. x and y are the object's region on its sheet (HUT on map/town.png).
 */
public enum GameObjectType {
	PALM(64, 96),
	BUSH(32, 32),
	BUSH_WILD(32, 32),
	BUSH_WILD_2(32, 32),
	BUSH_WILD_STRAWBERRIES(32, 32),
	BUSH_WITHOUT_STRAWBERRIES(32, 32),
	ROCK_HIGH(32, 32),
	ROCK_LOW(32, 24),
	FALLEN_TREE(64, 32),
	BONES(32, 32),
	COLUMN_OLD(32, 64),
	BIG_STONES(64, 48),
	CAVE_FLOWER(32, 32),
	CAVE_ROCKS(32, 32),
	ROCK_STALACTITE_HIGH(32, 64),
	ROCK_STALACTITE_LOW(32, 32),
	IRON_STALACTITE_HIGH(32, 64),
	IRON_STALACTITE_LOW(32, 32),
	TREASURE_CHEST(32, 32),
	TREASURE_CHEST_SMALL(32, 32),
	CAVE_EXIT(64, 64),
	DIAMOND(32, 32),
	HUT(0, 0, 96, 96),
	SHELTER(64, 64),
	CAVE_TREE(64, 96),
	FIREPLACE(64, 64);

	public final int x;
	public final int y;
	public final int width;
	public final int height;

	private GameObjectType(int width, int height) {
		this(0, 0, width, height);
	}

	private GameObjectType(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Every type that gives no light, i.e. all but FIREPLACE.
	 */
	public static GameObjectType[] whitOutLightSource() {
		return EnumSet.complementOf(EnumSet.of(FIREPLACE)).toArray(new GameObjectType[0]);
	}

	public boolean isIn(GameObjectType[] types) {
		for (GameObjectType type : types) {
			if (type == this) {
				return true;
			}
		}
		return false;
	}
}
