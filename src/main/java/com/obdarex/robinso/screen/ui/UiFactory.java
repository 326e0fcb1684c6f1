/*
 * Creates Labels and a plain TextButton with fonts from FontType, where sizes come either as a raw
 * float or as FontSize values. Most label overloads end in createLabel(String, BitmapFont, Color),
 * which defaults to white when no color is given.
 */
package com.obdarex.robinso.screen.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.obdarex.robinso.tool.Colors;
import com.obdarex.robinso.tool.FontType;

public final class UiFactory {


    /**
     * Unlike the other overloads, this one takes its font from FontType.getDefault(v) with white
     * text and puts a background drawable behind the label.
     */
    public static Label createLabel(String string, float v, Drawable background) {

        BitmapFont def = FontType.getDefault(v);
        Label.LabelStyle titleLabelStyle = new Label.LabelStyle(def, Colors.WHITE);
        titleLabelStyle.font = def;
        titleLabelStyle.background = background;

        Label title1 = new Label(string, titleLabelStyle);
        title1.getStyle().background = background;
        title1.setColor(0, 0, 0, 0);

        return title1;
    }

    public static Label createLabel(String string, float v) {
        BitmapFont def = FontType.getDefault(v);
        return createLabel(string, def);
    }

    public static Label createLabel(String string, BitmapFont def) {
        return createLabel(string, def, Colors.WHITE);
    }

    public static Label createLabel(String string, BitmapFont def, Color color) {
        Label.LabelStyle titleLabelStyle = new Label.LabelStyle(def, color);
        titleLabelStyle.font = def;

        return new Label(string, titleLabelStyle);
    }

    /**
     * Header labels use FontSize.bigSize, which is the base size 22 scaled by Ratio and truncated.
     */
    public static Label createLabelHeader3(String string) {
        return createLabel(string, FontSize.bigSize());

    }

    public static Label createLabelHeader3(String string, Color c) {
        return createLabel(string, FontType.getDefault(FontSize.bigSize()), c);
    }

    public static Label createLabel(String name) {
        return createLabel(name, FontType.getDefault());
    }

    /**
     * The style has no up or down drawables, so only the text in fontColor is drawn.
     */
    public static Button textButton(String s, BitmapFont font, Color fontColor) {
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.font = font;
        style.fontColor = fontColor;
        return new TextButton(s, style);
    }

    /**
     * Uses the FontType default font without a size argument.
     */
    public static Label createLabel(String string, Color color) {
        return createLabel(string, FontType.getDefault(), color);
    }
}
