/*
 * Plays the cave mission briefing and then places the diamond. execute starts the theme, reads
 * four missionInCaves lines and places a new ghost above the hero. The dialog's command removes
 * the ghost, resumes the game and calls createObje. createObje queues a per-frame engine command
 * that waits until caves2 is the current map, adds one diamond through the factory and then
 * removes itself.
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
import com.obdarex.robinso.tool.Logger;
import com.obdarex.robinso.tool.mvc.Command;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.engine.ActionCommand;
import com.nornevel.engine2d.map.MapManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Cave mission scene: music plus four briefing lines from the boss ghost. After the dialog the
 * ghost is removed, the game runs again, and a diamond is placed once the caves map is current.
 */
public class Scene005Sequence extends SceneSequence {

	/**
	 * Creates the diamond; the ghost comes from objectService.
	 */
	private ObjectFactoryService objectFactoryService;

	private ObjectFactoryService objectService;

	private MapService mapService;

	private GameService gameService;

	private DialogService dialogService;

	private PersonViewService personViewService;

	private MusicController musiController;

	@Override
	public void execute() {
		Logger.i(this, "currentMap" + MapManager.getCurrentMapPath());
		musiController.runMusic("music/slow_melancholic_theme_c64_style.ogg");

		final List<String> text = new ArrayList<>();
		String msgMissionInCaves1 = Messages.getString("boss1.missionInCaves.1");
		String msgMissionInCaves2 = Messages.getString("boss1.missionInCaves.2");
		String msgMissionInCaves3 = Messages.getString("boss1.missionInCaves.3");
		String msgMissionInCaves4 = Messages.getString("boss1.missionInCaves.4");
		text.addAll(Arrays.asList(msgMissionInCaves1, msgMissionInCaves2, msgMissionInCaves3, msgMissionInCaves4));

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
				// The diamond poll starts only after the ghost is removed and the game is running
				// again.
				createObje();
				return false;
			}

		};
		this.dialogService.speak(text, command);

	}

	/**
	 * Awaiting for cave to show diamond object
	 */
	private void createObje() {
		GameEngine.addCommand(new ActionCommand() {

			@Override
			public void execute(float delta) {

				// Checked each frame; if caves2 is already current, the diamond is placed on the
				// first frame and the poll ends.
				if (isCave()) {
					createDiamond();
					// Removing the command right after placing keeps it to one diamond per call of
					// createObje.
					remove();
				}

			}
		});

	}

	private boolean isCave() {
		return "map/caves2.tmx".equals(MapManager.getCurrentMapPath());
	}

	private void createDiamond() {
		// The factory chooses the diamond's position; the log reports it.
		GameObject go = objectFactoryService.create(GameObjectType.DIAMOND);
		mapService.addGameObject(go);

		Logger.i(this, "added DiamondObject" + go.getPos().x + " y " + go.getPos().y);
	}

}
