/*
 * Builds a tiled-map background when the view is displayed. It loads the map at the last path
 * given to setMapPath, draws it through the stage's orthographic camera, and hands the renderer to
 * GameEngine wrapped in a command.
 */
package com.nornevel.engine2d.framework.view.main;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obdarex.robinso.screen.ui.view.BackgroundView;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.OrthoRendererActionCommand;
import com.nornevel.engine2d.map.MapManager;

import org.apache.commons.lang.StringUtils;

public class TiledBackgroundMap extends BackgroundView {

	private TiledMap map;
	private OrthogonalTiledMapRenderer renderer;
	private String mapPath;
	private OrthographicCamera cam;

	public OrthogonalTiledMapRenderer getRenderer() {
		return renderer;
	}

	/**
	 * @return the cam
	 */
	public OrthographicCamera getCam() {
		return cam;
	}

	public TiledBackgroundMap() {
		super("");
	}

	@Override
	public void dispaly(Stage stage) {

		map = MapManager.load(mapPath);
		cam = (OrthographicCamera) stage.getCamera();
		renderer = new OrthogonalTiledMapRenderer(map);
		// The camera is moved and zoomed after this call; the command calls setView again on every
		// execute, so each frame uses the updated camera.
		renderer.setView(cam);
		// Centres the camera on the stage and keeps its depth; for example, an 800x480 stage puts
		// it at (400, 240).
		cam.position.set(stage.getWidth() / 2, stage.getHeight() / 2, cam.position.z);
		cam.zoom = CameraUtils.getZoom();
		cam.update();

		GameEngine.setRenderer(new OrthoRendererActionCommand(renderer, cam));
	}

	public void setMapPath(String mapPath) {
		// A blank or null path is ignored, so the previously stored path stays in use.
		if (StringUtils.isNotBlank(mapPath)) {
			this.mapPath = mapPath;
		}
	}
}
