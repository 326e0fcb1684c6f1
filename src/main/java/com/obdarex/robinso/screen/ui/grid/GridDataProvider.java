/*
 * Read-only access to a grid's cell size and a cell's position.
 */
package com.obdarex.robinso.screen.ui.grid;

import com.badlogic.gdx.math.Vector2;

public interface GridDataProvider {


    float getElementSize();

    Vector2 getPositionOfElement(Integer x, Integer y);
}
