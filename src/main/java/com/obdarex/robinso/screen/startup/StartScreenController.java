/*
 * Carries out the start menu's actions. It sets the game mode on the application and opens either
 * the stage choice or the credits screen. It can also close the screen, or check storage for a
 * save.
 */
package com.obdarex.robinso.screen.startup;

import com.google.common.base.Optional;
import com.obdarex.robinso.domain.save.SaveData;
import com.obdarex.robinso.screen.island.service.db.GameStoreService;
import com.obdarex.robinso.screen.stage.ChooseStageScreen;
import com.nornevel.engine2d.GameApplication;
import com.obdarex.robinso.screen.island.service.GameMode;

public class StartScreenController {

	private final StartScreen screen;

	public StartScreenController(StartScreen startScreen) {
		this.screen = startScreen;
	}

	public void newGame() {
		GameApplication game = screen.getGame();
		game.setGameMode(GameMode.NEW);
		screen.open(new ChooseStageScreen(game));
	}

	public void continueGame() {
		GameApplication game = screen.getGame();
		// Opens the same screen as newGame; only the game mode set beforehand is different.
		game.setGameMode(GameMode.CONTINUE);

		screen.open(new ChooseStageScreen(game));
	}

	public void closeGame() {
		screen.close();
	}

	public void showCredits() {
		GameApplication game = screen.getGame();
		// The credits are opened with the mode reset to NEW.
		game.setGameMode(GameMode.NEW);

		screen.open(new CreditScreen(game));
	}

	public boolean hasSaves() {
		// A new store is created and initialised on every call, and the result is true only when
		// save data is present.
		GameStoreService dataService = new GameStoreService();
		dataService.init();

		Optional<SaveData> saveData = dataService.getSaveData();
		return saveData.isPresent();
	}

}
