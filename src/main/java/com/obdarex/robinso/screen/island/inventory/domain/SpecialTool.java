/*
 * Craftable tools used as action items: a stone chisel made from five stone and five wood, and a
 * torch made from five coal and five wood. createItem makes an item of type ACTION_ITEM with
 * damage 1, and canBeCrafted checks the recipe against an inventory.
 */
package com.obdarex.robinso.screen.island.inventory.domain;

import com.obdarex.robinso.screen.island.domain.Inventory;

public enum SpecialTool implements ItemModifier, CraftingMaterial, Craftable {
    STONE_CHISEL("Stone Chisel", CraftingSchemaFactory.by(CraftingSchemaFactory.with(5, PremitiveCraftingMaterial.STONE), CraftingSchemaFactory.with(5, PremitiveCraftingMaterial.WOOD))), TORCH("Torch", CraftingSchemaFactory.by(CraftingSchemaFactory.with(5, PremitiveCraftingMaterial.COAL),
            CraftingSchemaFactory.with(5, PremitiveCraftingMaterial.WOOD)));

    private ItemType itemType = ItemType.ACTION_ITEM;
    private final String name;
    private CraftingSchema schema;

    @Override
    public CraftingSchema getSchema() {
        return schema;
    }

    private SpecialTool(String name, CraftingSchema schema) {
        this.name = name;
        this.schema = schema;
    }

    @Override
    public ItemType getItemType() {
        return itemType;
    }

    @Override
    public Item createItem() {
        Item item = new Item();
        item.setName(name);
        item.setCode(getCode());
        // ItemType.getValue returns null for ACTION_ITEM, so it does not show this damage.
        item.setDamage(1);
        item.setType(this);
        item.setItemType(ItemType.ACTION_ITEM);
        return item;
    }

    @Override
    public String getCode() {
        return name();
    }

    @Override
    public boolean canBeCrafted(Inventory inventory) {
        return schema.canBeCrafted(inventory);
    }

    @Override
    public String getName() {
        return name;
    }

}
