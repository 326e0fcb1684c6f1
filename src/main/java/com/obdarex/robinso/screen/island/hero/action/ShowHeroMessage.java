/*
 * Floats a short colored label above the hero. The label is built on the single run, follows the
 * hero every frame, and is faded in, held, faded out and removed by scene2d actions. The command
 * removes itself at once, so the label's lifetime belongs to those stage actions.
 */
package com.obdarex.robinso.screen.island.hero.action;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.ui.FontSize;
import com.obdarex.robinso.screen.ui.UiFactory;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.domain.ActionObject;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;

public class ShowHeroMessage extends ActionObjectCommand {

	@Wire
	private Stage stage;

	private Label label;

	private final String message;

	private final Color color;

	/**
	 * This is the extra hold in seconds between fade-in and fade-out; it stays 0 with the
	 * two-argument constructor.
	 */
	private float delay = 0;

	public ShowHeroMessage(String message, Color color) {

		this.message = message;
		this.color = color;
		// Fills the @Wire stage after the fields are set.
		ApplicationContext.inject(this);

	}

	public ShowHeroMessage(String message, Color color, float delay) {
		this(message, color);
		this.delay = delay;
	}

	@Override
	public void execute(float delta) {

		ActionObject actionObject = getActionObject();
		// Targets that are not a Hero get no label.
		if (actionObject instanceof Hero) {
			init(actionObject);

		}

		remove();
	}

	private void init(ActionObject actionObject) {

		final Hero hero = (Hero) actionObject;

		float fontSize = FontSize.smallSize();
		label = UiFactory.createLabel(message, fontSize);
		label.setColor(color);
		label.setWrap(true);
		// Returning false keeps this action running forever, so the label is placed 48 units above
		// the hero on every stage act until removeActor detaches it.
		label.addAction(Actions.forever(new Action() {

			@Override
			public boolean act(float delta) {
				Vector2 pos = hero.getPos();
				label.setPosition(pos.x, pos.y + 48);
				return false;
			}
		}));

		// The timeline is hidden and transparent, shown, faded in over 0.5 s, held for delay,
		// faded out over 0.4 s, then removed. With the level-up delay of 0.5, the label is visible
		// for about 1.4 s.
		label.addAction(Actions.sequence(Actions.hide(), Actions.alpha(0), Actions.show(), Actions.alpha(1, 0.5f),
				Actions.delay(delay), Actions.parallel(Actions.alpha(0, 0.4f)), Actions.removeActor()));

		stage.addActor(label);

	}

}
