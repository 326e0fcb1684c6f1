/*
 * Triggers the new-game scene when the hero arrives on the island map. It listens for map-changed
 * events and asks SceneManager to run NEW_GAME_SCENE only when the path is DEFAULT_MAP, the
 * navigation has no entry for the home map, and the game mode is NEW.
 */
package com.obdarex.robinso.screen.island.controller;

import com.obdarex.robinso.screen.island.service.GameMode;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.utils.EventFactory;
import com.obdarex.robinso.service.event.EventService;
import com.obdarex.robinso.tool.mvc.Controller;
import com.nornevel.bus.Event;
import com.nornevel.di.Init;
import com.nornevel.engine2d.GameApplication;
import com.nornevel.engine2d.map.NavigationManager;

public class SceneController extends Controller {


    private EventService eventService;
    GameApplication ga;
    GameService gameService;
    NavigationManager nav;
    SceneManager sceneManager;

    @Init
    private void init() {
        eventService.subscribe(EventFactory.MapChangedEvent.class, this);
    }

    @Override
    public void inform(Event event) {
        super.inform(event);
        if (event instanceof EventFactory.MapChangedEvent) {
            executeScene((((EventFactory.MapChangedEvent) event).getPath()));
        }
    }

    /**
     * This is only when the first time the character arrives to the map
     */
    private void executeScene(String path) {
        // Once the navigation holds a key for map/home1.tmx, returning to the island no longer
        // queues the scene.
        if (path.equals(MapController.DEFAULT_MAP)) {
            if (!nav.containsKey(MapController.MAP_HOME1_TMX)) {
                if (ga.getGameMode().equals(GameMode.NEW)) {
                    sceneManager.executeScene(SceneManager.NEW_GAME_SCENE);
                }
            }
        }
    }
}
