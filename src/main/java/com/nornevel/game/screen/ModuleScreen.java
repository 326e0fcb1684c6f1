/*
 * Base screen that clears each frame to opaque black, lets GameEngine render its commands and then
 * run input. It builds its stage once, on the first resize. Drawing the stage is registered as an
 * engine command, so it happens inside GameEngine.render. Subclasses supply the stage and set up
 * controllers.
 */
package com.nornevel.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.engine2d.GameApplication;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.engine.ActionCommand;

public abstract class ModuleScreen extends GameScreen {

	public static int STATE = 0;

	private SpriteBatch batch;

	public ModuleScreen(GameApplication game) {
		super(game);

		setHelper(game.getDatabaseHelperProvider());
	}

	/**
	 * @return the batch
	 */
	public SpriteBatch getBatch() {
		return batch;
	}

	@Override
	public void render(float delta) {
		Gdx.gl20.glClearColor(0, 0, 0, 1);
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		GameEngine.render(delta);
		GameEngine.executeInputs(delta);
	}

	@Override
	public void resize(int width, int height) {

		// Only the first resize creates the stage, makes it the input processor and registers its
		// draw command; later resizes keep the existing stage.
		if (getStage() == null) {
			final Stage stage = getStage(width, height);

			Gdx.input.setInputProcessor(stage);
			setStage(stage);
			initControllers();

			GameEngine.addCommand(new ActionCommand() {
				@Override
				public void execute(float f) {
					renderStage(stage);
				}
			});
		}
	}

	protected void renderStage(Stage stage) {
		stage.act();
		stage.draw();
	}

	@Override
	public void show() {
		// Showing the screen again calls dispose first, which also disposes the engine and the
		// stage, before a new batch is made.
		if (batch != null) {
			dispose();
		}
		batch = new SpriteBatch();
		batch.maxSpritesInBatch = 10000;
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		GameEngine.dispose();
		if (batch != null) {
			batch.dispose();
		}

		Stage s = getStage();
		if (s != null) {
			s.dispose();
		}

		super.dispose();
	}

	protected abstract Stage getStage(int width, int height);

	public abstract void initControllers();

}
