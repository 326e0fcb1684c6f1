/*
 * Translates between SceneManager scene keys and map files in both directions, with SCENE_01 and
 * the island map as the fallback for anything unmatched.
 */
package com.obdarex.robinso.screen.island.controller;

import com.obdarex.robinso.screen.island.map.domain.Map;

import java.util.HashMap;
import java.util.Iterator;

public class MapScenarioHelper {

    HashMap<Scene, Map> mapsByScene = new HashMap<Scene, Map>();

    public MapScenarioHelper() {
        mapsByScene.put(Scene.SCENE_01, Map.ISLAND);
        mapsByScene.put(Scene.SCENE_02, Map.CAVE);
    }

    /**
     * Any key other than SCENE_01 or SCENE_02, null included, yields DEFAULT_MAP.
     */
    public String getMapBySceneKey(String key) {
        return SceneManager.SCENE_01.equals(key) ? MapController.DEFAULT_MAP :
                SceneManager.SCENE_02.equals(key) ? MapController.CAVE_LEVEL_1_MAP :
                        MapController.DEFAULT_MAP;
    }

    /**
     * Returns the first scene whose map path equals mapPath. If two scenes shared a map, which one
     * wins would depend on HashMap iteration order.
     */
    public Scene getSceneByMap(String mapPath) {
        Scene scene;
        for (Iterator<Scene> iterator = mapsByScene.keySet().iterator(); iterator.hasNext(); ) {
            scene = iterator.next();
            Map map = mapsByScene.get(scene);
            if (map.getPath().equals(mapPath)) {
                return scene;
            }
        }
        return Scene.SCENE_01;
    }

    public enum Scene {
        SCENE_01(SceneManager.SCENE_01), SCENE_02(SceneManager.SCENE_02);

        public String getKey() {
            return key;
        }

        private final String key;

        Scene(String key) {
            this.key = key;
        }
    }

}
