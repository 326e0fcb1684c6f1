/*
 * Caches atlases, textures and nine-patch drawables in static maps keyed by path, so repeated
 * lookups reuse one loaded object. Atlas lookups go through a Skin built over the cached atlas.
 * File textures are loaded with nearest filtering and wrapped in new regions or drawables on
 * request. dispose frees every pooled atlas and texture and empties all three maps, so the next
 * lookup loads the resource again.
 */
package com.nornevel.engine2d.pools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nornevel.engine2d.CameraUtils;

import java.util.HashMap;
import java.util.Map;

public class TexturePool {

	private static Map<String, TextureAtlas> atlasMap = new HashMap<String, TextureAtlas>();
	private static Map<String, Texture> textureMap = new HashMap<String, Texture>();
	private static Map<String, Drawable> drawableMap = new HashMap<String, Drawable>();

	public enum TexturePack {
		PACK("data/pack.atlas"),
		ROBINSON("pack/pack.atlas");

		private final String path;

		private TexturePack(String path) {
			this.path = path;
		}

		/**
		 * @return the path
		 */
		public String getPath() {
			return path;
		}
	}

	public static TextureAtlas getAtlas(String path) {
		// Loads an atlas only on its first request; later calls with the same path return the same
		// instance.
		if (!atlasMap.containsKey(path)) {
			atlasMap.put(path, new TextureAtlas(Gdx.files.internal(path)));
		}

		return atlasMap.get(path);
	}

	public static Drawable getDrawable(TexturePack pack, String name) {
		Skin skin = getAsSkin(pack);

		return skin.getDrawable(name);
	}

	public static Drawable getDrawable(String packName, String name) {
		Skin skin = getSkin(packName);

		return skin.getDrawable(name);
	}

	private static Skin getAsSkin(TexturePack pack) {
		String path = pack.getPath();

		return getSkin(path);
	}

	/**
	 * A new Skin is built on every call over the cached atlas, so the returned regions and
	 * drawables share the atlas textures while the Skin itself is not kept.
	 */
	private static Skin getSkin(String path) {
		TextureAtlas atlas = getAtlas(path);
		Skin skin = new Skin();

		skin.addRegions(atlas);
		return skin;
	}

	public static TextureRegion getTextureRegion(TexturePack pack, String name) {
		Skin skin = getAsSkin(pack);

		return skin.getRegion(name);
	}

	public static NinePatch getNinePatch(TexturePack pack, String name) {
		Skin skin = getAsSkin(pack);

		return skin.getPatch(name);
	}

	public static Texture getTexture(String filePath) {
		return getTexture(filePath, false);
	}

	public static Texture getTexture(String filePath, boolean powerOfTwo) {
		if (!textureMap.containsKey(filePath)) {
			// Each path is loaded once and given nearest filtering for both minification and
			// magnification, so scaled pixels stay hard-edged.
			Texture texture = new Texture(filePath);
			texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
			textureMap.put(filePath, texture);
		}

		return textureMap.get(filePath);
	}

	public static synchronized void dispose() {
		for (TextureAtlas atlas : atlasMap.values()) {
			atlas.dispose();
		}

		for (String textureName : textureMap.keySet()) {
			Texture texture = textureMap.get(textureName);
			Gdx.app.log(TexturePool.class.getSimpleName(), "dispose " + textureName);
			texture.dispose();
		}

		// Clearing the maps after disposal stops later lookups from returning freed objects; they
		// load new ones instead.
		drawableMap.clear();
		atlasMap.clear();
		textureMap.clear();
	}

	public static Drawable getDrawable(String path) {

		Texture texture = getTexture(path);
		// A new region and drawable are created on each call over the cached texture, so only the
		// texture is shared.
		TextureRegion textureRegion = new TextureRegion(texture);
		return new TextureRegionDrawable(textureRegion);
	}

	public static TextureRegion getTextureRegion(String map, int x, int y, int width, int height) {
		Texture texture = getTexture(map, true);
		return new TextureRegion(texture, x, y, width, height);
	}

	public static Drawable getNinePatchDrawable(String filePath, int size) {
		// The cache key is the path alone. The size passed on the first call fixes the insets, and
		// later calls with a different size return that same drawable.
		if (!drawableMap.containsKey(filePath)) {
			drawableMap.put(filePath, createNinePathDrawable(filePath, size));
		}

		return drawableMap.get(filePath);
	}

	private static NinePatchDrawable createNinePathDrawable(String filePath, int size) {
		return new NinePatchDrawable(createNinePatch(filePath, size));
	}

	private static NinePatch createNinePatch(String path, int size) {
		Texture texture = TexturePool.getTexture(path);
		TextureRegion textureRegion = new TextureRegion(texture);
		// The same inset is used on all four sides; for example, size 8 keeps an 8-pixel border
		// unstretched on each edge. The patch is then scaled by the camera zoom on both axes.
		NinePatch ninePatch = new NinePatch(textureRegion, size, size, size, size);
		ninePatch.scale(CameraUtils.getZoom(), CameraUtils.getZoom());
		return ninePatch;
	}

}
