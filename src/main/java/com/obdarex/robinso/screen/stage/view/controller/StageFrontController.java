/*
 * Sets camera zoom to 1 and calls SkinUtils.reset before delegating to the wired StageController,
 * so the stage list is drawn unzoomed.
 */
package com.obdarex.robinso.screen.stage.view.controller;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obdarex.robinso.screen.island.ui.SkinUtils;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.framework.ApplicationController;

public class StageFrontController extends ApplicationController {

	@Wire
	private StageController stageController;

	@Override
	public void run(Stage stage) {
		CameraUtils.setCameraZoom(1f);
		SkinUtils.reset();
		stageController.run(stage);
	}

}
