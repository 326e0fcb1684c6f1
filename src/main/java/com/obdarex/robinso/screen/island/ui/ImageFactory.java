/*
 * Two shortcuts into the ROBINSON texture pack: one returns the drawable for a code, and the other
 * wraps that same lookup in a new Image.
 */
package com.obdarex.robinso.screen.island.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.nornevel.engine2d.pools.TexturePool;

public class ImageFactory {

	public static Image createFromPack(String imagesIconCode) {
		return new Image(TexturePool.getDrawable(TexturePool.TexturePack.ROBINSON, imagesIconCode));
	}
	

	public static Drawable createDrawableFromPack(String imagesIconCode) {
		return TexturePool.getDrawable(TexturePool.TexturePack.ROBINSON, imagesIconCode);
	}
}
