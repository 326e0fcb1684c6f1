/*
 * Shows a "LEVEL UP" text view over the acting Person on the stage. The view is created on the
 * first run, positioned, and then the command removes itself.
 */
package com.obdarex.robinso.screen.island.hero.action;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.island.ui.messages.TextMessageView;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;

public class NewLevelAnimationAction extends ActionObjectCommand {

	@Wire
	private MapService mapService;

	@Wire
	private Stage stage;

	private TextMessageView textMessageView;

	/**
	 * This flag guards the one-time creation, so a repeated execute would not stack another view.
	 */
	private boolean inited;

	public NewLevelAnimationAction() {
		// This wires mapService and stage; stage must be set before the first execute builds the
		// view.
		ApplicationContext.inject(this);
	}

	@Override
	public void execute(float delta) {

		Person actionObject = (Person) getActionObject();

		if (!inited) {
			textMessageView = new TextMessageView(actionObject);
			textMessageView.dispaly(stage);
			textMessageView.setText("LEVEL UP");
			inited = true;

		}

		textMessageView.updatePosition(stage);

		remove();
	}
}
