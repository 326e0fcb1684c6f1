/*
 * Keeps one shared scene2d Skin, built lazily, that holds window textures, a brown label style, a
 * text button style and a default window style, and builds nine-patch drawables from its named
 * regions. getDefault and getDrawablePatch call init first, so the skin is created on first use.
 * reset builds a new skin whether or not one exists. dispose releases the skin and clears the
 * field, so the next access builds a fresh one. Nine-patches are scaled by the camera zoom at the
 * moment they are requested.
 */
package com.obdarex.robinso.screen.island.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.obdarex.robinso.tool.FontType;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.pools.TexturePool;
import com.obdarex.robinso.tool.Colors;

/**
 * Cache dla skin'up
 */
public class SkinUtils {

	public static final String BLUE_WINDOW_SKIN = "blueWindow";
	public static final String WOOD_WINDOW_SKIN = "woodWindow";
	private static Skin skin;

	public static void init() {
		if (skin == null) {
			skin = createDefault();
		}
	}

	public static void reset() {
		skin = createDefault();
	}
	
	private static TextButton.TextButtonStyle getTextStyle(String bacnground, Color fontColor) {
		BitmapFont font = FontType.getDefault();

		TextButton.TextButtonStyle ts = new TextButton.TextButtonStyle();
		ts.font = font;
		ts.fontColor = fontColor;
		ts.up = TexturePool.getNinePatchDrawable(Images.WOOD_WINDOW_PATH, 10);
		ts.down = TexturePool.getNinePatchDrawable(Images.WOOD_WINDOW_PATH, 10);
		return ts;
	}

	public static Skin getDefault() {
		init();
		return skin;
	}

	/**
	 * Several entries share the WOOD_WINDOW_SKIN name (a texture, a label style and a button
	 * style); Skin stores resources by type as well as by name, so these do not replace one
	 * another.
	 */
	public static Skin createDefault() {
		Skin s = new Skin();
		s.add(BLUE_WINDOW_SKIN, TexturePool.getTexture(Images.WOOD_DARK_WINDOW_PATH));
		s.add("grayWindow", TexturePool.getTexture("ui/gray.png"));
		s.add(WOOD_WINDOW_SKIN, TexturePool.getTexture(Images.WOOD_WINDOW_PATH));
		s.add(WOOD_WINDOW_SKIN, new Label.LabelStyle(FontType.getDefault(), Colors.BROWN));
		s.add(WOOD_WINDOW_SKIN, getTextStyle(WOOD_WINDOW_SKIN, Colors.BROWN));

		// Window looks up the style named "default" when it is built from a skin without a style
		// name.
		s.add("default", new Window.WindowStyle(FontType.getDefault(), Colors.BROWN, TexturePool.getDrawable(Images.WOOD_WINDOW_PATH)));

		return s;
	}

	private static NinePatchDrawable getNine(String widnowName) {
		init();
		return new NinePatchDrawable(getWPatch(widnowName));
	}

	/**
	 * Reads the skin field directly and depends on callers having run init first. Skin.getRegion
	 * wraps a stored Texture in a region on first lookup and throws for an unknown name. The patch
	 * always has 10-pixel borders, which are then scaled by zoom; at zoom 2 each border is drawn
	 * 20 units wide.
	 */
	private static NinePatch getWPatch(String widnowName) {
		TextureRegion tr = skin.getRegion(widnowName);
		NinePatch np = new NinePatch(tr, 10, 10, 10, 10);
		np.scale(CameraUtils.getZoom(), CameraUtils.getZoom());
		return np;
	}

	public static NinePatchDrawable getDrawablePatch(String name) {
		init();

		return getNine(name);
	}

	public static void dispose() {
		if (skin != null) {
			skin.dispose();
			skin = null;
		}
	}

}
