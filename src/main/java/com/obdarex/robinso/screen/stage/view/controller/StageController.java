/*
 * Backs the stage-selection screen by adding the background, the stage list and the loading
 * overlay, and by answering the list's questions about which maps and stages to show from the
 * stage service and the last save. Choosing a stage hands a command to the loading overlay, which
 * posts an event that opens BoardScreen with the chosen stage info as a parameter. Exit posts an
 * event that opens StartScreen. Continue rebuilds stage info from the unfinished mission in the
 * last save and takes the same opening path.
 */
package com.obdarex.robinso.screen.stage.view.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obdarex.robinso.RobinsoApplication;
import com.obdarex.robinso.domain.PersonDb;
import com.obdarex.robinso.domain.save.SaveData;
import com.obdarex.robinso.screen.island.BoardScreen;
import com.obdarex.robinso.screen.island.Dev;
import com.obdarex.robinso.screen.island.map.domain.Map;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.db.GameDataService;
import com.obdarex.robinso.screen.stage.domain.Mission;
import com.obdarex.robinso.screen.stage.domain.StageInfoDTO;
import com.obdarex.robinso.screen.stage.domain.StageInfoFactory;
import com.obdarex.robinso.screen.stage.service.StageService;
import com.obdarex.robinso.screen.stage.view.ui.StageListView;
import com.obdarex.robinso.screen.startup.StartScreen;
import com.obdarex.robinso.screen.ui.view.BackgroundView;
import com.obdarex.robinso.screen.ui.view.loading.LoadingView;
import com.nornevel.bus.EventBus;
import com.nornevel.di.Init;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.framework.ApplicationController;
import com.nornevel.engine2d.framework.Command;
import com.nornevel.game.screen.GameScreen;
import com.nornevel.game.screen.OpenGameScreenEvent;

import java.util.List;

public class StageController extends ApplicationController implements StagePresenter {
	@Wire
	private StageService stageService;

	@Wire
	private GameDataService gameDataService;

	@Wire
	private RobinsoApplication gameApplication;

	@Wire
	private GameService gameService;

	private StageListView stageListView;
	private LoadingView loadingView;
	private BackgroundView backgroundView;

	public StageController() {
		// Built in the constructor because it needs no wired services.
		loadingView = new LoadingView();
	}

	@Init
	void init() {
		backgroundView = new BackgroundView("pic/backgrounds/chose_map.jpg");
		stageListView = new StageListView(this);
	}

	@Override
	public void run(Stage stage) {
		// A scene2d Stage draws actors in the order they were added, so the loading overlay sits
		// above the list and the list above the background.
		backgroundView.dispaly(stage);
		stageListView.dispaly(stage);
		loadingView.dispaly(stage);
	}

	@Override
	public void openStage(final StageInfoDTO stageInfo) {
		// The open request is passed to the loading overlay as a command instead of being posted
		// here.
		loadingView.show(new Command<Void>() {
			@Override
			public boolean execute(Void object) {
				createAndOpenStage(stageInfo);
				return false;
			}
		});
	}

	private void createAndOpenStage(StageInfoDTO stageInfo) {
		Class<? extends GameScreen> screenClass = BoardScreen.class;
		OpenGameScreenEvent event = new OpenGameScreenEvent(screenClass);
		// The stage info travels with the event under the BoardScreen.STAGE_INFO key.
		event.addParam(BoardScreen.STAGE_INFO, stageInfo);
		EventBus.inform(event);
	}

	@Override
	public List<StageInfoDTO> getStagesInfo(Map map) {
		return stageService.getStagesInfo(map);
	}

	@Override
	public void exit() {
		OpenGameScreenEvent event = new OpenGameScreenEvent(StartScreen.class);
		EventBus.inform(event);

	}

	@Override
	public boolean containMap(Map map) {
		List<StageInfoDTO> stagesInfo = stageService.getStagesInfo(map);
		boolean containsMap = false;
		if (!stagesInfo.isEmpty()) {
			StageInfoDTO stageInfoDTO = stagesInfo.get(0);
			SaveData lastSave = getLastSave();
			containsMap = Dev.isDev() || lastSave.isStageUnlocked(stageInfoDTO);
		}
		return containsMap;

	}

	@Override
	public boolean isStageUnlocked(StageInfoDTO stageInfo) {
		Gdx.app.error("isStageUnlocked index:", "" + getLastSave().getUnlockedMissionIndex());
		// Unlike containMap, the dev bypass here needs both Dev.isDev and Dev.isMissionUnlocked;
		// otherwise the last save decides.
		return (Dev.isDev() && Dev.isMissionUnlocked()) || getLastSave().isStageUnlocked(stageInfo);
	}

	private SaveData getLastSave() {
		return gameDataService.getLastSave();
	}

	@Override
	public boolean hasContinue() {
		SaveData lastSave = getLastSave();
		PersonDb personDb = lastSave.getPersonDb();
		return personDb.getMission() != null && !personDb.getMission().isFinished();
	}

	@Override
	public void openContinueStage() {
		SaveData lastSave = getLastSave();
		PersonDb personDb = lastSave.getPersonDb();
		Mission mission = personDb.getMission();
		// Stage info is rebuilt from the saved mission's stage and map, and the mission itself is
		// attached.
		StageInfoDTO stageInfoDTO = StageInfoFactory.newStage(mission.getStage(), mission.getMap(), mission);
		openStage(stageInfoDTO);
	}

}
