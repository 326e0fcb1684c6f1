/*
 * Plays three sound effects by path through the static SoundManager. The @Init hook initialises
 * each path first; each play method then plays one fixed path.
 */
package com.obdarex.robinso.service.sound;

import com.nornevel.di.Init;
import com.obdarex.robinso.service.Service;
import com.nornevel.engine2d.sound.SoundManager;

public class SoundService extends Service{

	@Init
	public void init(){
		SoundManager.initSound(Sound.WOLF_HOWLING);
		SoundManager.initSound(Sound.SWORD_SWING);
		SoundManager.initSound(Sound.WOOD_HIT);
	}
	
	public void playWolfHowling(){
		SoundManager.playSound(Sound.WOLF_HOWLING);
	}
	
	public void playSwordSwing(){
		SoundManager.playSound(Sound.SWORD_SWING);
	}
	
	public void playWoodHit(){
		SoundManager.playSound(Sound.WOOD_HIT);
	}
	
}
