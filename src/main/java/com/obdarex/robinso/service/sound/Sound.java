/*
 * Asset paths of the sound effects that SoundService loads and plays.
 */
package com.obdarex.robinso.service.sound;

public interface Sound {

	String WOLF_HOWLING = "sound/wolf_howling.wav";
	String SWORD_SWING = "sound/sword_swing.wav";
	String WOOD_HIT = "sound/wood_hit2.wav";
}
