package com.nornevel.engine2d.map;

import com.badlogic.gdx.math.Vector2;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers where the hero stood on each map he left, and puts him back there when he returns.
 */
public class NavigationManager {

	/**
	 * The bean of the running game; MapManager.load reports map changes to it.
	 */
	private static NavigationManager current;

	private final Map<String, MapDataHolder> history = new HashMap<String, MapDataHolder>();
	/**
	 * The hero's live position vector.
	 */
	private Vector2 heroPosition;

	public NavigationManager() {
		current = this;
	}

	/**
	 * Called when the previous map is left for path (previousPath is null for the first map).
	 * Before the hero is placed there is nothing to remember.
	 */
	static void mapChanged(String previousPath, String path) {
		if (current.heroPosition == null) {
			return;
		}
		current.history.put(previousPath, new MapDataHolder(previousPath, current.heroPosition.cpy()));
		if (current.history.containsKey(path)) {
			current.heroPosition.set(current.history.get(path).getHeroPosition());
		}
	}

	/**
	 * Points navigation at the hero's live position (Movable.getPos()); writing into it moves the
	 * hero.
	 */
	public void setHeroPosition(Vector2 heroPosition) {
		this.heroPosition = heroPosition;
	}

	/**
	 * True when the current map has a remembered hero position, i.e. the hero was here before.
	 */
	public boolean hasCurrentHeroPosition() {
		return history.containsKey(MapManager.getCurrentMapPath());
	}

	/**
	 * True when the hero has left that map at least once.
	 */
	public boolean containsKey(String mapPath) {
		return history.containsKey(mapPath);
	}

	public Map<String, MapDataHolder> getNavigationHistory() {
		return history;
	}

	/**
	 * A map and the hero's position on it when he left.
	 */
	public static class MapDataHolder {

		private final String path;
		private final Vector2 heroPosition;

		public MapDataHolder(String path, Vector2 heroPosition) {
			this.path = path;
			this.heroPosition = heroPosition;
		}

		public String getPath() {
			return path;
		}

		public Vector2 getHeroPosition() {
			return heroPosition;
		}
	}

}
