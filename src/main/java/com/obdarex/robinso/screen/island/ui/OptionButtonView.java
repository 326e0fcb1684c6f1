/*
 * A small "Options" text button near the top-right that asks the UiController to show the menu
 * when touched. The constructor builds a one-entry vertical menu, 60 by 20. It keeps that menu's
 * group, which dispaly adds to the stage and getGroup returns.
 */
package com.obdarex.robinso.screen.island.ui;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.obdarex.robinso.screen.island.controller.UiController;
import com.obdarex.robinso.screen.ui.FontSize;
import com.obdarex.robinso.screen.ui.MenuBuilder;
import com.obdarex.robinso.screen.ui.TextButtonFactory;
import com.obdarex.robinso.tool.FontType;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.framework.view.DynamicView;
import com.nornevel.engine2d.tools.view.Ratio;

import java.util.Arrays;

public class OptionButtonView extends DynamicView {

	private Group g;
	private ImageButton imageButton;
	private final UiController controller;
	private float width;

	public OptionButtonView(UiController controller) {
		// This empty group is replaced by the built menu's group at the end of the constructor.
		g = new Group();

		this.controller = controller;
		// Backing off 60 and 20 from the top-right corner matches the 60 by 20 button size, so the
		// button sits against both edges.
		setPosition(CameraUtils.getResultWidth() - 60,
				CameraUtils.getResultHeight() - 20);

		this.width = Ratio.getSize(40f) * CameraUtils.getZoom();
		MenuBuilder.Menu createMenu = MenuBuilder.createMenu(0.0f, 0, true);
		createMenu.setVerical(true);
		createMenu.setSize(60, 20);

		TextButton option = TextButtonFactory.createSimpleButton("Options",
				FontType.getDefault(FontSize.smallSize()), getCommand());

		createMenu.set(Arrays.asList(option));
		g = createMenu.build();

	}

	private EventListener getCommand() {
		return new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// The touch only forwards to the controller; showing the menu is left to it.
				controller.showMenu();

				// Returning true marks the touch as handled, which libGDX requires before it
				// delivers the later touchUp to this listener.
				return true;
			}

		};
	}

	@Override
	public void dispaly(Stage stage) {
		stage.addActor(g);

	}

	@Override
	public Group getGroup() {
		return g;
	}

}
