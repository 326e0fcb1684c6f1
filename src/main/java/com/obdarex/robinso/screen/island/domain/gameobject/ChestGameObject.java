/*
 * Small chest whose type is always TREASURE_CHEST_SMALL, with the caller supplying only its action
 * list.
 */
package com.obdarex.robinso.screen.island.domain.gameobject;

import com.nornevel.engine2d.domain.GameObjectAction;
import com.nornevel.engine2d.domain.GameObjectType;

import java.util.List;

public class ChestGameObject extends AbstractChestGameObject {

    public ChestGameObject(List<GameObjectAction> actions) {
        super(GameObjectType.TREASURE_CHEST_SMALL, actions);
    }
}
