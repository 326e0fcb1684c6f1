package com.nornevel.engine2d.framework.view;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A view built around one root actor.
 */
public abstract class AbstractView extends View {

	protected abstract Actor getRootElement();

	/**
	 * Takes the root actor off the stage; call it only after dispaly.
	 */
	public void remove() {
		getRootElement().remove();
	}

}
