/*
 * Chest of type TREASURE_CHEST that keeps its item in its own field through overriding accessors
 * and reports zero move speed.
 */
package com.obdarex.robinso.screen.island.domain.gameobject;

import com.obdarex.robinso.screen.island.inventory.domain.ItemModifier;
import com.nornevel.engine2d.domain.GameObjectAction;
import com.nornevel.engine2d.domain.GameObjectType;

import java.util.List;

public class PriceChestGameObject extends AbstractChestGameObject {

    /**
     * Both accessors here use this field, so the item is stored in this class rather than in the
     * parent's field.
     */
    private ItemModifier item;

    @Override
    public ItemModifier getItem() {
        return item;
    }

    @Override
    public void setItem(ItemModifier item) {
        this.item = item;
    }

    public PriceChestGameObject(List<GameObjectAction> actions) {
        super(GameObjectType.TREASURE_CHEST, actions);
    }

    @Override
    protected float getMoveSpeed() {
        return 0;
    }
}
