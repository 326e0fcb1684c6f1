package com.nornevel.engine2d.framework;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * A screen controller that puts its views on the given stage.
 */
public abstract class ApplicationController {

	public abstract void run(Stage stage);

}
