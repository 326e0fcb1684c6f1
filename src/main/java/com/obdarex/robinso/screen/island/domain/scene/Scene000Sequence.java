/*
 * Opens the game with the boss ghost's start speech. execute reads six startSequence messages,
 * places a new boss ghost just above the hero on the map, and passes the lines to the dialog
 * service together with a follow-up command. That command removes the ghost, runs the game and
 * starts the new-game scene, so the scene chain continues only through it.
 */
package com.obdarex.robinso.screen.island.domain.scene;

import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.screen.island.controller.SceneManager;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.island.service.ObjectFactoryService;
import com.obdarex.robinso.screen.island.service.view.DialogService;
import com.obdarex.robinso.screen.island.service.view.PersonViewService;
import com.obdarex.robinso.screen.island.ui.Messages;
import com.obdarex.robinso.tool.Logger;
import com.obdarex.robinso.tool.mvc.Command;
import com.nornevel.engine2d.map.MapManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Scene000Sequence extends SceneSequence {

	private MapService mapService;

	private GameService gameService;

	private PersonViewService personViewService;

	private ObjectFactoryService objectService;

	private DialogService dialogService;

	private SceneManager sceneManager;

	@Override
	public void execute() {

		Logger.i(this, "currentMap" + MapManager.getCurrentMapPath());

		final List<String> text = new ArrayList<>();
		String msgStartSeq1 = Messages.getString("boss1.startSequence.1");
		String msgStartSeq2 = Messages.getString("boss1.startSequence.2");
		String msgStartSeq3 = Messages.getString("boss1.startSequence.3");
		String msgStartSeq4 = Messages.getString("boss1.startSequence.4");
		String msgStartSeq5 = Messages.getString("boss1.startSequence.5");
		String msgStartSeq6 = Messages.getString("boss1.startSequence.6");

		// Seven entries: an empty one first, then the six messages in key order.
		text.addAll(Arrays.asList("", msgStartSeq1, msgStartSeq2, msgStartSeq3, msgStartSeq4, msgStartSeq5, msgStartSeq6));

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
				gameService.runGame();
				sceneManager.executeScene(SceneManager.NEW_GAME_SCENE);

				return false;
			}

		};
		this.dialogService.speak(text, command);

	}

}
