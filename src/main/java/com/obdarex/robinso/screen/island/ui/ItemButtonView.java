/*
 * Square image button for one item action, placed along a row from the camera's zero point
 * according to its level. Each button registers itself under its label in a shared map. Touching
 * one runs its command and then, unless hideAfterClick(false) was called on it, hides every view
 * in that map. Buttons start hidden.
 */
package com.obdarex.robinso.screen.island.ui;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.framework.view.IDynamicView;
import com.nornevel.engine2d.tools.view.Ratio;

import java.util.HashMap;

public class ItemButtonView extends ItemActionView implements IDynamicView {

	private final String label;
	private final HashMap<String, ItemActionView> observable;
	private final Image image;

	private final Group g;
	private final float width;

	public ItemButtonView(String label, final Drawable drawable, final int level, final HashMap<String, ItemActionView> observable) {

		this.label = label;
		this.observable = observable;

		// A later button with the same label replaces this one in the map, so clicks elsewhere no
		// longer hide the earlier one.
		observable.put(label, this);
		setLevel(level);

		image = new Image(drawable);
		width = Ratio.getSize(40f);
		image.setSize(width, width);
		image.addListener(getImput());
		g = new Group();
		g.addActor(image);
		this.hide();
	}

	private EventListener getImput() {
		return new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// setCommand must have been called before the button can be touched, since the
				// command is used without a null check.
				getExecuteCommand().execute(null);

				for (ItemActionView element : observable.values()) {

					if (hideAfterClick) {
						element.hide();
					}
				}

				// Returning true marks the touch as handled, which libGDX requires before it
				// delivers the matching touchUp to this listener.
				return true;
			}

		};
	}

	@Override
	public void dispaly(Stage stage) {
		stage.addActor(g);

	}

	@Override
	public void updatePosition(Stage stage) {
		Camera camera = stage.getCamera();
		if (g != null) {
			Vector2 zerooo = getPointXYZero(camera);
			// Each level adds the button width plus 10. For example, if Ratio.getSize returns 40
			// and 20 unchanged, level 2 gives x = zero.x + 20 + 80 + 20 = zero.x + 120.
			g.setPosition(zerooo.x + Ratio.getSize(20f) + (getLevel() * width) + (getLevel() * 10), zerooo.y + 10);
		}
	}

	private Vector2 getPointXYZero(Camera camera) {
		CameraUtils.updatePointZero(pointZero, camera);
		return pointZero;
	}

	/**
	 * One vector is reused by every updatePosition call; getPointXYZero overwrites it through
	 * CameraUtils each time.
	 */
	private final Vector2 pointZero = new Vector2();

	@Override
	public void hide() {
		g.setVisible(false);
	}

	@Override
	public void show() {
		g.setVisible(true);

	}

	@Override
	public void setVisible(boolean visible) {
		g.setVisible(visible);

	}

	/**
	 * Defaults to hiding every registered view after a click.
	 */
	private boolean hideAfterClick = true;

	public void hideAfterClick(boolean b) {
		hideAfterClick = b;

	}

}
