/*
 * Turns game events from the event service into actions on the game and map services. init
 * subscribes this bean to five event types, and inform dispatches each one: an added object that
 * is Temporary gets a removal timer, night posts a message and spawns monsters, day removes them,
 * and pause and continue stop or resume the game. MapController calls handleMapChange during a map
 * switch so monsters are cleared when the hero enters the home map. The nested CreateObjectCommand
 * forwards a fixed object type to UiController.
 */
package com.obdarex.robinso.screen.island.controller;

import com.obdarex.robinso.screen.island.domain.Temporary;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.island.utils.EventFactory;
import com.obdarex.robinso.service.event.EventService;
import com.obdarex.robinso.tool.mvc.Command;
import com.obdarex.robinso.tool.mvc.Controller;
import com.nornevel.bus.Event;
import com.nornevel.bus.EventSubscriber;
import com.nornevel.di.Bean;
import com.nornevel.di.Init;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.engine.ActionCommand;
import com.nornevel.engine2d.tools.TimeHelper;

@Bean
public class GameController extends Controller implements EventSubscriber {

    private EventService eventService;
    private GameService gameService;
    private MapService mapService;

    /**
     * Each type subscribed here is one that inform handles, so adding a branch to inform also
     * needs a matching subscription here.
     */
    @Init
    protected void init() {
        eventService.subscribe(EventFactory.AddedObjectEvent.class, this);
        eventService.subscribe(EventFactory.ChangedToNightEvent.class, this);
        eventService.subscribe(EventFactory.ChangedToDayEvent.class, this);
        eventService.subscribe(EventFactory.PauseGameEvent.class, this);
        eventService.subscribe(EventFactory.ContinueGameEvent.class, this);
    }

    @Override
    public void inform(Event event) {
        if (event instanceof EventFactory.AddedObjectEvent) {
            handleAddedObject(((EventFactory.AddedObjectEvent) event).getGameObj());
        } else if (event instanceof EventFactory.ChangedToNightEvent) {
            eventService.inform(EventFactory.message("It's getting dark.."));
            addMonsters();
        } else if (event instanceof EventFactory.ChangedToDayEvent) {
            removeMonsters();
        } else if (event instanceof EventFactory.PauseGameEvent) {
            gameService.pauseGame();
        } else if (event instanceof EventFactory.ContinueGameEvent) {
            gameService.runGame();
        }
    }

    private void removeMonsters() {
        gameService.removeMonsters();
    }

    private void addMonsters() {
        gameService.addMonsters();
    }

    /**
     * Objects that are not Temporary are ignored. For a Temporary object, a timer is built from
     * its getTime value and an engine command polls it every frame. Once the timer runs out, the
     * object is taken off the map and the command unregisters itself with remove(), so each object
     * holds a command only until it expires.
     */
    private void handleAddedObject(final GameObject gameObj) {
        if (gameObj instanceof Temporary) {
            final Temporary temporary = (Temporary) gameObj;
            final TimeHelper timeHelper = new TimeHelper(0, temporary.getTime(), 0);
            GameEngine.addCommand(new ActionCommand() {

                @Override
                public void execute(float delta) {
                    if (timeHelper.isTimeout(false)) {
                        mapService.remove(gameObj);
                        remove();
                    }
                }
            });
        }
    }

    /**
     * Only the exact path map/home1.tmx clears monsters; any other path, null included, leaves
     * them in place.
     */
    public void handleMapChange(String path) {
        if ("map/home1.tmx".equals(path)){
            removeMonsters();
        }
    }

    public static final class CreateObjectCommand implements Command<String> {

        private final GameObjectType type;
        private final UiController controller;

        public CreateObjectCommand(GameObjectType type, UiController controller) {
            this.type = type;
            this.controller = controller;
        }

        /**
         * The input string is ignored. The type fixed at construction goes to
         * UiController.createAction, and the method returns false.
         */
        @Override
        public boolean execute(String object) {
            controller.createAction(type);
            return false;
        }
    }

}
