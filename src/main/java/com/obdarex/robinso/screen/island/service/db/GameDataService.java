/*
 * Turns the running game into a SaveData record and persists it through GameStoreService. It also
 * decides whether a fresh record or the stored one is used. getLastSave returns the stored record
 * only in CONTINUE mode. saveCurrentGame switches the mode to CONTINUE after writing, so in a new
 * game the first save starts from fresh data and later saves reuse the stored record. Fresh
 * records get an inventory, which holds dev items when that flag is on, and an empty PersonDb.
 */
package com.obdarex.robinso.screen.island.service.db;

import com.google.common.base.Optional;
import com.obdarex.robinso.domain.PersonDb;
import com.obdarex.robinso.domain.save.NavigationData;
import com.obdarex.robinso.domain.save.SaveData;
import com.obdarex.robinso.screen.island.Dev;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.domain.Inventory;
import com.obdarex.robinso.screen.island.inventory.domain.ArmorType;
import com.obdarex.robinso.screen.island.inventory.factory.ItemFactory;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.stage.service.MissionsService;
import com.obdarex.robinso.service.Service;
import com.obdarex.robinso.tool.Logger;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.GameApplication;
import com.nornevel.engine2d.map.NavigationManager;
import com.obdarex.robinso.screen.island.service.GameMode;

import java.util.Date;
import java.util.Map;

public class GameDataService extends Service {

    @Wire
    private MissionsService missionsService;

    private GameService gameService;
    private NavigationManager navigationManager;
    @Wire
    GameStoreService gameStoreService;
    private GameApplication game;
    boolean loaded = false;

    /**
     * Save game data.
     */
    public void saveCurrentGame() {
        // Reused or freshly built depending on game mode, as decided by getLastSave.
        SaveData saveData = gameService.getLastSave();
        String currentWorldName = gameService.getCurrentMapName();
        if (currentWorldName == null) {
            // Without a current map name, the save points to the island map.
            currentWorldName = "map/island.tmx";
        }
        saveData.setWorldName(currentWorldName);
        saveData.setTime(gameService.getGameTime());
        // The game time is read before the timer is cleared, so the saved time keeps the elapsed
        // value.
        gameService.clearTimer();

        saveData.setCreate(new Date());

        Hero hero = gameService.getHero();
        // createFullData always sets a PersonDb, so a fresh record has a target for the hero
        // position.
        saveData.getPersonDb().setPos(hero.getPos().x, hero.getPos().y);
        saveData.setPersonDetails(hero.getDetails());

        gameStoreService.save(saveData);
        // Switching to CONTINUE makes later getLastSave calls return the stored record instead of
        // a new one.
        game.setGameMode(GameMode.CONTINUE);
        Logger.i(this, "saved ");
    }

    private void saveNavigation() {
        Map<String, NavigationManager.MapDataHolder> navigationHistory = navigationManager.getNavigationHistory();

        // Old entries are cleared first. After that, one NavigationData is added per map in the
        // history, holding its path and the hero's position there.
        clearNavHistory();

        for (NavigationManager.MapDataHolder map : navigationHistory.values()) {
            NavigationData data = new NavigationData();

            data.setCreate(new Date());
            data.setMapName(map.getPath());
            data.setX(map.getHeroPosition().x);
            data.setY(map.getHeroPosition().y);

            getLastSave().addNavigationData(data);
        }
    }

    private void clearNavHistory() {
        getLastSave().clearNavigationData();
    }

    public SaveData getLastSave() {
        SaveData data = null;
        Logger.i(this, "getLastSave : " + game.getGameMode());
        Optional<SaveData> saveData = gameStoreService.getSaveData();
        // Both conditions are needed. A stored save is ignored outside CONTINUE mode, and CONTINUE
        // with no stored save still gets fresh data.
        if (saveData.isPresent() && GameMode.CONTINUE.equals(game.getGameMode())) {
            data = saveData.get();
        } else {
            data = createFullData();
        }

        return data;
    }

    private SaveData createFullData() {
        SaveData data = new SaveData();
        data.setInventory(getInventoryWithItems());
        PersonDb personDb = new PersonDb();
        data.setPersonDb(personDb);
        return data;
    }

    private Inventory getInventoryWithItems() {
        Inventory inventory = new Inventory();
        // The dev flag pre-fills five items. Otherwise the inventory starts empty.
        if (Dev.isInventoryFull()) {
            inventory.addItem(ItemFactory.createItem(ArmorType.DIAMOND_ARMOR));
            inventory.addItem(ItemFactory.createStone(50));
            inventory.addItem(ItemFactory.createWood(50));
            inventory.addItem(ItemFactory.createRandomItem());
            inventory.addItem(ItemFactory.createRandomItem());
        }
        return inventory;
    }

}
