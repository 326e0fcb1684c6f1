package com.nornevel.engine2d.framework.view;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Root of the views: a view puts its actors on a stage in dispaly.
 */
public abstract class View {

	public abstract void dispaly(Stage stage);

	/**
	 * Does nothing here; views with actors of their own override it.
	 */
	public void setVisible(boolean visible) {
	}

	/**
	 * Does nothing here; views that hold resources override it.
	 */
	public void dispose() {
	}

}
