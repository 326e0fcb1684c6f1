/*
 * A building object with no behaviour of its own: the type and action list go straight to
 * GameObject.
 */
package com.obdarex.robinso.screen.island.domain.bulding;

import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectAction;
import com.nornevel.engine2d.domain.GameObjectType;

import java.util.List;

public class LittleHut extends GameObject {

    public LittleHut(GameObjectType type, List<GameObjectAction> action) {
        super(type, action);
    }
}
