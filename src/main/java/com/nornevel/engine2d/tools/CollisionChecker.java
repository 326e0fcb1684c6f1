package com.nornevel.engine2d.tools;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.map.MapManager;

/**
 * Point tests against the current map and against objects.
 */
public class CollisionChecker {

	/**
	 * Same as isNotColliding(x, y, "BLOCKED").
	 */
	public static boolean isNotColliding(float x, float y) {
		return isNotColliding(x, y, "BLOCKED");
	}

	/**
	 * True when the tile under (x, y) in the current map's layer has no cell. Points outside the
	 * map have no cell either.
	 */
	public static boolean isNotColliding(float x, float y, String layerName) {
		TiledMapTileLayer layer = (TiledMapTileLayer) MapManager.getCurrentMap().getLayers().get(layerName);
		int col = (int) Math.floor(x / layer.getTileWidth());
		int row = (int) Math.floor(y / layer.getTileHeight());
		return layer.getCell(col, row) == null;
	}

	/**
	 * True when (x, y) lies inside the object's sprite.
	 */
	public static boolean isColliding(Movable obj, float x, float y) {
		return obj.getSprite().getBoundingRectangle().contains(x, y);
	}

}
