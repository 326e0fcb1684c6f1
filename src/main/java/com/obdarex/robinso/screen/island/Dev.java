/*
 * Holds global static development switches and counters. The flags (music, dev mode, immortal
 * hero, full inventory, unlocked mission) are plain booleans read and written through the static
 * accessors. MainView fills the counters and hero position on each logic tick, but only while dev
 * is true. The public fields can also be written directly, bypassing the setters.
 */
package com.obdarex.robinso.screen.island;

import com.badlogic.gdx.math.Vector2;

public class Dev {

    private static int allRendringObjectCount;
    private static int allObjectCount;
    private static int personCount;
    /**
     * Public, unlike the other counters, so code can change it without setVisiblePersonCount.
     */
    public static int visiblePersonCount;
    /**
     * Public, like visiblePersonCount, so it can be written without setPersonPos. MainView stores
     * the hero's getPos() value here while dev mode is on.
     */
    public static Vector2 PersonPos;
    /**
     * Music defaults to on. Every other flag below starts false.
     */
    public static boolean musicOn = true;
    /**
     * MainView.draw reads this and refreshes the counters only when it is true.
     */
    public static boolean dev = false;
    public static boolean heroImmortal = false;
    public static boolean inventoryFull = false;
    public static boolean missionUnlocked = false;

    public static int getAllRendringObjectCount() {
        return allRendringObjectCount;
    }

    public static void setAllRendringObjectCount(int allRendringObjectCount) {
        Dev.allRendringObjectCount = allRendringObjectCount;
    }

    public static int getAllObjectCount() {
        return allObjectCount;
    }

    public static void setAllObjectCount(int allObjectCount) {
        Dev.allObjectCount = allObjectCount;
    }

    public static int getPersonCount() {
        return personCount;
    }

    public static void setPersonCount(int personCount) {
        Dev.personCount = personCount;
    }

    public static int getVisiblePersonCount() {
        return visiblePersonCount;
    }

    public static void setVisiblePersonCount(int visiblePersonCount) {
        Dev.visiblePersonCount = visiblePersonCount;
    }

    public static Vector2 getPersonPos() {
        return PersonPos;
    }

    public static void setPersonPos(Vector2 personPos) {
        PersonPos = personPos;
    }

    public static boolean isMusicOn() {
        return musicOn;
    }

    public static void setMusicOn(boolean musicOn) {
        Dev.musicOn = musicOn;
    }

    public static boolean isDev() {
        return dev;
    }

    public static void setDev(boolean dev) {
        Dev.dev = dev;
    }

    public static boolean isHeroImmortal() {
        return heroImmortal;
    }

    public static void setHeroImmortal(boolean heroImmortal) {
        Dev.heroImmortal = heroImmortal;
    }

    public static boolean isInventoryFull() {
        return inventoryFull;
    }

    public static void setInventoryFull(boolean inventoryFull) {
        Dev.inventoryFull = inventoryFull;
    }

    public static boolean isMissionUnlocked() {
        return missionUnlocked;
    }

    public static void setMissionUnlocked(boolean missionUnlocked) {
        Dev.missionUnlocked = missionUnlocked;
    }
}
