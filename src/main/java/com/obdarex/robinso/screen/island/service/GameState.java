package com.obdarex.robinso.screen.island.service;

/**
 * stan pozycji gry
 */
public enum GameState {
    /**
     * isGamePaused and isGameRuning check only PAUSED and RUNNING, so SCENE_RUNNING counts as
     * neither.
     */
    RUNNING, PAUSED, SCENE_RUNNING;
}
