package com.nornevel.engine2d.domain;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector2;
import com.nornevel.engine2d.map.GridElement;
import com.nornevel.engine2d.map.MapManager;

/**
 * Reacts to what lies under a probe point of the current map. Person asks it for points around
 * the place it moves to.
 */
public abstract class Collider {

	/**
	 * The point is on a BLOCKED cell taken by a game object.
	 */
	public abstract void execute(GridElement element);

	/**
	 * The point is inside a named map object, e.g. "exit", "bed" or "scene_01". Does nothing here.
	 */
	public void execute(String path) {
	}

	/**
	 * A game object's cell wins over a named map object; returns whether either was hit.
	 */
	public boolean collidePoint(Vector2 point) {
		TiledMap map = MapManager.getCurrentMap();
		TiledMapTileLayer layer = (TiledMapTileLayer) map.getLayers().get("BLOCKED");
		TiledMapTileLayer.Cell cell = layer.getCell((int) (point.x / layer.getTileWidth()), (int) (point.y / layer.getTileHeight()));
		if (cell instanceof GridElement && ((GridElement) cell).getGameObject() != null) {
			execute((GridElement) cell);
			return true;
		}

		for (MapLayer mapLayer : map.getLayers()) {
			for (RectangleMapObject object : mapLayer.getObjects().getByType(RectangleMapObject.class)) {
				if (object.getName() != null && object.getRectangle().contains(point)) {
					execute(object.getName());
					return true;
				}
			}
		}
		return false;
	}

}
