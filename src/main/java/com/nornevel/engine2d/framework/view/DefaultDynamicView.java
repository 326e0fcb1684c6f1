package com.nornevel.engine2d.framework.view;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * A dynamic view with its own group; subclasses fill the group in addToGroup.
 */
public abstract class DefaultDynamicView extends DynamicView {

	private final Group group = new Group();

	public abstract void addToGroup(Group g);

	@Override
	public Group getGroup() {
		return group;
	}

	/**
	 * Fills the group, then adds it to the stage.
	 */
	@Override
	public void dispaly(Stage stage) {
		addToGroup(group);
		stage.addActor(group);
	}

}
