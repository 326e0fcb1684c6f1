package com.nornevel.engine2d.framework.view;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.nornevel.engine2d.CameraUtils;

/**
 * A view whose group keeps its place relative to the camera's bottom-left corner.
 */
public abstract class DynamicView extends View implements IDynamicView {

	private final Vector2 position = new Vector2();
	private final Vector2 pointZero = new Vector2();

	public abstract Group getGroup();

	/**
	 * The position relative to the camera; it is applied in updatePosition.
	 */
	public void setPosition(float x, float y) {
		position.set(x, y);
	}

	@Override
	public void updatePosition(Stage stage) {
		CameraUtils.updatePointZero(pointZero, stage.getCamera());
		getGroup().setPosition(pointZero.x + position.x, pointZero.y + position.y);
		// A Window keeps itself within the stage by comparing its own x and y with the camera's
		// position, as if its parent were the root; inside this group, which already follows the
		// camera, that would push it off the screen.
		for (Actor child : getGroup().getChildren()) {
			if (child instanceof Window) {
				((Window) child).setKeepWithinStage(false);
			}
		}
	}

	@Override
	public void setVisible(boolean visible) {
		getGroup().setVisible(visible);
	}

}
