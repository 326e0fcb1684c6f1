/*
 * Pause menu: a full-screen black image behind a vertical column of three buttons (continue, save
 * and exit to main menu). Each button forwards its click to the GameMenuController. Button labels
 * are looked up in Messages by key. updatePosition centres the column on each call. dispaly adds
 * the group to the stage only the first time and afterwards just makes it visible.
 */
package com.obdarex.robinso.screen.island.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.obdarex.robinso.screen.island.controller.game.GameMenuController;
import com.obdarex.robinso.screen.ui.MenuBuilder;
import com.obdarex.robinso.screen.ui.TextButtonFactory;
import com.obdarex.robinso.tool.FontType;
import com.obdarex.robinso.tool.mvc.Command;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.framework.view.DynamicView;
import com.nornevel.engine2d.pools.TexturePool;

import java.util.Arrays;
import java.util.List;

public class GameMenuView extends DynamicView {

	private Group g;
	private int menuOptionWidth;
	private int menuOptionHeight;
	private BitmapFont menuFont;
	private int optionsSize;
	private Group menuGroup;

	private Image img;

	public GameMenuView(final GameMenuController controller) {
		g = new Group();
		this.setPosition(0, 0);

		img = new Image(TexturePool.getDrawable(TexturePool.TexturePack.ROBINSON, "blackwindow")) {
		};

		// Stretches the black image over the whole result area so it covers the game behind the
		// menu.
		img.setSize(CameraUtils.getResultWidth(), CameraUtils.getResultHeight());

		this.menuFont = FontType.getDefault();
		TextButton bContinue = getButton("GameMenuView.continue",
				new Command() {

					@Override
					public boolean execute(Object object) {
						controller.continueGame();
						return false;
					}
				});

		TextButton bMainMenu = getButton("GameMenuView.exitToMainMenu",
				new Command() {

					@Override
					public boolean execute(Object object) {
						controller.exitToMainMenu();
						return false;
					}
				});

		TextButton bSave = getButton("GameMenuView.saveGameState", new Command() {

			@Override
			public boolean execute(Object object) {
				controller.saveState();
				return false;
			}
		});

		this.menuOptionWidth = 200;
		this.menuOptionHeight = 30;
		// Buttons are handed to the menu in this order: continue, save, exit.
		List<TextButton> buttons = Arrays.asList(bContinue, bSave, bMainMenu);

		// Kept so updatePosition can work out the column height without the list.
		this.optionsSize = buttons.size();
		MenuBuilder.Menu m = MenuBuilder.createMenu(0.0f, 0, true);
		m.set(buttons);
		m.setVerical(true);
		m.setSize(menuOptionWidth, menuOptionHeight);
		this.menuGroup = m.build();

		g.addActor(img);
		g.addActor(menuGroup);
	}

	private TextButton getButton(final String string, final Command command) {

		return TextButtonFactory.createSimpleButton(Messages.getString(string),
				menuFont, command);

	}

	@Override
	public void updatePosition(Stage stage) {
		super.updatePosition(stage);

		float center = CameraUtils.getResultWidth() / 2f;
		float centerHeight = CameraUtils.getResultHeight() / 2f;
		// Integer division is used for both offsets. With an 800 by 480 result, x = 400 - 100 =
		// 300 and y = 3 * 30 / 2 + 240 = 285, which places half the column height above the
		// vertical centre.
		this.menuGroup.setPosition((center - menuOptionWidth / 2),
				(optionsSize * menuOptionHeight) / 2 + centerHeight);
	}

	@Override
	public Group getGroup() {

		return g;
	}

	/**
	 * Tracks whether the group is already on the stage, so repeated dispaly calls do not add it
	 * twice.
	 */
	private boolean added = false;

	@Override
	public void dispaly(Stage stage) {
		if (!added) {
			stage.addActor(g);
			added = true;
		}
		setVisible(true);

	}

}
