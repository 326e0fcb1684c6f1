/*
 * Shows a game clock as the text of a single 150-unit-wide button inside a group that is added to
 * the stage. setTimer formats the timer's elapsed seconds as hours, minutes and seconds.
 * updatePosition has to be called after the camera moves to keep the group at the top-right of the
 * visible area.
 */
package com.obdarex.robinso.screen.island.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.obdarex.robinso.screen.ui.TextButtonFactory;
import com.obdarex.robinso.tool.FontType;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.framework.view.View;
import com.nornevel.engine2d.tools.TimeHelper;

/**
 * Zegar na widoku
 */
public class TimerView extends View {

	private Group g = new Group();
	private TextButton timer;

	public TimerView() {
		BitmapFont font = FontType.getDefault();
		timer = TextButtonFactory.create("", font);
		timer.setWidth(150f);
		g.addActor(timer);
	}

	@Override
	public void dispaly(Stage stage) {
		stage.addActor(g);
	}

	public void setText(String text) {
		timer.setText(text);
	}

	public void updatePosition(Stage stage) {
		OrthographicCamera cam = (OrthographicCamera) stage.getCamera();
		if (g != null) {
			float zoom = CameraUtils.getZoom();
			// Half the visible width is screen width times zoom over two, so the button's right
			// edge lines up with the view's right edge; at width 800, zoom 1 and camera x 400 this
			// gives 400 + 400 - 150 = 650.
			float x = cam.position.x + (Gdx.graphics.getWidth() * zoom) / 2 - timer.getWidth();
			// Places the group 19 units below the top edge of the visible area.
			float y = cam.position.y + ((Gdx.graphics.getHeight() * zoom) / 2 - 19);
			g.setPosition(x, y);
		}
	}

	public void setTimer(TimeHelper gameTimer) {
		setText(format(gameTimer));
	}

	private String format(TimeHelper gameTimer) {
		return TimeHelper.formatHHMMSS(gameTimer.getDurationInSec());
	}
}
