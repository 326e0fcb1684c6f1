/*
 * Looks up the fixed stage list of a map; the missions are built once, when the class loads, and
 * grouped by map.
 */
package com.obdarex.robinso.screen.stage.service;

import com.obdarex.robinso.screen.island.map.domain.Map;
import com.obdarex.robinso.screen.stage.domain.StageInfoDTO;
import com.obdarex.robinso.screen.stage.service.stages.IslandStageMissionFactory;
import com.nornevel.commons.MultiMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StageService {

	private static java.util.Map<Map, Collection<StageInfoDTO>> maps;
	static {
		MultiMap<Map, StageInfoDTO> mm = new MultiMap<>();
		mm.putAll(Map.ISLAND, IslandStageMissionFactory.getMissions());
		mm.putAll(Map.CAVE, IslandStageMissionFactory.getCaveMission());
		maps = mm.asMap();
	}

	public List<StageInfoDTO> getStagesInfo(Map map) {
		// A new list is made on each call, so callers can change it without touching the shared
		// table; a map with no stages gets an empty list, not null.
		return maps.containsKey(map) ? new ArrayList<>(maps.get(map)) : new ArrayList<>();
	}

}
