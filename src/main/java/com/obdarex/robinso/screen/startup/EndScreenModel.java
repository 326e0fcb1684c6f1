/*
 * Builds and positions the labels of the game-over screen and decides when a touch leaves it.
 * create builds the labels and the timer. It uses the tag to choose the headline and the text from
 * setText for the middle label, so setTag and setText must be called before create. draw centres
 * the headline and the text label on the camera's result size and adds both to the stage.
 * updateInputs opens the stage choice on a touch once the timer has run out.
 */
package com.obdarex.robinso.screen.startup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.obdarex.robinso.screen.stage.ChooseStageScreen;
import com.obdarex.robinso.screen.ui.UiFactory;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.GameApplication;
import com.nornevel.engine2d.tools.TimeHelper;
import com.nornevel.engine2d.tools.view.Ratio;

public class EndScreenModel {

	private Label startupMessage;
	private Label touchScreenToStart;
	private Label time;
	private Label loadingk;
	private boolean touched;
	private TimeHelper helper;
	private final GameApplication game;
	private String tag;
	private EndScreen endScreen;

	public EndScreenModel(GameApplication game) {
		this.game = game;
	}

	public GameApplication getGame() {
		return game;
	}

	public void create() {
		startupMessage = UiFactory.createLabel("Game Over");
		// Only the tag "demo" changes the headline; a null or any other tag keeps "Game Over".
		if (tag != null && "demo".equals(tag)) {
			startupMessage = UiFactory.createLabel("Demo: please support me :D");
		}
		touchScreenToStart = UiFactory.createLabel("Game Over");
		touchScreenToStart.setVisible(false);

		time = UiFactory.createLabel("GameOver");
		// The placeholder is replaced by the value passed to setText, which must have been set
		// before create.
		time.setText(text);

		loadingk = UiFactory.createLabel("Loading");
		loadingk.setVisible(false);

		helper = new TimeHelper(0, 1, 0);
	}

	public Label getStartupMessage() {
		return startupMessage;
	}

	String text;

	public void setText(String text) {
		this.text = text;
	}

	int vector = 1;

	public void draw(Stage stage) {
		boolean isOutOfScreenFromRight = false;
		boolean isOutOfScreenFromLeft = false;

		float resultWidth = CameraUtils.getResultWidth();
		float resultHeight = CameraUtils.getResultHeight();
		if (startupMessage.getX() > resultWidth) {
			isOutOfScreenFromRight = true;
		}
		if (startupMessage.getX() < 0) {
			isOutOfScreenFromLeft = true;
		}

		if (isOutOfScreenFromRight) {
			vector = -1;
		} else if (isOutOfScreenFromLeft) {
			vector = 1;
		}

		float ceneterX = resultWidth / 2;

		// The headline is centred horizontally and raised a scaled 40 above the middle. The text
		// label sits at the middle and the loading label near the bottom.
		startupMessage.setPosition(ceneterX - startupMessage.getWidth() / 2, resultHeight / 2 + Ratio.getY(40));
		time.setPosition(resultWidth / 2 - time.getWidth() / 2, resultHeight / 2);
		loadingk.setPosition(ceneterX - loadingk.getWidth() / 2, Ratio.getY(30));

		stage.addActor(startupMessage);
		stage.addActor(time);
	}

	public void setScreen(EndScreen endScreen) {
		this.endScreen = endScreen;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void updateInputs() {
		float resultWidth = CameraUtils.getResultWidth();
		float resultHeight = CameraUtils.getResultHeight();

		// Touches are ignored until the timer runs out.
		if (helper.isTimeout()) {
			if (Gdx.input.isTouched()) {
				// The label is placed just below the middle and shown in the same frame that the
				// stage-choice screen is opened.
				touchScreenToStart.setPosition(resultWidth / 2, resultHeight / 2 - 50);
				touchScreenToStart.setVisible(true);
				endScreen.open(new ChooseStageScreen(game));
			}
		}
	}

}
