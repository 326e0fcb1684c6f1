/*
 * Adds experience to the hero's details and applies as many level-ups as the new total allows.
 */
package com.obdarex.robinso.screen.island.hero.service;

import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.island.service.GameService;
import com.nornevel.di.annotation.Wire;

public class CharacterDevelopmentService {

	@Wire
	private GameService gameService;

	public void addExperience(int experience) {
		Hero hero = gameService.getHero();
		PersonDetails details = hero.getDetails();
		details.addExperience(experience);

		// A loop lets one large gain cross several thresholds; because the comparison is strict,
		// landing exactly on the threshold does not level up.
		while (details.getExperience() > details.getNextLevelExperience()) {
			details.levelUp();

		}
	}
}
