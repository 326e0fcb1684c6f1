/*
 * String constants for image assets. One is a code naming an entry in a texture pack; the rest are
 * asset file paths, which Components passes to TexturePool.getDrawable.
 */
package com.obdarex.robinso.screen.island.ui;

public class Images {

	
	public static final String CODE_SWORD_ICON = "iron-sword-icon";
		
	public static final String LOADING_BG_PATH = "pic/loading_bg.png";
	public static final String INVENTORY_ICON_PATH = "pic/buttons/Bookkeeping.png";
	public static final String INVENTORY_CRAFT_ICON_PATH = "pic/buttons/Retweet.png";
	public static final String WOOD_WINDOW_PATH = "ui/woodWindow.png";
	public static final String WOOD_DARK_WINDOW_PATH = "ui/woodDarkWindow.png";
	public static final String SCROLL_PATH = "ui/scroll-34606_640.png";
	
	

}
