/*
 * Runs the island's timed world updates from one game-engine command that run registers. The
 * command starts only once, however often run is called. On each engine tick, and only while the
 * island or caves map is loaded and the game is running, it advances the day/night cycle, raises
 * hunger, regrows harvested objects and raises difficulty, each when its own timer times out. The
 * timers are created in run, so runTimerActions depends on run having been called first. Island
 * and cave regrowth share recoverFieldsTimer, with a different set of object types for each map.
 */
package com.obdarex.robinso.screen.island.controller;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obdarex.robinso.screen.island.controller.time.DayNightManager;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.ui.Messages;
import com.obdarex.robinso.screen.island.utils.EventFactory;
import com.obdarex.robinso.service.event.EventService;
import com.obdarex.robinso.tool.mvc.Controller;
import com.nornevel.di.Bean;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.engine.ActionCommand;
import com.nornevel.engine2d.map.MapManager;
import com.nornevel.engine2d.tools.PeriodTimeHelper;
import com.nornevel.engine2d.tools.TimeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Bean
public class TimeController extends Controller {
    /**
     * Makes run idempotent: a second call would otherwise replace the timers and add a second
     * engine command, so every timed effect would run twice per tick.
     */
    private boolean allreadyRuning;

    private TimeHelper decreasePersonStatsTimer;

    private TimeHelper recoverFieldsTimer;

    private TimeHelper levelTimer;

    private GameService gameService;

    private EventService evService;

    private MapManager mapManager;

    private DayNightManager dayNightManager;

    public void run(Stage stage) {
        if (!allreadyRuning) {
            allreadyRuning = true;
            decreasePersonStatsTimer = new TimeHelper(0, 30, 0);
            recoverFieldsTimer = new TimeHelper(1, 60, 0);
            levelTimer = new TimeHelper(2, 0, 0);
            // DayNightManager.isTimeout reads this timer directly, so the day/night cycle cannot
            // be checked before this assignment.
            dayNightManager.setTimer(new PeriodTimeHelper(60000, 500, 1f, 0.3f));
            GameEngine.addCommand(new ActionCommand() {
                @Override
                public void execute(float delta) {
                    runTimerActions();
                }
            });
        }

    }

    /**
     * Chosen by map path; on any other map, or when the game is not running, none of the timers
     * are checked.
     */
    private void runTimerActions() {
        if (mapManager.isMap("map/island.tmx") && gameService.isGameRuning()) {
            dayNight();
            hungerDecrease();
            recoverFields();
            riseLevel(20);
        } else if (mapManager.isMap("map/caves2.tmx") && gameService.isGameRuning()) {
            dayNight();
            hungerDecrease();
            recoverFieldsCave();
            riseLevel(30);
        }

    }

    /**
     * The cap passed on depends on the map: runTimerActions passes 20 on the island and 30 in the
     * caves.
     */
    private void riseLevel(int limitLevel) {
        if (levelTimer.isTimeout(true)) {
            gameService.increaseDificultLevel(limitLevel);
        }
    }

    private void dayNight() {
        if (dayNightManager.isTimeout()) {
            dayNightManager.update();
        }

    }

    /**
     * Builds a fresh list and map for each timeout: the list holds cave flowers and fallen trees,
     * and the map pairs each low stalactite type with its high form, for recoverAll to use.
     */
    private void recoverFieldsCave() {
        if (recoverFieldsTimer.isTimeout(true)) {
            List<GameObjectType> change = new ArrayList<>();
            change.add(GameObjectType.CAVE_FLOWER);
            change.add(GameObjectType.FALLEN_TREE);

            Map<GameObjectType, GameObjectType> goty = new HashMap<>();
            goty.put(GameObjectType.IRON_STALACTITE_LOW, GameObjectType.IRON_STALACTITE_HIGH);
            goty.put(GameObjectType.ROCK_STALACTITE_LOW, GameObjectType.ROCK_STALACTITE_HIGH);

            gameService.recoverAll(change, goty);
        }
    }

    /**
     * Same as the cave version but for the island: fallen trees in the list, and empty strawberry
     * bushes paired with bushes that have strawberries.
     */
    private void recoverFields() {
        if (recoverFieldsTimer.isTimeout(true)) {
            List<GameObjectType> change = new ArrayList<>();
            change.add(GameObjectType.FALLEN_TREE);
            Map<GameObjectType, GameObjectType> goty = new HashMap<>();
            goty.put(GameObjectType.BUSH_WITHOUT_STRAWBERRIES, GameObjectType.BUSH_WILD_STRAWBERRIES);
            gameService.recoverAll(change, goty);
        }
    }

    /**
     * Each timeout adds 15 hunger; the hungry message is sent whenever the result is 80 or more
     * (e.g. 70 rises to 85 and triggers it), so it repeats on later timeouts while hunger stays
     * that high. The inventory-changed event is sent on every timeout so the stats header shows
     * the new hunger.
     */
    private void hungerDecrease() {
        // Decrease person stats timer
        if (decreasePersonStatsTimer.isTimeout(true)) {
            PersonDetails details = gameService.getPersonDetails();
            details.addHunger(15);
            if (details.getHunger() >= 80) {
                this.evService.inform(EventFactory.message(Messages.getString("Hero.imHungry")));
            }
            this.evService.inform(EventFactory.inventoryChanged());
        }

    }
}
