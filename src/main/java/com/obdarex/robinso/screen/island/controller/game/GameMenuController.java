/*
 * Shows and hides the in-game menu. A ShowMainMenu event adds an engine command that repositions
 * the menu on every tick and displays it the first time its timer times out, then removes itself.
 * The menu is hidden by continueGame, by saveState through continueGame, or when a
 * ContinueGameEvent arrives through inform. The view is created in init, before any of these run.
 */
package com.obdarex.robinso.screen.island.controller.game;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obdarex.robinso.screen.island.menu.event.ShowMainMenu;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.db.GameDataService;
import com.obdarex.robinso.screen.island.ui.GameMenuView;
import com.obdarex.robinso.screen.island.utils.EventFactory;
import com.obdarex.robinso.service.event.EventService;
import com.obdarex.robinso.tool.mvc.Controller;
import com.nornevel.bus.Event;
import com.nornevel.bus.Subscribe;
import com.nornevel.di.Init;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.engine.ActionCommand;
import com.nornevel.engine2d.tools.TimeHelper;

/**
 * Controller that draws Main menu while game is running.
 */
public class GameMenuController extends Controller {
    private GameMenuView menuView;

    private GameService gameService;

    private EventService eventService;

    private GameDataService gameDataService;

    @Init
    void init() {
        this.menuView = new GameMenuView(this);
        this.eventService.subscribe(EventFactory.ContinueGameEvent.class, this);
    }

    @Override
    public void inform(Event event) {
        // Lets the base controller handle the event first, then hides the menu on a continue
        // event.
        super.inform(event);
        if (event instanceof EventFactory.ContinueGameEvent) {
            hideMenu();
        }
    }

    /**
     * Hides the menu.
     */
    private void hideMenu() {
        this.menuView.setVisible(false);
    }

    @Subscribe
    public void showMenu(ShowMainMenu event) {
        final Stage stage = this.getBean(Stage.class);
        // Display is delayed until this timer first times out. remove() then drops the command, so
        // each request displays the menu once.
        final TimeHelper timeHelper = new TimeHelper(0, 0, 500);
        GameEngine.addCommand(new ActionCommand() {
            @Override
            public void execute(float delta) {
                menuView.updatePosition(stage);
                if (timeHelper.isTimeout()) {
                    menuView.dispaly(stage);
                    remove();
                }
            }
        });

    }

    /**
     * Hides the menu here and also broadcasts continue so other listeners, such as the paused
     * game, can resume.
     */
    public void continueGame() {
        this.menuView.setVisible(false);
        this.eventService.inform(EventFactory.continueGame());
    }

    /**
     * Exit game and go to main menu
     */
    public void exitToMainMenu() {
        this.eventService.inform(EventFactory.openStartScreen());
    }

    /**
     * Save game and continue without go to main menu
     */
    public void saveState() {
        // Saves first so the stored game reflects the paused state, then resumes exactly as
        // continueGame does.
        this.gameDataService.saveCurrentGame();
        continueGame();
    }

}
