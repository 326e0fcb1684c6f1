/*
 * Spawns a treasure chest holding one item beside the object running this command, then calls
 * remove on every path. The constructor flag chooses a priced or a plain chest, and both use the
 * small treasure chest's actions. The chest is centred horizontally on the object, raised by
 * offsetY, and added to the map with movement collision.
 */
package com.obdarex.robinso.screen.island.inventory.action;

import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.domain.gameobject.AbstractChestGameObject;
import com.obdarex.robinso.screen.island.domain.gameobject.ChestGameObject;
import com.obdarex.robinso.screen.island.domain.gameobject.PriceChestGameObject;
import com.obdarex.robinso.screen.island.inventory.domain.ItemModifier;
import com.obdarex.robinso.screen.island.service.ActionService;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.island.service.ObjectFactoryService;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.domain.GameObjectAction;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;

import java.util.List;

public class DropChestAction extends ActionObjectCommand {
    @Wire
    private ActionService actionService;
    @Wire
    private MapService mapService;
    @Wire
    private ObjectFactoryService objectFactory;
    private final ItemModifier item;
    private boolean price;
    private float offsetY;

    /**
     * Plain chest placed at the object's own height.
     */
    public DropChestAction(ItemModifier item) {
        this(item, false, 0f);
    }

    public DropChestAction(ItemModifier item, boolean price, float offsetY) {
        this.item = item;
        this.price = price;
        this.offsetY = offsetY;
        // Fills the wired services, which execute needs.
        ApplicationContext.inject(this);
    }

    @Override
    public void execute(float delta) {
        // Only a Movable has the position and width used for placement; any other object gets no
        // chest.
        if (getActionObject() instanceof Movable) {
            Movable object = (Movable) getActionObject();
            Vector2 pos = object.getPos().cpy();
            pos.add(0, offsetY);
            List<GameObjectAction> actions = actionService.getActions(GameObjectType.TREASURE_CHEST_SMALL);
            AbstractChestGameObject chestObject;
            if (price) {
                chestObject = new PriceChestGameObject(actions);
            } else {
                chestObject = new ChestGameObject(actions);
            }
            chestObject.setItem(item);
            // Centres the chest on the object. For example, an object at x 100 that is 32 wide,
            // with a chest 16 wide, gives x = 100 + 16 - 8 = 108.
            pos.x += object.getWidth() / 2 - chestObject.getWidth() / 2;
            chestObject.setPos(pos);
            mapService.addObjectWithMoveCollision(chestObject, pos);
        }
        remove();
    }

}
