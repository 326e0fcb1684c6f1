/*
 * Raw crafting ingredients. Each constant is both an inventory item kind of type CRAFTING_ITEM and
 * a recipe material, with its constant name as its code.
 */
package com.obdarex.robinso.screen.island.inventory.domain;

import org.apache.commons.lang.StringUtils;

public enum PremitiveCraftingMaterial implements ItemModifier, CraftingMaterial {
    STONE, COAL, WOOD, METAL, WOOL, FUR, PELT, FANGS, DRAGON_FANGS;

    private ItemType itemType = ItemType.CRAFTING_ITEM;

    @Override
    public ItemType getItemType() {
        return itemType;
    }

    @Override
    public String getCode() {
        return name();
    }

    @Override
    public String getName() {
        // Lower-cased constant name, so DRAGON_FANGS shows as "dragon_fangs".
        return StringUtils.lowerCase(toString());
    }

    @Override
    public Item createItem() {
        // Only the identity fields are set; the new item carries no amount, defense or damage.
        Item item = new Item();
        item.setCode(name());
        item.setName(getName());
        item.setItemType(ItemType.CRAFTING_ITEM);
        item.setType(this);
        return item;
    }
}
