/*
 * Carries a stage number, its map and an optional mission. setMission stamps the stored map and
 * stage onto the mission, so setStage and setMap must run first.
 */
package com.obdarex.robinso.screen.stage.domain;

import com.obdarex.robinso.screen.island.map.domain.Map;
import com.obdarex.robinso.screen.stage.service.MissionFactory;

public class StageInfoDTO {

	private int stage;
	private Map map;
	private Mission mission;

	public int getStage() {
		return stage;
	}

	void setStage(int stage) {
		this.stage = stage;
	}

	public Map getMap() {
		return map;
	}

	void setMap(Map map) {
		this.map = map;

	}

	public Mission getMission() {
		return mission;
	}

	public void setMission(Mission mission) {
		this.mission = mission;
		// The map and stage read here are whatever was set before; set in the other order, the
		// mission gets null and 0.
		this.mission.setMap(map);
		this.mission.setStage(stage);
	}

	public Mission copyMission() {
		return MissionFactory.copy(mission);
	}
}
