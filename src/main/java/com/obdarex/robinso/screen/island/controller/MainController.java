/*
 * Starts the island screen once. It builds MainView for the hero and map service, routes input,
 * generates the map and places the player, then starts the UI, time, music and scene controllers
 * in that order. Two per-frame engine commands are registered: one renders the view, and one acts
 * and draws the stage. After startup the initial map path is stored and announced as a map-changed
 * event, and two animation textures are preloaded. An OpenStartScreenEvent switches the game to
 * the start screen.
 */
package com.obdarex.robinso.screen.island.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obdarex.robinso.RobinsoApplication;
import com.obdarex.robinso.screen.island.MainView;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.island.utils.EventFactory;
import com.obdarex.robinso.screen.startup.StartScreen;
import com.obdarex.robinso.service.event.EventService;
import com.obdarex.robinso.tool.mvc.Controller;
import com.nornevel.bus.Event;
import com.nornevel.di.Init;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.engine.InstantCommand;
import com.nornevel.engine2d.map.MapManager;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.game.screen.GameScreen;

public class MainController extends Controller {

    private MainView view;
    private MapService service;
    private UiController uiController;
    private GameService gameService;
    private SceneManager sceneManager;
    private MusicController musicController;
    @Wire
    private RobinsoApplication ga;
    private TimeController timeController;
    private EventService eventService;

    @Init
    public void init() {
        eventService.subscribe(EventFactory.OpenStartScreenEvent.class, this);
    }

    public void run(final Stage stage) {
        // The view doubles as the started flag. A second call with any stage does nothing, so
        // input and engine commands are not registered twice.
        if (view == null) {//only once
            view = new MainView(this, gameService.getHero(), service);
            view.setMapPath(gameService.getMapPath());
            registerInput(stage);
            view.dispaly(stage);

            GameEngine.addCommand(new InstantCommand() {
                @Override
                public void execute(float delta) {
                    view.render(delta);
                }
            });

            service.generateMap();
            service.setPlayer();
            uiController.run(stage);
            timeController.run(stage);
            musicController.run();
            // sceneManager.run trims visited scenes using the saved scene key. This happens before
            // the map-changed event below lets SceneManager and SceneController react to the
            // current map.
            sceneManager.run();
            // The first map is handed on like every later map change.
            gameService.setCurrentMapName(MapManager.getCurrentMapPath());
            eventService.inform(EventFactory.mapChangedTo(MapManager.getCurrentMapPath()));
            GameEngine.addCommand(new InstantCommand() {
                @Override
                public void execute(float delta) {
                    stage.act(delta);
                    stage.draw();
                }
            });

            preLoad();
        }
    }

    private void preLoad() {
        TexturePool.getTexture("pic/animation/zombie_n_skeleton2.png", false);
        TexturePool.getTexture("pic/animation/beetle_black.png", false);
    }

    /**
     * The stage is added first, so libGDX offers each input event to the UI before the view, and
     * the view only gets events the stage did not handle.
     */
    private void registerInput(Stage stage) {
        InputMultiplexer m = new InputMultiplexer();
        m.addProcessor(stage);
        m.addProcessor(view);
        Gdx.input.setInputProcessor(m);

    }

    @Override
    public void dispose() {
        view.dispose();
    }

    public void showControllerView(Vector2 touchCenter) {
        uiController.showController(touchCenter);
    }

    public void hideController() {
        uiController.hideController();
    }

    @Override
    public void inform(Event event) {
        super.inform(event);
        // The start screen is built from the game object held by the GameScreen bean and is opened
        // through that same bean.
        if (event instanceof EventFactory.OpenStartScreenEvent) {
            GameScreen bean = getBean(GameScreen.class);
            bean.open(new StartScreen(bean.getGame()));
        }
    }

    public boolean isGamePaused() {
        return gameService.isGamePaused();
    }
}
