package com.nornevel.engine2d.framework.view;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.engine2d.CameraUtils;

/**
 * A view shown on its own over what the camera shows: each dispaly builds the group again and
 * places it at the camera's bottom-left corner.
 */
public abstract class StandAloneDynamiView extends View {

	private final Group group = new Group();
	private final Vector2 pointZero = new Vector2();

	public abstract void addToGroup(Group g);

	@Override
	public void dispaly(Stage stage) {
		group.clearChildren();
		addToGroup(group);
		CameraUtils.updatePointZero(pointZero, stage.getCamera());
		group.setPosition(pointZero.x, pointZero.y);
		stage.addActor(group);
	}

	/**
	 * Takes the group off the stage; dispaly shows it again.
	 */
	public void remove() {
		group.remove();
	}

}
