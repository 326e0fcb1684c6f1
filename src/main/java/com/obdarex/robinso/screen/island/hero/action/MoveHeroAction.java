/*
 * Puts the hero back into NORMAL through AbstractStateAction, as WorkAction does when its bar
 * finishes.
 */
package com.obdarex.robinso.screen.island.hero.action;

import com.obdarex.robinso.screen.island.domain.PersonDetails;

/**
 * Default hero action
 * 
 */
public class MoveHeroAction extends AbstractStateAction {

    @Override
    protected PersonDetails.PersonDetailsState getState() {

        return PersonDetails.PersonDetailsState.NORMAL;
    }

}
