/*
 * Connects an EndScreenModel to a module screen. The constructor resets the camera zoom, has the
 * model build its labels, and hands the model this screen so it can open the next one.
 * initControllers draws the labels onto an orthographic stage. Each render then lets the model
 * check for the touch that leaves.
 */
package com.obdarex.robinso.screen.startup;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.framework.stage.StageFactory;
import com.nornevel.game.screen.ModuleScreen;

/**
 * Game over screen; a touch after the timeout opens the stage selection.
 */
public class EndScreen extends ModuleScreen {

	private SpriteBatch batch;
	private final EndScreenModel model;
	private Game game;

	public EndScreen(EndScreenModel model) {
		super(model.getGame());

		CameraUtils.setCameraZoom(1f);
		this.model = model;
		this.game = model.getGame();
		// create must run before draw or updateInputs use the labels and the timer.
		model.create();
		model.setScreen(this);
	}

	@Override
	protected Stage getStage(int width, int height) {
		return StageFactory.createOrtho(width, height);
	}

	@Override
	public void initControllers() {
		model.draw(getStage());
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		// The input check runs after the stage has been drawn for this frame.
		model.updateInputs();
	}

}
