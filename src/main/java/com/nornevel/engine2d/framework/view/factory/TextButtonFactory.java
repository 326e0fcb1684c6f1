/*
 * A static-only factory turning a font and a nine-patch into a scene2d TextButton style and
 * button.
 */
package com.nornevel.engine2d.framework.view.factory;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public final class TextButtonFactory {

	private TextButtonFactory() {
	}

	/**
	 * A text button drawn on the nine-patch, pressed or not.
	 */
	public static TextButton create(String text, BitmapFont font, NinePatch ninePatch) {
		NinePatchDrawable background = new NinePatchDrawable(ninePatch);
		// Up and down share one drawable, and the checked slot stays null, so a checked button
		// looks no different.
		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(background, background, null, font);
		return new TextButton(text, style);
	}

}
