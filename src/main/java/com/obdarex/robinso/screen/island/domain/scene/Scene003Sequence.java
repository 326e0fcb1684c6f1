/*
 * Runs the scene where the boss ghost congratulates the hero and sends them on to the caves.
 * execute, guarded by started, places the ghost above the hero and gives two fixed lines to the
 * dialog service with a command that removes the ghost. That removal carries the changeMapToCaves
 * command, which subscribes to map-change events, requests caves2 and starts the first cave scene
 * on the first map change it sees.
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
import com.obdarex.robinso.screen.island.utils.EventFactory;
import com.obdarex.robinso.service.event.EventService;
import com.obdarex.robinso.tool.Logger;
import com.obdarex.robinso.tool.mvc.Command;
import com.nornevel.bus.Event;
import com.nornevel.bus.EventSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Scene003Sequence extends SceneSequence {

	private boolean started;

	private EventService eventService;

	private SceneManager sceneManager;

	private GameService gameService;

	private MapService mapService;

	private ObjectFactoryService objectService;

	private PersonViewService personViewService;

	private DialogService dialogService;

	@Override
	public void execute() {
		// A second guard besides run's executed flag, so a direct call to execute also builds the
		// scene only once.
		if (!started) {
			started = true;

			final List<String> text = new ArrayList<>();
			text.addAll(Arrays.asList("You founded passage.", "You proved that you can really do it .. hihihi"));

			final Person createBossGhost = objectService.createBossGhost();
			mapService.addPerson(createBossGhost);
			Hero hero = gameService.getHero();

			Vector2 heroPos = hero.getPos();
			// over hero
			createBossGhost.setPos(heroPos.x, heroPos.y + 70);

			Command<Object> command = new Command<Object>() {

				@Override
				public boolean execute(Object object) {
					personViewService.removeBoss(createBossGhost, changeMapToCaves());
					return false;
				}

			};
			this.dialogService.speak(text, command);
		}
	}

	private Command<Object> changeMapToCaves() {

		return new Command<Object>() {

			@Override
			public boolean execute(Object object) {

				// The subscription comes before the change request, so a map-changed event raised
				// during that request is already heard.
				eventService.subscribe(EventFactory.MapChangedEvent.class, new EventSubscriber() {

					private boolean executed;

					@Override
					public void inform(Event event) {
						Logger.i(Scene003Sequence.this, "a " + executed);
						// Only the first map-changed event starts FIRST_CAVE_SCENE; later ones are
						// only logged.
						if (!executed) {
							executed = true;
							sceneManager.executeScene(SceneManager.FIRST_CAVE_SCENE);
						}
					}

				});
				eventService.inform(EventFactory.changeMap("map/caves2.tmx"));

				return false;
			}
		};
	}

}
