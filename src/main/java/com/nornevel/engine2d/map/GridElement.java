package com.nornevel.engine2d.map;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.nornevel.engine2d.domain.GameObject;

/**
 * A BLOCKED cell taken by a game object. It has no tile, so it is not drawn.
 */
public class GridElement extends TiledMapTileLayer.Cell {

	private GameObject obj;

	public void setObj(GameObject obj) {
		this.obj = obj;
	}

	public GameObject getGameObject() {
		return obj;
	}

}
