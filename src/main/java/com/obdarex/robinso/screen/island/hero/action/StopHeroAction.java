package com.obdarex.robinso.screen.island.hero.action;

import com.obdarex.robinso.screen.island.domain.PersonDetails;

/**
 * Puts the hero into the standing state.
 * 
 */
public class StopHeroAction extends AbstractStateAction {

	/**
	 * Writes STAND; MoveHeroAction writes NORMAL to undo it.
	 */
	@Override
	protected PersonDetails.PersonDetailsState getState() {

		return PersonDetails.PersonDetailsState.STAND;
	}

}
