package com.nornevel.engine2d.framework.listener;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click listener for actors: onClick runs when a touch goes down and up on the actor.
 */
public abstract class OnClickListener extends ClickListener {

	/**
	 * Passed to onClick; it carries nothing yet.
	 */
	public static class ClickInfo {
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		onClick(new ClickInfo());
	}

	public abstract void onClick(ClickInfo clickInfo);

}
