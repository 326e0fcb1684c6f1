package com.nornevel.engine2d.framework.view;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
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
	}

	@Override
	public void setVisible(boolean visible) {
		getGroup().setVisible(visible);
	}

}
