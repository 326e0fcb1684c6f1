/*
 * Callbacks the stage list views use to ask which maps and stages to show and to open, continue or
 * leave; StageController implements them.
 */
package com.obdarex.robinso.screen.stage.view.controller;

import com.obdarex.robinso.screen.island.map.domain.Map;
import com.obdarex.robinso.screen.stage.domain.StageInfoDTO;

import java.util.List;

public interface StagePresenter {

	void openStage(StageInfoDTO stageInfo);

	List<StageInfoDTO> getStagesInfo(Map map);

	void exit();

	boolean containMap(Map map);

	boolean isStageUnlocked(StageInfoDTO stageInfo);

	boolean hasContinue();

	void openContinueStage();

}
