/*
 * Holds the asset path of the default TrueType font file.
 */
package com.obdarex.robinso.resources;

public class FontPath {

    public static final String DEFAULT = "fonts/KOMIKAX_.ttf";
}
