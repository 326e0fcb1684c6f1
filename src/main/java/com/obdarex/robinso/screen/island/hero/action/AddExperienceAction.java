/*
 * Grants a killed monster's experience to the hero. It first queues a floating message, either
 * "Level Up!!" or "<n>exp", and then passes the amount to CharacterDevelopmentService, which
 * updates the details and applies level-ups. The command runs once and removes itself.
 */
package com.obdarex.robinso.screen.island.hero.action;

import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.island.domain.monster.MonsterDetails;
import com.obdarex.robinso.screen.island.hero.service.CharacterDevelopmentService;
import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;
import com.obdarex.robinso.tool.Colors;

public class AddExperienceAction extends ActionObjectCommand {

	@Wire
	private CharacterDevelopmentService service;

	private final MonsterObject monster;

	public AddExperienceAction(MonsterObject monster) {

		this.monster = monster;

		// This fills the @Wire service field, which must be set before execute runs.
		ApplicationContext.inject(this);
	}

	@Override
	public void execute(float delta) {

		// If the target is not a Hero or the monster is null, nothing is granted, but the command
		// is still removed.
		if (getActionObject() instanceof Hero && monster != null) {
			Hero hero = (Hero) getActionObject();
			PersonDetails details = hero.getDetails();
			MonsterDetails monsterDetails = monster.getMonsterDetails();
			int monsterExperienceAfterKill = monsterDetails.getExperience();

			// The check uses the total before addExperience and a strict greater-than, as the
			// service does. For example, with 90 experience, a 10-point monster and a threshold of
			// 100, the sum 100 is not above 100, so "10exp" is shown.
			if (details.getExperience() + monsterExperienceAfterKill > details.getNextLevelExperience()) {
				// new level
				hero.action(new ShowHeroMessage("Level Up!!", Colors.BLUE_LIGHT, 0.5f), true);
			} else {
				hero.action(new ShowHeroMessage(monsterExperienceAfterKill + "exp", Colors.ORANGE), true);
			}

			service.addExperience(monsterExperienceAfterKill);

		}

		remove();
	}
}
