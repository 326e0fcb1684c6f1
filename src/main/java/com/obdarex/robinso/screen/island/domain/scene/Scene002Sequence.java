package com.obdarex.robinso.screen.island.domain.scene;

import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.island.service.ObjectFactoryService;
import com.obdarex.robinso.service.event.EventService;
import com.obdarex.robinso.tool.Logger;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.engine.ActionCommand;
import com.nornevel.engine2d.map.MapManager;

/**
 * Polls every frame until the island map is current. It then adds one cave exit, runs the game
 * again and stops polling.
 */
public class Scene002Sequence extends SceneSequence {

	EventService eventService;

	GameService gs;

	private MapService mapService;

	private ObjectFactoryService objectFactoryService;

	@Override
	public void execute() {
		GameEngine.addCommand(new ActionCommand() {

			@Override
			public void execute(float delta) {
				if (isIlandMap()) {
					createMapExit();
					// The last step of the island's scene, so the game runs again as after the intro.
					gs.runGame();
					// Removing the command right after creation keeps later frames from adding
					// another exit.
					remove();
				}
			}

		});
	}

	private boolean isIlandMap() {
		return "map/island.tmx".equals(MapManager.getCurrentMapPath());
	}

	private void createMapExit() {
		GameObject go = objectFactoryService.create(GameObjectType.CAVE_EXIT);
		mapService.addGameObject(go);

		Logger.i(this, "added Cave Exit" + go.getPos().x + " y " + go.getPos().y);
	}

}
