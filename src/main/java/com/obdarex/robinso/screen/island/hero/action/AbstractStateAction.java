/*
 * Subclasses supply only the target state; execute does the type check, the assignment and the
 * self-removal, so every subclass runs once.
 */
package com.obdarex.robinso.screen.island.hero.action;

import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.nornevel.engine2d.domain.ActionObject;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;

/**
 * Sets the state given by subclasses on the person and removes itself.
 * 
 */
public abstract class AbstractStateAction extends ActionObjectCommand {

	@Override
	public void execute(float delta) {

		ActionObject actionObject = getActionObject();
		// Non-Person objects are skipped, but the command is still removed below, so it does not
		// stay in the queue.
		if (actionObject instanceof Person) {
			Person person = (Person) actionObject;

			person.setState(getState());

		}

		remove();

	}

	/**
	 * This is called at most once per execute, and only for a Person target.
	 */
	protected abstract PersonDetails.PersonDetailsState getState();

}
