/*
 * A top-right info box: a vertical menu of text buttons built once in the constructor. It always
 * holds a play-time timer and, only in dev mode, rows for frame rate, object count, person counts
 * and person position. The update methods rewrite row text, updatePosition refreshes the frame
 * rate on each call in dev mode, and dispaly adds the finished group to the stage.
 */
package com.obdarex.robinso.screen.island.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.obdarex.robinso.screen.island.Dev;
import com.obdarex.robinso.screen.ui.MenuBuilder;
import com.obdarex.robinso.screen.ui.TextButtonFactory;
import com.obdarex.robinso.tool.FontType;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.framework.view.DynamicView;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.engine2d.tools.TimeHelper;

import java.util.ArrayList;
import java.util.List;

public class DevBoxView extends DynamicView {

	private TextButton timer;
	private TextButton fps;
	private TextButton visibleObjectCount;
	private TextButton visiblePersonCount;
	private TextButton persView;
	private TextButton persPos;
	private Group g;

	public DevBoxView() {
		// With a width of 80, x = result width - 80 puts the box flush against the right edge; y
		// sits 70 below the top.
		int width = 80;
		super.setPosition(CameraUtils.getResultWidth() - width,
				CameraUtils.getResultHeight() - 70);

		BitmapFont font = FontType.getDefault();
		Drawable drawable = TexturePool.getDrawable(TexturePool.TexturePack.ROBINSON, "blackwindow");
		this.timer = TextButtonFactory.create("00:00:00", drawable, font);

		// Outside dev mode these fields stay null, so updateObjectCount, the two person count
		// methods and updatePersonPos may only be called when Dev.isDev() is true.
		if (Dev.isDev()) {
			this.fps = TextButtonFactory.create("fps: 0", drawable, font);
			this.visibleObjectCount = TextButtonFactory
					.create("objects: 0", drawable, font);

			this.visiblePersonCount = TextButtonFactory.create("person V: ",
					drawable, font);

			this.persView = TextButtonFactory.create("person V: ", drawable,
					font);

			this.persPos = TextButtonFactory.create("p: ", drawable, font);
		}

		// Buttons are handed to the menu in this order: timer first, then the dev rows.
		List<Actor> textButtons = new ArrayList<Actor>();

		textButtons.add(timer);
		if (Dev.isDev()) {
			textButtons.add(fps);
			textButtons.add(visibleObjectCount);
			textButtons.add(visiblePersonCount);
			textButtons.add(persView);
			textButtons.add(persPos);
		}

		MenuBuilder.Menu menu = MenuBuilder.createMenu(0.0f, 0, true);
		// Every row gets the same 80 by 20 size, matching the width used for the position above.
		menu.set(textButtons).setVerical(true).setSize(width, 20);
		this.g = menu.build();
	}

	@Override
	public void dispaly(Stage stage) {

		stage.addActor(g);
	}

	@Override
	public Group getGroup() {
		
		return g;
	}

	@Override
	public void updatePosition(Stage stage) {
		if (Dev.isDev()) {
			// Reads the frame count live from libGDX on each call, so no separate update method
			// exists for it.
			fps.setText("fps; " + Gdx.graphics.getFramesPerSecond());
		}

		super.updatePosition(stage);
	}

	/**
	 * Takes whole seconds; formatting is left to TimeHelper.formatHHMMSS, in line with the
	 * "00:00:00" placeholder.
	 */
	public void updateTimer(long durationInSec) {

		this.timer.setText(TimeHelper.formatHHMMSS(durationInSec));
	}

	public void updateObjectCount(long number) {
		this.visibleObjectCount.setText("objects: " + number);
	}

	public void updatePersonCount(int personCount) {
		// Note the crossing: persView shows the total person count as "perC:", while
		// visiblePersonCount below shows "perCV:".
		this.persView.setText("perC: " + personCount);
	}

	public void updateVisiblePersonCount(int count) {
		this.visiblePersonCount.setText("perCV: " + count);
	}

	public void updatePersonPos(Vector2 personPos) {
		this.persPos.setText("x:" + personPos.x + " y:" + personPos.y);
	}

}
