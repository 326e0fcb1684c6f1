package com.nornevel.engine2d.framework.view;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * A view that follows the camera; updatePosition is called every frame.
 */
public interface IDynamicView {

	void dispaly(Stage stage);

	void updatePosition(Stage stage);

}
