/*
 * Links the island HUD view to the game services and the two event channels. init subscribes this
 * controller on EventService for message, dialog, inventory and map-change events, which all
 * arrive in inform, and registers it on EventBus for its @Subscribe method. run builds the UiView
 * and adds an engine command that refreshes the game clock when its timer times out and
 * repositions view elements on every tick. The remaining public methods are callbacks from the
 * view that pass work on to ActionService, EventService or MissionsService. The view is assigned
 * only in run.
 */
package com.obdarex.robinso.screen.island.controller;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.domain.Inventory;
import com.obdarex.robinso.screen.island.menu.event.ShowMainMenu;
import com.obdarex.robinso.screen.island.service.ActionService;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.ui.UiView;
import com.obdarex.robinso.screen.island.ui.event.ViewCompletedEvent;
import com.obdarex.robinso.screen.island.utils.EventFactory;
import com.obdarex.robinso.screen.stage.domain.Mission;
import com.obdarex.robinso.screen.stage.service.MissionsService;
import com.obdarex.robinso.screen.stage.view.controller.MissionAware;
import com.obdarex.robinso.service.event.EventService;
import com.obdarex.robinso.tool.Logger;
import com.obdarex.robinso.tool.mvc.Controller;
import com.nornevel.bus.Event;
import com.nornevel.bus.EventBus;
import com.nornevel.bus.Subscribe;
import com.nornevel.di.Init;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectAction;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.engine.ActionCommand;
import com.nornevel.engine2d.map.GridElement;
import com.nornevel.engine2d.tools.TimeHelper;

import java.util.List;

public class UiController extends Controller implements MissionAware {

    @Wire
    private MissionsService missionsService;

    /**
     * Assigned in run; before that it is null, and only the map-change branch of inform checks for
     * null.
     */
    private UiView view;

    private GameService gameService;

    private ActionService actionService;

    private EventService eventService;

    @Init
    protected void init() {
        eventService.subscribe(EventFactory.MessageEvent.class, this);
        eventService.subscribe(EventFactory.DialogEvent.class, this);
        eventService.subscribe(EventFactory.InventoryChangeEvent.class, this);
        eventService.subscribe(EventFactory.MapChangedEvent.class, this);
        EventBus.subscribe(this);
    }

    public void run(Stage stage) {
        Hero hero = this.gameService.getHero();
        Inventory inventory = this.gameService.getInventory();
        this.view = new UiView(hero, this, inventory);
        view.dispaly(stage);
        // Announced after dispaly so listeners receive the event once the view is on the stage.
        EventBus.inform(new ViewCompletedEvent());
        // The clock is updated and redrawn only on timeouts of this timer, while updatePositions
        // runs on every engine tick.
        final TimeHelper timeHelper = new TimeHelper(0, 1, 0);
        GameEngine.addCommand(new ActionCommand() {

            @Override
            public void execute(float delta) {
                if (timeHelper.isTimeout(true)) {
                    gameService.updateTime();
                    view.updatTimer(gameService.getGameTime());

                }
                view.updatePositions(stage);
            }
        });
    }

    /**
     * Executes the given action on the game object.
     */
    public void executeAction(GridElement element, GameObject go, GameObjectAction action) {
        this.actionService.execute(go, action);
        // Sent on EventBus, which reaches updateInventoryAndStats through the EventBus.subscribe
        // in init, so the header reflects what the action consumed or produced.
        EventBus.inform(EventFactory.inventoryChanged());
    }

    @Subscribe
    public void updateInventoryAndStats(EventFactory.InventoryChangeEvent ev) {
        this.view.updateGameHeader(this.gameService.getHero(), this.gameService.getInventory());
    }

    /**
     * Uses separate instanceof checks, one for each subscribed event class. On a map change the
     * build menu is shown only for the home map path and hidden for every other path.
     */
    @Override
    public void inform(Event event) {
        if (event instanceof EventFactory.MessageEvent) {
            this.view.heroSpeak(((EventFactory.MessageEvent) event).getMessage());
        }
        if (event instanceof EventFactory.DialogEvent) {
            // show dialog window with message
            this.view.dialogMessage(((EventFactory.DialogEvent) event).getMessage());
        }
        if (event instanceof EventFactory.MapChangedEvent && this.view != null) {
            if (((EventFactory.MapChangedEvent) event).getPath().equals("map/home1.tmx")) {
                this.view.showBuildMenu();
            } else {
                this.view.hideBuildMenu();
            }
        }
    }

    public void showController(Vector2 touchCenter) {
        this.view.showControllerAt(touchCenter);

    }

    public void hideController() {
        this.view.hideController();
    }

    public void createAction(GameObjectType type) {
        Logger.i(this, "clicked createAction: " + type);
        this.actionService.createAction(type);
    }

    public List<GameObjectAction> getActions(String objectName) {
        return this.actionService.getActions(objectName);
    }

    /**
     * Pauses the game before asking for the main menu, so the game is paused before the menu is
     * shown.
     */
    public void showMenu() {
        eventService.inform(EventFactory.pauseGame());
        eventService.inform(new ShowMainMenu());
    }

    /**
     * MissionAware callback: returns whatever mission MissionsService reports as current.
     */
    @Override
    public Mission getMission() {
        return this.missionsService.getCurrentMission();
    }

}
