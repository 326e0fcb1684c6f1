/*
 * Wraps a tiled-map renderer and a camera as an engine command: each execute call points the
 * renderer at the camera's current view and then draws the map. setColor and setMap change the
 * batch tint and the drawn map between frames.
 */
package com.nornevel.engine2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.nornevel.engine2d.engine.ActionCommand;

public class OrthoRendererActionCommand extends ActionCommand {

	private final OrthogonalTiledMapRenderer renderer;
	private final OrthographicCamera cam;

	public OrthographicCamera getCam() {
		return cam;
	}

	public OrthoRendererActionCommand(OrthogonalTiledMapRenderer renderer, OrthographicCamera cam) {
		super();
		this.renderer = renderer;
		this.cam = cam;
	}

	@Override
	public void execute(float delta) {
		renderer.setView(cam);
		renderer.render();
	}

	public void setColor(Color color) {
		renderer.getBatch().setColor(color);
	}

	public void setMap(TiledMap map) {
		renderer.setMap(map);
	}

}
