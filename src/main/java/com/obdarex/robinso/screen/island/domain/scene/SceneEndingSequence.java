/*
 * Plays the ending: a new theme, three ending lines from a boss ghost placed above the hero, then
 * removal of both characters and the credits. The dialog's command removes the ghost, then removes
 * the hero through the same removeBoss call, with openCredits as its follow-up command.
 * openCredits opens a CreditScreen built from gameScreen's game.
 */
package com.obdarex.robinso.screen.island.domain.scene;

import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.screen.island.controller.MusicController;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.island.service.ObjectFactoryService;
import com.obdarex.robinso.screen.island.service.view.DialogService;
import com.obdarex.robinso.screen.island.service.view.PersonViewService;
import com.obdarex.robinso.screen.island.ui.Messages;
import com.obdarex.robinso.screen.startup.CreditScreen;
import com.obdarex.robinso.tool.Logger;
import com.obdarex.robinso.tool.mvc.Command;
import com.nornevel.engine2d.map.MapManager;
import com.nornevel.game.screen.GameScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SceneEndingSequence extends SceneSequence {

	private MapService mapService;

	private GameService gameService;

	private PersonViewService personViewService;

	private ObjectFactoryService objectService;

	private DialogService dialogService;

	private MusicController musiController;

	/**
	 * Needed by openCredits, both for the game and for the screen switch.
	 */
	GameScreen gameScreen;

	@Override
	public void execute() {
		Logger.i(this, "currentMap" + MapManager.getCurrentMapPath());
		musiController.runMusic("music/Small_Sleepy_Town_0.mp3");
		final List<String> text = new ArrayList<>();
		String msgEnding1 = Messages.getString("boss1.ending.1");
		String msgEnding2 = Messages.getString("boss1.ending.2");
		String msgEnding3 = Messages.getString("boss1.ending.3");
		text.addAll(Arrays.asList(msgEnding1, msgEnding2, msgEnding3));

		final Person createBossGhost = objectService.createBossGhost();
		mapService.addPerson(createBossGhost);
		Hero hero = gameService.getHero();

		Vector2 heroPos = hero.getPos();
		// over hero
		createBossGhost.setPos(heroPos.x, heroPos.y + 70);

		Command<Object> command = new Command<Object>() {

			@Override
			public boolean execute(Object object) {
				personViewService.removeBoss(createBossGhost);
				// The hero is fetched again here, when the command runs, not when execute ran.
				Hero hero = gameService.getHero();
				// The hero goes through removeBoss like the ghost, and only this call carries the
				// credits command.
				personViewService.removeBoss(hero, openCredits());
				return false;
			}

		};
		this.dialogService.speak(text, command);

	}

	private Command<Object> openCredits() {

		return new Command<Object>() {

			@Override
			public boolean execute(Object object) {
				gameScreen.open(new CreditScreen(gameScreen.getGame()));
				return false;
			}
		};
	}
}
