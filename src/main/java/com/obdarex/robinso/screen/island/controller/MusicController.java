/*
 * Plays looping background music and the night wolf sound. init registers this object on the
 * EventBus so the @Subscribe methods receive day and night events. runMusic, called at startup and
 * by MapController, starts a track only when Dev.isMusicOn() allows it. A running track is faded
 * out by an engine command before the next one starts with a fade-in. Music objects are cached per
 * path and all disposed together with the controller.
 */
package com.obdarex.robinso.screen.island.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.obdarex.robinso.screen.island.Dev;
import com.obdarex.robinso.screen.island.utils.EventFactory;
import com.obdarex.robinso.service.event.EventService;
import com.obdarex.robinso.service.sound.SoundService;
import com.obdarex.robinso.tool.mvc.Controller;
import com.nornevel.bus.EventBus;
import com.nornevel.bus.EventSubscriber;
import com.nornevel.bus.Subscribe;
import com.nornevel.di.Init;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.engine.LazyCommand;
import com.nornevel.engine2d.map.MapManager;
import com.nornevel.engine2d.tools.PeriodTimeHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MusicController extends Controller implements EventSubscriber {

    private Music music;
    private Map<String, Music> files = new HashMap<String, Music>();
    @Wire
    private SoundService soundService;
    private EventService eventService;

    @Init
    private void init() {
        EventBus.subscribe(this);
    }

    public void run() {
        runMusic(Song.MUSIC_HAPPY_ADVETURE_MP3);
    }

    @Subscribe
    public void changeToNight(EventFactory.ChangedToNightEvent ev) {
        if (isMapProper()) {
            soundService.playWolfHowling();
        }
    }

    /**
     * The wolf howls only on map/island.tmx or map/caves2.tmx, not on the home map.
     */
    private boolean isMapProper() {
        return  MapManager.getCurrentMapPath().equals(MapController.DEFAULT_MAP)
                || MapManager.getCurrentMapPath().equals(MapController.CAVE_LEVEL_1_MAP);
    }

    @Subscribe
    public void changeToDay(EventFactory.ChangedToDayEvent ev) {

    }

    public void runMusic(String path) {
        if (Dev.isMusicOn()) {
            executeMusic(path);
        }
    }

    /**
     * When music is already playing, startMusic is deferred to the fade-out command. Each time the
     * period helper fires, the volume is set to its value. Once that value is at or below 0, the
     * track pauses, the command unregisters and the new path starts. The track is paused rather
     * than disposed because its cached instance may be played again.
     */
    private void executeMusic(final String path) {
        if (music != null) {
            // fade out the current music before starting the next one
            final PeriodTimeHelper pd = new PeriodTimeHelper(1000, 100, 0.7f, 0);
            GameEngine.addCommand(new LazyCommand() {
                @Override
                public void execute(float delta) {
                    if (pd.isTimeout(true)) {
                        if (pd.getValue() <= 0) {
                            music.pause();
                            remove();
                            startMusic(path);
                        } else {
                            music.setVolume(pd.getValue());
                        }
                    }
                }
            });
        } else
            startMusic(path);
    }

    private void startMusic(String path) {
        // Each path creates its Music once. Later calls reuse the cached object, so switching back
        // to a track does not reload the file.
        if (!files.containsKey(path)) {
            FileHandle internal = Gdx.files.internal(path);

            Music newMusic = Gdx.audio.newMusic(internal);
            files.put(path, newMusic);
        }
        music = files.get(path);
        music.setVolume(0.1f);
        music.setLooping(true);
        music.play();
        // fade in
        final PeriodTimeHelper pd = new PeriodTimeHelper(1000, 100, 1, 0.1f);
        GameEngine.addCommand(new LazyCommand() {
            @Override
            public void execute(float delta) {
                if (pd.isTimeout(true)) {
                    if (pd.getValue() <= 0.1f) {
                        remove();
                    } else {
                        music.setVolume(1 - pd.getValue());
                    }
                }
            }
        });

    }

    @Override
    public void dispose() {
        super.dispose();
        Collection<Music> values = files.values();
        for (Iterator<Music> iterator = values.iterator(); iterator.hasNext(); ) {
            Music music = iterator.next();
            music.dispose();
        }
        EventBus.unsubscribe(this);
    }

    public interface Song {
        public static final String MUSIC_HAPPY_ADVETURE_MP3 = "music/happy_adveture.mp3";
        public static final String MUSIC_SLOW_MELANCHOLIC_THEME_C64_STYLE_OGG = "music/slow_melancholic_theme_c64_style.ogg";
        public static final String MUSIC_SMALL_SLEEPY_TOWN_0_MP3 = "music/Small_Sleepy_Town_0.mp3";
    }

}
