package com.nornevel.engine2d.pad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.framework.Command;
import com.nornevel.engine2d.pools.TexturePool;

/**
 * On-screen touch pad shown where the steering finger goes down, with an A button and a B button
 * in the bottom-right corner. Sizes are screen pixels turned into world units by the zoom.
 */
public class PadControllerView {

	private static final int PAD_SIZE = 128;
	private static final int BUTTON_SIZE = 64;
	private static final int MARGIN = 16;

	private final Group g = new Group();
	private final Image pad;
	private Button bButton;
	/**
	 * The touch point in screen pixels, y measured up from the top edge, so it is negative.
	 */
	private final Vector2 touch = new Vector2();
	private final Vector2 pointZero = new Vector2();

	public PadControllerView() {
		pad = new Image(TexturePool.getTexture("pic/pad/pad.png"));
		pad.setSize(CameraUtils.w(PAD_SIZE), CameraUtils.h(PAD_SIZE));
		// Touches on the pad reach the map view, which steers the hero.
		pad.setTouchable(Touchable.disabled);
		pad.setVisible(false);
		g.addActor(pad);
	}

	public void dispaly(Stage stage) {
		stage.addActor(g);
	}

	/**
	 * Keeps the group on the camera's bottom-left corner and the pad centred on the touch point.
	 */
	public void updatePosition(Stage stage) {
		CameraUtils.updatePointZero(pointZero, stage.getCamera());
		g.setPosition(pointZero.x, pointZero.y);

		float zoom = CameraUtils.getZoom();
		pad.setPosition(touch.x * zoom - pad.getWidth() / 2, (Gdx.graphics.getHeight() + touch.y) * zoom
				- pad.getHeight() / 2);
	}

	/**
	 * Takes (screenX, -screenY) of the touch and shows the pad there.
	 */
	public void setRelativePosition(Vector2 touch) {
		this.touch.set(touch);
		pad.setVisible(true);
	}

	public void hide() {
		pad.setVisible(false);
	}

	/**
	 * The A button sits in the bottom-right corner; a press runs the command.
	 */
	public void setAButtonAction(Button button, Command<Void> command) {
		place(button, command, 1);
	}

	/**
	 * Replaces the B button, left of the A button. A null button gives the default "Use" button.
	 */
	public void setBButtonAction(Button button, Command<Void> command) {
		clearBButtonAction();
		if (button == null) {
			button = new ImageButton(TexturePool.getDrawable("pic/pad/b_button.png"));
		}
		bButton = button;
		place(button, command, 2);
	}

	/**
	 * Takes the B button away until the next setBButtonAction.
	 */
	public void clearBButtonAction() {
		if (bButton != null) {
			bButton.remove();
			bButton = null;
		}
	}

	/**
	 * Places the button in the column counted from the right edge.
	 */
	private void place(Button button, final Command<Void> command, int column) {
		button.setSize(CameraUtils.w(BUTTON_SIZE), CameraUtils.h(BUTTON_SIZE));
		button.setPosition(CameraUtils.getResultWidth() - CameraUtils.w(column * (BUTTON_SIZE + MARGIN)),
				CameraUtils.h(MARGIN));
		button.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				command.execute(null);
				return true;
			}
		});
		g.addActor(button);
	}

}
