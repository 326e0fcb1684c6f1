/*
 * Holds the asset path of the character model sprite image.
 */
package com.obdarex.robinso.resources;

public class TexturesPaths {

    public static String CHARACTER_MODELS = "map/vx_chara03_e.png";
}
