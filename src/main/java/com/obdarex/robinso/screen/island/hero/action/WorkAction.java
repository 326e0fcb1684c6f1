/*
 * Starts a two-second work period for the hero taken from GameService, whatever object this
 * command is attached to. It stops the hero's direction and queues a work bar. When the bar
 * finishes, it runs the optional callback and returns the hero to NORMAL through MoveHeroAction.
 */
package com.obdarex.robinso.screen.island.hero.action;

import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.monster.action.StopDirectionOnHeroAction;
import com.obdarex.robinso.screen.island.service.GameService;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;
import com.nornevel.engine2d.framework.Command;
import com.nornevel.engine2d.framework.CommandUtils;

public class WorkAction extends ActionObjectCommand {

	/**
	 * The empty default lets the no-argument constructor work without null checks.
	 */
	private Command<Void> callbackAction = CommandUtils.getEmpty();

	public WorkAction() {
		// default
	}

	public WorkAction(Command<Void> command) {
		this.callbackAction = command;
	}

	@Override
	public void execute(float delta) {

		GameService gameService = ApplicationContext.getBean(GameService.class);
		final Hero hero = gameService.getHero();
		hero.action(new StopDirectionOnHeroAction());
		hero.action(new ShowWorkBarAction(0, 2, 0, new Command<Void>() {

			@Override
			public boolean execute(Void value) {
				// The caller's callback runs before the hero's state is reset.
				callbackAction.execute(null);
				hero.action(new MoveHeroAction());
				return false;
			}

		}));

		remove();

	}

}
