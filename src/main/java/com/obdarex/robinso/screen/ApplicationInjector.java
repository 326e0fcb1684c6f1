/*
 * Lists the classes the application container creates for the screens. Audio comes first, then
 * scene, game, map, character, mission, time, event, object, action, inventory, dialog and view
 * services, followed by the engine's NavigationManager and MapManager and the island controllers,
 * with the two database services last. The constructor does all the registration, so a new
 * ApplicationInjector is complete as soon as it exists, and ApplicationContext builds one per
 * context through getInjector.
 */
package com.obdarex.robinso.screen;

import com.obdarex.robinso.screen.island.controller.GameController;
import com.obdarex.robinso.screen.island.controller.MainController;
import com.obdarex.robinso.screen.island.controller.MapController;
import com.obdarex.robinso.screen.island.controller.MusicController;
import com.obdarex.robinso.screen.island.controller.SceneController;
import com.obdarex.robinso.screen.island.controller.SceneManager;
import com.obdarex.robinso.screen.island.controller.TimeController;
import com.obdarex.robinso.screen.island.controller.UiController;
import com.obdarex.robinso.screen.island.controller.game.GameMenuController;
import com.obdarex.robinso.screen.island.controller.time.DayNightManager;
import com.obdarex.robinso.screen.island.hero.service.CharacterDevelopmentService;
import com.obdarex.robinso.screen.island.hero.view.controller.HeroController;
import com.obdarex.robinso.screen.island.inventory.service.InventoryService;
import com.obdarex.robinso.screen.island.mission.MissionController;
import com.obdarex.robinso.screen.island.service.ActionService;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.island.service.ObjectFactoryService;
import com.obdarex.robinso.screen.island.service.db.GameDataService;
import com.obdarex.robinso.screen.island.service.db.GameStoreService;
import com.obdarex.robinso.screen.island.service.view.DialogService;
import com.obdarex.robinso.screen.island.service.view.ObjectViewService;
import com.obdarex.robinso.screen.island.service.view.PersonViewService;
import com.obdarex.robinso.screen.stage.service.MissionsService;
import com.obdarex.robinso.service.event.EventService;
import com.obdarex.robinso.service.sound.SoundService;
import com.nornevel.di.Injector;
import com.nornevel.engine2d.map.MapManager;
import com.nornevel.engine2d.map.NavigationManager;

public class ApplicationInjector extends Injector {
    public ApplicationInjector() {
        // The music controller and sound service come first, ahead of the screen-level classes.
        register(MusicController.class);
        register(SoundService.class);

        register(SceneController.class);
        register(SceneManager.class);
        register(GameMenuController.class);
        register(GameService.class);
        // These two come from the engine library's map package rather than from this application.
        register(NavigationManager.class);
        register(MapManager.class);
        // The character development and mission services sit in the hero and stage packages; the
        // rest of this block are island services or event handling.
        register(CharacterDevelopmentService.class);
        register(MissionsService.class);
        register(DayNightManager.class);
        register(EventService.class);
        register(ObjectFactoryService.class);
        register(MapService.class);
        register(ActionService.class);
        register(MapService.class);
        register(InventoryService.class);
        register(DialogService.class);
        register(PersonViewService.class);
        register(ObjectViewService.class);
        // Island screen controllers, including MainController, whose dispose ApplicationContext
        // calls on teardown.
        register(MainController.class);
        register(MapController.class);
        register(HeroController.class);
        register(GameController.class);
        register(UiController.class);
        register(TimeController.class);
        register(MissionController.class);
        // Database read and store services from the island service db package.
        register(GameDataService.class);
        register(GameStoreService.class);
    }
}
