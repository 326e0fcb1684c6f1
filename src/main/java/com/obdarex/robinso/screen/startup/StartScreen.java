package com.obdarex.robinso.screen.startup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.GameApplication;
import com.nornevel.engine2d.framework.stage.StageFactory;
import com.nornevel.game.screen.GameScreen;

/**
 * The first screen: New Game, Continue (only with a save), Credits and Exit over the startup
 * picture. Exit is GameScreen's close, which ends the application.
 */
public class StartScreen extends GameScreen {

	private final StartScreenView view;

	public StartScreen(GameApplication game) {
		super(game);
		// The zoom is reset before the view builds its fonts, whatever the board left set.
		CameraUtils.setCameraZoom(1f);
		StartScreenController controller = new StartScreenController(this);
		this.view = new StartScreenView(this, controller);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Acting also runs the loading view's delayed command after New Game or Continue.
		getStage().act(delta);
		getStage().draw();
	}

	@Override
	public void resize(int width, int height) {
		// The stage is built on the first resize only, so the view is put on it once.
		if (getStage() == null) {
			Stage stage = StageFactory.createOrtho(width, height);
			Gdx.input.setInputProcessor(stage);
			setStage(stage);
			view.dispaly(stage);
		}
	}

	@Override
	public void dispose() {
		view.dispose();
		getStage().dispose();
		super.dispose();
	}
}
