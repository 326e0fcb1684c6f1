package com.nornevel.engine2d.framework.stage;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.nornevel.engine2d.CameraUtils;

public class StageFactory {

	/**
	 * A stage with its own batch on a ScreenViewport over an OrthographicCamera of the given size.
	 * The camera becomes CameraUtils' current camera.
	 */
	public static Stage createOrtho(int width, int height) {
		OrthographicCamera camera = new OrthographicCamera(width, height);
		Stage stage = new Stage(new ScreenViewport(camera));
		CameraUtils.setCamera(camera);
		return stage;
	}

}
