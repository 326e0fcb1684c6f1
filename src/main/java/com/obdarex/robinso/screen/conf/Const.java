/*
 * Holds one shared constant: a font scale factor of one half.
 */
package com.obdarex.robinso.screen.conf;

public class Const {

    public final static float FONT_SCALE = 0.5f;

}
