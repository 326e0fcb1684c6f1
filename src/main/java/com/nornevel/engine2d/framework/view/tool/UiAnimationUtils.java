package com.nornevel.engine2d.framework.view.tool;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class UiAnimationUtils {

	private UiAnimationUtils() {
	}

	/**
	 * Fades the actor out and in again, one cycle per the given seconds, until its actions are
	 * cleared.
	 */
	public static void blink(Actor actor, float seconds) {
		actor.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(seconds / 2), Actions.fadeIn(seconds / 2))));
	}

}
