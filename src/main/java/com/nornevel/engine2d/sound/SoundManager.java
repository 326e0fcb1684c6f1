package com.nornevel.engine2d.sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;
import java.util.Map;

/**
 * Static cache of sounds keyed by file path.
 */
public class SoundManager {

	private static Map<String, Sound> sounds = new HashMap<String, Sound>();

	/**
	 * Loads the sound once; later calls with the same path do nothing.
	 */
	public static void initSound(String path) {
		if (!sounds.containsKey(path)) {
			sounds.put(path, Gdx.audio.newSound(Gdx.files.internal(path)));
		}
	}

	/**
	 * The path must have been loaded with initSound.
	 */
	public static void playSound(String path) {
		sounds.get(path).play();
	}

}
