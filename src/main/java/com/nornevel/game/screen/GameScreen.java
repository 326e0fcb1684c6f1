package com.nornevel.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.engine2d.GameApplication;
import com.nornevel.engine2d.tools.DatabaseHelperProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Base screen of a GameApplication. The Screen methods do nothing here.
 */
public abstract class GameScreen implements Screen {

	private final GameApplication game;
	private DatabaseHelperProvider helper;
	private Stage stage;
	private Map<String, Object> params = new HashMap<String, Object>();

	public GameScreen(GameApplication game) {
		this.game = game;
	}

	public GameApplication getGame() {
		return game;
	}

	public void setHelper(DatabaseHelperProvider helper) {
		this.helper = helper;
	}

	public DatabaseHelperProvider getDbHelper() {
		return helper;
	}

	/**
	 * Null until setStage is called.
	 */
	public Stage getStage() {
		return stage;
	}

	public void setStage(Stage stage) {
		this.stage = stage;
	}

	/**
	 * The game disposes this screen and shows the next one at the start of the next render.
	 */
	public void open(GameScreen next) {
		getGame().open(next);
	}

	/**
	 * Ends the application.
	 */
	public void close() {
		Gdx.app.exit();
	}

	/**
	 * Null when the screen was not given that param.
	 */
	public Object getParam(String key) {
		return params.get(key);
	}

	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	@Override
	public void render(float delta) {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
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
	}

}
