package com.nornevel.engine2d.pools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import java.util.HashMap;
import java.util.Map;

/**
 * Static cache of fonts generated from .ttf files, shared across the whole process. Only dispose
 * is synchronized; the lookups are not.
 */
public class FontPool {

	private static Map<String, BitmapFont> fontMap = new HashMap<String, BitmapFont>();

	/**
	 * One font per path and size; every caller gets the same instance until dispose.
	 */
	public static BitmapFont getFont(String path, int size) {
		String key = path + ":" + size;
		if (!fontMap.containsKey(key)) {
			FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(path));
			FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
			parameter.size = size;
			fontMap.put(key, generator.generateFont(parameter));
			generator.dispose();
		}

		return fontMap.get(key);
	}

	/**
	 * Every font handed out earlier becomes invalid; later requests generate them again.
	 */
	public static synchronized void dispose() {
		for (BitmapFont font : fontMap.values()) {
			font.dispose();
		}

		fontMap.clear();
	}

}
