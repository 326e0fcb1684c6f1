/*
 * Lists the game's maps, each pairing a display name with the path of its tiled map file; Dark
 * Wood, Swamps and Hell use the same file as Cave.
 */
package com.obdarex.robinso.screen.island.map.domain;

public enum Map {
    ISLAND("Island", "map/island.tmx"),
    CAVE("Cave", "map/caves2.tmx"),
    DARK_WOOD("Dark Wood", "map/caves2.tmx"),
    SWAMPS("Swamps", "map/caves2.tmx"),
    HELL("Hell", "map/caves2.tmx");

    private final String name;
    private final String path;

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    private Map(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
