/*
 * Builds libGDX TextButtons with white text in a few styles: plain, with one drawable for both up
 * and down, with a nine-patch background sized to the text, or with the pooled "button" drawable
 * from the PACK texture pack. The Command-based helpers wrap the Command in an InputListener that
 * runs it on touch down, and the menu and simple button overloads funnel into createSimpleButton.
 */
package com.obdarex.robinso.screen.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.obdarex.robinso.tool.FontType;
import com.obdarex.robinso.tool.mvc.Command;
import com.nornevel.engine2d.pools.TexturePool;

public final class TextButtonFactory {

	private TextButtonFactory() {

	}

	/**
	 * Using the same drawable for up and down means the button does not change its look while
	 * pressed.
	 */
	public static final TextButton create(String string, Drawable click,
			BitmapFont f) {
		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
		style.font = f;
		style.fontColor = Color.WHITE;
		style.up = click;
		style.down = click;

		return new TextButton(string, style);
	}

	public static final TextButton create(String string, BitmapFont f) {
		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
		style.font = f;
		style.fontColor = Color.WHITE;

		return new TextButton(string, style);
	}

    public static TextButton createMenuButton(String title, EventListener listener) {
        return createSimpleButton(title, FontType.getDefault(), listener);
    }

    public static TextButton createSimpleButton(String title, Command exec) {
        return createSimpleButton(title, FontType.getDefault(), exec);
    }

    /**
     * This variant has no background drawable, so only the text is shown.
     */
    public static TextButton createSimpleButton(String title, BitmapFont f, final Command command) {
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.fontColor = Color.WHITE;
        style.font = f;
        TextButton textButton = new TextButton(title, style);
        // The command gets null as its argument, and returning false from touchDown means this
        // listener gets no further events from that touch.
        textButton.addListener(new InputListener() {

            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                command.execute(null);
                return false;
            }

        });
        return textButton;
    }

    /**
     * Goes through createMenuButton(String, EventListener), so unlike the Command overload of
     * createSimpleButton this button gets the pooled "button" background.
     */
    public static TextButton createMenuButton(String title, final Command comm) {
		return createMenuButton(title, new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				 comm.execute(null);
				return false;
			}

			;
		});
	}


	public static TextButton create(String string, float scale, BitmapFont f,
			NinePatch ninePatch) {
		// The layout measures the text with the given font, and its width and height become the
		// minimum size of the nine-patch background so the text fits inside it.
		com.badlogic.gdx.graphics.g2d.GlyphLayout tb = new com.badlogic.gdx.graphics.g2d.GlyphLayout(f, string);

		NinePatchDrawable drawaPatch = new NinePatchDrawable(ninePatch);
		drawaPatch.setMinWidth(tb.width);
		drawaPatch.setMinHeight(tb.height);

		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
		style.font = f;
		style.up = drawaPatch;
		style.down = drawaPatch;
		return new TextButton(string, style);
	}

	public static TextButton createSimpleButton(String title, BitmapFont f, EventListener listener) {

		Drawable drawable = TexturePool.getDrawable(TexturePool.TexturePack.PACK, "button");

		TextButton create = TextButtonFactory.create(title, drawable, f);
		create.addListener(listener);

		return create;
	}
}
