/*
 * Holds the story scene sequences in a LinkedHashMap keyed by scene key, in play order, and runs
 * them on request. init fills that map, run drops the scenes that come before the one recorded in
 * the last save, and executeScene pops and runs the next sequence for a key on the engine loop.
 * Each map-changed event also stores in GameService the scene key that MapScenarioHelper matches
 * to the new map.
 */
package com.obdarex.robinso.screen.island.controller;

import com.obdarex.robinso.screen.island.domain.scene.Scene000Sequence;
import com.obdarex.robinso.screen.island.domain.scene.Scene001Sequence;
import com.obdarex.robinso.screen.island.domain.scene.Scene002Sequence;
import com.obdarex.robinso.screen.island.domain.scene.Scene003Sequence;
import com.obdarex.robinso.screen.island.domain.scene.Scene004Sequence;
import com.obdarex.robinso.screen.island.domain.scene.Scene005Sequence;
import com.obdarex.robinso.screen.island.domain.scene.SceneEndingSequence;
import com.obdarex.robinso.screen.island.domain.scene.SceneSequence;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.utils.EventFactory;
import com.obdarex.robinso.service.event.EventService;
import com.obdarex.robinso.tool.Logger;
import com.obdarex.robinso.tool.mvc.Controller;
import com.nornevel.bus.Event;
import com.nornevel.di.Init;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.engine.ActionCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class SceneManager extends Controller {

    public static final String NEW_GAME_SCENE = "scene_00";
    public static final String SCENE_KeY = "scene";
    public static final String SCENE_01 = "scene_01";
    public static final String SCENE_02 = "scene_02";
    public static final String FIRST_CAVE_SCENE = "scene_03";
    public static final String SCENE_04 = "scene_04";
    public static final String SCENE_05 = "scene_05";
    public static final String ENDING = "ending";
    public static final String EMPTY = "empty";
    public static final String TUTORIAL = "tutorial_01";
    GameService service;

    /**
     * Insertion order matters: run treats every key before the saved one as already played. Each
     * list is consumed from its head, one sequence per executeScene call.
     */
    LinkedHashMap<String, List<SceneSequence>> seq = new LinkedHashMap<String, List<SceneSequence>>();
    private EventService eventService;

    private MapScenarioHelper helper = new MapScenarioHelper();


    @Init
    private void init() {
        eventService.subscribe(EventFactory.MapChangedEvent.class, this);

        seq.put(NEW_GAME_SCENE, asList(injectBean(new Scene000Sequence())));
        seq.put(SCENE_01, asList(injectBean(new Scene001Sequence()), injectBean(new Scene002Sequence())));
        seq.put(SCENE_02, asList(injectBean(new Scene003Sequence())));
        seq.put(FIRST_CAVE_SCENE, asList(injectBean(new Scene004Sequence())));
        seq.put(SCENE_05, asList(injectBean(new Scene005Sequence())));
        seq.put(ENDING, asList(injectBean(new SceneEndingSequence())));
        seq.put(EMPTY, asList(SceneSequence.createEmpty()));
    }


    private List<SceneSequence> asList(SceneSequence... seq) {
        ArrayList<SceneSequence> a = new ArrayList<SceneSequence>();
        for (SceneSequence sc : seq) {
            a.add(sc);
        }
        return a;
    }

    /**
     * The work is queued as an engine command that runs once on a later tick and then removes
     * itself. For a missing key or an empty list only "tryToExecute" is logged. Otherwise the head
     * sequence runs, is dropped, and the key is saved. For example, SCENE_01 holds two sequences,
     * so the first call runs Scene001Sequence, the second runs Scene002Sequence, and a third does
     * nothing.
     */
    public void executeScene(final String tag) {
        GameEngine.addCommand(new ActionCommand() {
            @Override
            public void execute(float delta) {
                Logger.i(SceneManager.this, "tryToExecute " + tag);
                if (seq.containsKey(tag) && seq.get(tag).size() > 0) {
                    Logger.i(SceneManager.this, "execute " + tag + " ");
                    SceneSequence next = getNext(tag);
                    next.run();
                    seq.get(tag).remove(0);
                    service.setSceneKey(tag);
                }
                remove();
            }

            private SceneSequence getNext(String tag) {
                return seq.get(tag).get(0);
            }
        });
    }

    /**
     * Example: with a saved key of scene_02, the keys scene_00 and scene_01 are removed, and
     * scene_02 and every key after it stay. Keys are collected first and removed afterwards so the
     * map is not changed while its key set is being iterated. If the saved key is not in the map,
     * nothing is removed.
     */
    public void run() {
        String sceneKey = getSceneKey();
        if (seq.containsKey(sceneKey)) {
            // remove the visited scenes
            ArrayList<String> sceneToRemove = new ArrayList<String>();
            for (Iterator<String> iterator = seq.keySet().iterator(); iterator.hasNext(); ) {
                String key = iterator.next();
                if (key.equals(sceneKey)) {
                    break;
                }
                sceneToRemove.add(key);
            }
            for (Iterator<String> iterator = sceneToRemove.iterator(); iterator.hasNext(); ) {
                String keyToRemove = iterator.next();
                seq.remove(keyToRemove);
            }
        }
    }

    @Override
    public void inform(Event event) {
        super.inform(event);
        // Maps the helper does not match set the key to SCENE_01.
        if (event instanceof EventFactory.MapChangedEvent) {
            MapScenarioHelper.Scene sceneByMap = helper.getSceneByMap(((EventFactory.MapChangedEvent) event).getPath());
            service.setSceneKey(sceneByMap.getKey());
        }
    }

    public String getSceneKey() {
        return service.getLastSave().getSceneKey();
    }
}
