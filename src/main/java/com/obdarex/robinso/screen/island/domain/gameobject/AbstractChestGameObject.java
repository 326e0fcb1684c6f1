/*
 * Base for chest objects that adds one ItemModifier slot to GameObject. Subclasses fix the object
 * type, and callers read or replace the held item through the getter and setter.
 */
package com.obdarex.robinso.screen.island.domain.gameobject;

import com.obdarex.robinso.screen.island.inventory.domain.ItemModifier;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectAction;
import com.nornevel.engine2d.domain.GameObjectType;

import java.util.List;

public class AbstractChestGameObject extends GameObject {

    /**
     * Stays null until setItem is called.
     */
    private ItemModifier item;

    public ItemModifier getItem() {
        return item;
    }

    public void setItem(ItemModifier item) {
        this.item = item;
    }

    public AbstractChestGameObject(GameObjectType type, List<GameObjectAction> action) {
        super(type, action);
    }
}
