/*
 * Switches the game between map files in response to ChangeMapEvent. inform picks the target:
 * entering a hut goes to the home map, an explicit path goes to that path, and a blank path goes
 * back to the map name stored in GameService. changeMap then disposes the old map's objects, loads
 * the new map into the renderer, lets GameController clear monsters, loads objects and places the
 * hero. Finally it publishes a map-changed event, which SceneController and SceneManager listen
 * for.
 */
package com.obdarex.robinso.screen.island.controller;

import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.domain.PersonDb;
import com.obdarex.robinso.domain.save.SaveData;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.map.domain.Map;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.island.utils.EventFactory;
import com.obdarex.robinso.service.event.EventService;
import com.obdarex.robinso.tool.mvc.Controller;
import com.nornevel.bus.Event;
import com.nornevel.bus.EventSubscriber;
import com.nornevel.di.Init;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.OrthoRendererActionCommand;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.map.MapManager;
import com.nornevel.engine2d.map.NavigationManager;

import org.apache.commons.lang.StringUtils;

public class MapController extends Controller implements EventSubscriber {

    public static final String DEFAULT_MAP = "map/island.tmx";
    public static final String MAP_HOME1_TMX = "map/home1.tmx";
    public static final String CAVE_LEVEL_1_MAP = "map/caves2.tmx";
    private MapService objService;
    private MapManager mapManager;
    private NavigationManager navigationManager;
    private GameService gameService;
    private EventService eventService;

    private GameController gameController;
    private MusicController musicController;
    private SceneManager sceneManager;

    @Init
    private void init() {
        eventService.subscribe(EventFactory.ChangeMapEvent.class, this);
    }

    @Override
    public void inform(Event event) {
        if (event instanceof EventFactory.ChangeMapEvent) {
            EventFactory.ChangeMapEvent ev = (EventFactory.ChangeMapEvent) event;
            GameObject gameObj = ev.getGameObj();
            // The current path is stored before leaving, so a later ChangeMapEvent with a blank
            // path returns there. For example, entering a hut on map/island.tmx saves that path
            // and loads map/home1.tmx; leaving with no path then reloads map/island.tmx.
            if (gameObj != null && gameObj.getType().equals(GameObjectType.HUT)) {

                gameService.setCurrentMapName(MapManager.getCurrentMapPath());
                changeMap(MAP_HOME1_TMX);
                musicController.runMusic(MusicController.Song.MUSIC_SMALL_SLEEPY_TOWN_0_MP3);
            } else {
                if (StringUtils.isNotBlank(ev.getMapPath())) {
                    changeMap(ev.getMapPath());
                    gameService.setCurrentMapName(ev.getMapPath());
                } else {
                    changeMap(gameService.getCurrentMapName());
                    musicController.runMusic(MusicController.Song.MUSIC_HAPPY_ADVETURE_MP3);
                }
            }
        }
    }

    private void changeMap(String path) {
        // A blank path is rejected before any object is disposed, so a failed call leaves the
        // current map's objects as they were.
        if (StringUtils.isBlank(path)) {
            throw new IllegalArgumentException("path cannot be empty");
        }

        objService.changeMapDisposeGameObject(path);

        OrthoRendererActionCommand r = GameEngine.getRenderer();
        r.setMap(MapManager.load(path));
        gameController.handleMapChange(path);

        objService.loadObjectIfNeeded(path);

        // Hero placement follows a priority. A start position defined by the loaded map wins.
        // Otherwise, if the navigation has no current hero position, the position from the last
        // save is used, but only when the saved mission's map path equals the map just loaded.
        if (mapManager.hasStartPosition() != null) {
            Vector2 position = mapManager.hasStartPosition();
            gameService.getHero().setPos(position.x, position.y);
        } else {
            NavigationManager navigation = mapManager.getNavigation();
            if (!navigation.hasCurrentHeroPosition()) {
                SaveData lastSave = gameService.getLastSave();
                PersonDb personDbData = lastSave.getPersonDb();
                if (personDbData != null) {
                    Map map = personDbData.getMission().getMap();
                    if (MapManager.getCurrentMapPath().equals(map.getPath())) {
                        Hero hero = gameService.getHero();
                        hero.setPos(personDbData.getX(), personDbData.getY());
                    }
                }
            }
        }
        eventService.inform(EventFactory.mapChangedTo(path));
    }

}
