/*
 * Builds stage info in the order that setMission needs: stage and map first, then the mission.
 * When the mission is null, the mission field stays unset.
 */
package com.obdarex.robinso.screen.stage.domain;

import com.obdarex.robinso.screen.island.map.domain.Map;

public final class StageInfoFactory {

	public static StageInfoDTO newStage(int stage, Map map) {
		return newStage(stage, map, null);
	}

	public static StageInfoDTO newStage(int stage, Map map, Mission mission) {
		StageInfoDTO stageInfoDTO = new StageInfoDTO();
		stageInfoDTO.setStage(stage);
		stageInfoDTO.setMap(map);
		if (mission != null) {
			stageInfoDTO.setMission(mission);
		}
		return stageInfoDTO;
	}
}
