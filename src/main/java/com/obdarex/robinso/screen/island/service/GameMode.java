/*
 * Defines two game modes. GameService.getLevel checks for CONTINUE to derive the level from saved
 * play time.
 */
package com.obdarex.robinso.screen.island.service;

public enum GameMode {
    NEW, CONTINUE
}
