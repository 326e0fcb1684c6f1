/*
 * Fetches the default font from the font pool at a given size and scales it by the camera zoom.
 */
package com.obdarex.robinso.tool;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.obdarex.robinso.resources.FontPath;
import com.obdarex.robinso.screen.ui.FontSize;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.pools.FontPool;

public class FontType {

	@Deprecated
	public static BitmapFont getTahoma(){
		return FontPool.getFont(FontPath.DEFAULT, FontSize.normalSize());
	}
	
	public static BitmapFont getDefault(){
		BitmapFont font = FontPool.getFont(FontPath.DEFAULT, FontSize.normalSize());
		// The scale is set on the returned font object itself, and it is replaced on every call.
		font.getData().setScale(CameraUtils.getZoom());
		return font;
	}

	public static BitmapFont getDefault(float size) {
		// The cast truncates the float, so 17.9 asks for size 17.
		BitmapFont font = FontPool.getFont(FontPath.DEFAULT, (int) size);
		font.getData().setScale(CameraUtils.getZoom());
		return font;
	}
}
