package com.nornevel.engine2d.map;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the .tmx maps and knows the current one. Each map is loaded once per game and kept by
 * path, so the BLOCKED cells marked on it stay when the hero comes back.
 */
public class MapManager {

	private static final Map<String, TiledMap> maps = new HashMap<String, TiledMap>();
	private static TiledMap currentMap;
	private static String currentMapPath;

	private NavigationManager navigation;

	/**
	 * A new bean means a new game: maps kept from the last one are forgotten (the board screen
	 * disposes the map it showed).
	 */
	public MapManager() {
		maps.clear();
	}

	/**
	 * Makes the map at path (an internal file) the current one, loading it on the first visit,
	 * and tells the navigation about the change.
	 */
	public static TiledMap load(String path) {
		TiledMap map = maps.get(path);
		if (map == null) {
			map = new TmxMapLoader().load(path);
			maps.put(path, map);
		}

		String previousPath = currentMapPath;
		currentMap = map;
		currentMapPath = path;
		NavigationManager.mapChanged(previousPath, path);
		return map;
	}

	public static TiledMap getCurrentMap() {
		return currentMap;
	}

	public static String getCurrentMapPath() {
		return currentMapPath;
	}

	/**
	 * Puts cell (null clears) into the layer's cells from pos.x over width, in the row of pos.y.
	 * With 32 pixel tiles a width of 64 covers two cells.
	 */
	public static void setCell(Vector2 pos, TiledMapTileLayer layer, GridElement cell, float width) {
		int row = (int) (pos.y / layer.getTileHeight());
		for (float x = pos.x; x < pos.x + width; x += layer.getTileWidth()) {
			layer.setCell((int) (x / layer.getTileWidth()), row, cell);
		}
	}

	/**
	 * The rectangle object with this name in any layer of the current map, or null.
	 */
	public static RectangleMapObject getObject(String name) {
		for (MapLayer layer : currentMap.getLayers()) {
			MapObject object = layer.getObjects().get(name);
			if (object instanceof RectangleMapObject) {
				return (RectangleMapObject) object;
			}
		}
		return null;
	}

	public TiledMapTileLayer getCurrentMapLayer(String name) {
		return (TiledMapTileLayer) currentMap.getLayers().get(name);
	}

	public boolean isMap(String path) {
		return path.equals(currentMapPath);
	}

	/**
	 * The corner of the current map's "start" object, or null when it has none.
	 */
	public Vector2 hasStartPosition() {
		RectangleMapObject start = getObject("start");
		if (start == null) {
			return null;
		}
		Rectangle rectangle = start.getRectangle();
		return new Vector2(rectangle.x, rectangle.y);
	}

	public NavigationManager getNavigation() {
		return navigation;
	}

}
