/*
 * Static builders for shared island UI widgets: a scroll-textured window, square icon buttons for
 * the inventory and crafting, and a text button on a wood texture. Drawables are fetched from
 * TexturePool by image path. Both icon buttons go through one private helper, so they always get
 * the same size.
 */
package com.obdarex.robinso.screen.island.ui;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.obdarex.robinso.tool.FontType;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.pools.TexturePool;
import com.obdarex.robinso.tool.Colors;

public class Components {

	public static Window scrollPageWindow() {
		Window.WindowStyle scrollPageStyle;
		scrollPageStyle = new Window.WindowStyle(FontType.getDefault(),
				Colors.BROWN,
				TexturePool.getDrawable(Images.SCROLL_PATH));
		// The title is empty, so only the scroll background shows, with the style's brown default
		// font ready for content.
		return new Window("", scrollPageStyle);
	}

	public static ImageButton inventoryButton() {
		return createInvIconButton(Images.INVENTORY_ICON_PATH);
	}

	private static ImageButton createInvIconButton(String iconPath) {

		// Each side is getInventoryButtonSize(), making the button a square whose size can also be
		// read by layout code.
		float size = getInventoryButtonSize();
		Drawable imageUp = TexturePool.getDrawable(iconPath);
		ImageButton imageButton = new ImageButton(imageUp);
		imageButton.setSize(size, size);
		return imageButton;
	}

	public static float getInventoryButtonSize() {
		// The base value 66 is converted through CameraUtils.w rather than used as raw pixels.
		return CameraUtils.w(66);
	}

	public static ImageButton craftInventoryButton() {
		return createInvIconButton(Images.INVENTORY_CRAFT_ICON_PATH);
	}
	
	public static TextButton woodButton(String text) {

		// Style comes from the wood window entry of the default skin, then the wood texture is set
		// as the table background.
		TextButton button = new TextButton(text, SkinUtils.getDefault(),
				SkinUtils.WOOD_WINDOW_SKIN);

		button.setBackground(TexturePool.getDrawable(Images.WOOD_WINDOW_PATH));

		return button;

	}
}
