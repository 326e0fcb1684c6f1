/*
 * Builds the ghost's lines from one message split on colons and places the ghost 70 above the
 * hero. It then passes the dialog service a command that removes the ghost and resumes the game.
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
import com.obdarex.robinso.service.event.EventService;
import com.obdarex.robinso.tool.Logger;
import com.obdarex.robinso.tool.mvc.Command;
import com.nornevel.engine2d.map.MapManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * First cave scene. The boss ghost speaks over the hero and is removed when the dialog closes,
 * and the game runs again. Nothing further is chained.
 */
public class Scene004Sequence extends SceneSequence {

	private MapService mapService;

	private GameService gameService;

	private PersonViewService personViewService;

	private ObjectFactoryService objectService;

	private DialogService dialogService;

	private EventService eventService;

	private MusicController musiController;

	private boolean scenes;

	@Override
	public void execute() {

		Logger.i(this, "currentMap" + MapManager.getCurrentMapPath());

		final List<String> text = new ArrayList<>();
		// Each colon-separated part becomes one line: a message "a:b:c" gives three lines, and one
		// without a colon gives one line.
		text.addAll(Arrays.asList(Messages.getString("boss1.firstCaveScene").split(":")));

		final Person createBossGhost = objectService.createBossGhost();
		mapService.addPerson(createBossGhost);
		Hero hero = gameService.getHero();

		Vector2 heroPos = hero.getPos();
		// over hero
		createBossGhost.setPos(heroPos.x, heroPos.y + 70);

		Command<Object> command = new Command<Object>() {

			@Override
			public boolean execute(Object object) {
				// The ghost is removed before the game runs again. Unlike Scene000Sequence's
				// command, this one starts no next scene.
				personViewService.removeBoss(createBossGhost);
				gameService.runGame();
				return false;
			}

		};
		this.dialogService.speak(text, command);

	}

}
