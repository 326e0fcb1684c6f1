/*
 * Shows the credits on a scene2d stage over black and returns to the start screen when the player
 * touches after a timer has run out. The constructor makes the presenter and the view. show makes
 * the sprite batch. resize builds a stage on that batch, routes input to it and asks the view to
 * display itself. render clears, steps and draws that stage each frame, so resize must run before
 * the first render.
 */
package com.obdarex.robinso.screen.startup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.nornevel.engine2d.GameApplication;
import com.nornevel.engine2d.tools.TimeHelper;
import com.nornevel.game.screen.GameScreen;

public class CreditScreen extends GameScreen {

	private SpriteBatch batch;
	private CreditPresenter creditPresenter;
	private final CreditView view;
	private Stage stage;

	/**
	 * Timer for the touch-to-leave check in render.
	 */
	private TimeHelper helper = new TimeHelper(0, 3, 0);

	public CreditScreen(GameApplication game) {
		super(game);
		this.creditPresenter = new CreditPresenter(this);
		this.view = new CreditView(creditPresenter);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(delta);
		stage.draw();

		// A touch is ignored until the timer has run out, so an early tap cannot skip the credits.
		if (helper.isTimeout() && Gdx.input.isTouched()) {
			creditPresenter.backToMainScreen();
		}
	}

	@Override
	public void resize(int width, int height) {
		// Each resize builds a new stage sized to the new width and height, and that stage takes
		// over input.
		stage = new Stage(new ScreenViewport(new OrthographicCamera(width, height)), batch);
		Gdx.input.setInputProcessor(stage);
		view.dispaly(stage);
	}

	@Override
	public void show() {
		// When shown again, the old stage, view and batch are disposed before a new batch is made.
		// dispose() needs a stage, so a resize must have happened first.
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
		stage.dispose();
		view.dispose();
		batch.dispose();
	}

}
