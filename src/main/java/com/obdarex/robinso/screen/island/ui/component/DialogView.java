/*
 * A modal-style dialog with a picture and an "Ok" button, held in its own Group so that it can be
 * added to a Stage and removed again as one unit. Field initialisers build the Group and the
 * Dialog before the constructor body fills the dialog and attaches it to the group. setCommand
 * supplies what the button does, dispaly shows the dialog, and close takes it down.
 */
package com.obdarex.robinso.screen.island.ui.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.obdarex.robinso.screen.ui.ButtonFactory;
import com.obdarex.robinso.tool.FontType;
import com.obdarex.robinso.tool.mvc.Command;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.framework.view.DynamicView;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.engine2d.tools.view.Ratio;

public class DialogView extends DynamicView {

	private Command command;

	private Group g = new Group();
	/**
	 * Runs during field initialisation, so the dialog already exists when the constructor body
	 * adds content to it.
	 */
	private Dialog dialog = getDialog();
	private TextButton button;

	public DialogView() {
		dialog.add(new Image(TexturePool.getTexture("pic/animation/gates.png")));
		// The factory's own command does nothing and returns false, so the button's real work
		// comes only from the listener added in setCommand.
		button = ButtonFactory.createButton("Ok", getEmpty());
		dialog.add(button);
		g.addActor(dialog);

	}

	private com.nornevel.engine2d.framework.Command<Void> getEmpty() {
		return new com.nornevel.engine2d.framework.Command<Void>() {
			@Override
			public boolean execute(Void object) {
				return false;
			}
		};
	}

	@Override
	public Group getGroup() {
		return g;
	}

	@Override
	public void dispaly(Stage stage) {
		// Positions this view at Ratio 30 and 20 before the group is added to the stage.
		setPosition(Ratio.getX(30), Ratio.getY(20));
		stage.addActor(g);

	}

	private Dialog getDialog() {

		BitmapFont titleFont = FontType.getDefault();
		// Scales the data of the font that FontType.getDefault returns down to half size for the
		// title.
		titleFont.getData().setScale(0.5f);
		Color titleFontColor = new Color(1, 1, 1, 1);
		Drawable background = TexturePool
				.getDrawable(TexturePool.TexturePack.PACK, "button");
		Window.WindowStyle style = new Window.WindowStyle(titleFont, titleFontColor, background);
		Dialog dialog = new Dialog("bla bla ", style);
		// The dialog is sized to the camera's result area minus Ratio.getWidth(60) in width and
		// Ratio.getHeight(60) in height.
		dialog.setWidth(CameraUtils.getResultWidth() - Ratio.getWidth(60));
		dialog.setHeight(CameraUtils.getResultHeight() - Ratio.getHeight(60));

		return dialog;
	}

	public void setCommand(final Command command) {
		this.command = command;

		button.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Runs the command with a null argument, and returning true marks the touch as
				// handled by this listener.
				command.execute(null);
				return true;
			}
		});
	}

	public void close() {
		// Cancels the dialog first, then detaches the whole group from its stage.
		dialog.cancel();
		g.remove();
	}

}
