/*
 * Lists the craftable armors. Each has a display name, tier, defense, crafting recipe and the
 * character model drawn while it is worn. createItem turns a constant into an inventory item
 * carrying its defense, and canBeCrafted checks the recipe against an inventory. Stronger armors
 * take an earlier armor as an ingredient: metal armor needs ten metal plus one leather armor, and
 * diamond armor needs twenty metal plus one metal armor.
 */
package com.obdarex.robinso.screen.island.inventory.domain;

import com.obdarex.robinso.screen.island.domain.Inventory;

import org.apache.commons.lang.math.RandomUtils;

public enum ArmorType implements ItemModifier, CraftingMaterial, Craftable {
    CLOTH("Cloth", 0, 3, CraftingSchemaFactory.by(5, PremitiveCraftingMaterial.WOOL), CharacterModel.FARMER),
    CLOTH_BETTER("Cloth - better quality", 0, 5, CraftingSchemaFactory.by(CraftingSchemaFactory.with(10, PremitiveCraftingMaterial.WOOL), CraftingSchemaFactory.with(10, PremitiveCraftingMaterial.PELT)), CharacterModel.FARMER),
    LETHER_ARMOR("Lether", 0, 7, CraftingSchemaFactory.by(10, PremitiveCraftingMaterial.PELT), CharacterModel.ARISTOCRAT),
    LETHER_ARMOR_BETTER("Lether - better quality", 0, 9, CraftingSchemaFactory.by(CraftingSchemaFactory.with(20, PremitiveCraftingMaterial.PELT), CraftingSchemaFactory.with(10, PremitiveCraftingMaterial.FANGS)), CharacterModel.ARISTOCRAT),
    /**
     * An ingredient armor must be declared above the constant using it, because a constant cannot
     * reference a later constant in its constructor arguments.
     */
    METAL_ARMOR("Metal Armor", 0, 13, CraftingSchemaFactory.by(CraftingSchemaFactory.with(10, PremitiveCraftingMaterial.METAL), CraftingSchemaFactory.with(1, LETHER_ARMOR)), CharacterModel.SILVER_ARISTOCRAT),
    METAL_ARMOR_BETTER("Metal Armor - better quality", 0, 19, CraftingSchemaFactory.by(CraftingSchemaFactory.with(20, PremitiveCraftingMaterial.METAL), CraftingSchemaFactory.with(1, LETHER_ARMOR)), CharacterModel.SILVER_ARISTOCRAT),
    DIAMOND_ARMOR("Diamond Armor", 0, 23, CraftingSchemaFactory.by(CraftingSchemaFactory.with(20, PremitiveCraftingMaterial.METAL), CraftingSchemaFactory.with(1, METAL_ARMOR)), CharacterModel.MIHRIL_ARISTOCRAT),
    DRAGON_ARMOR("Dragon Armor", 0, 43, CraftingSchemaFactory.by(CraftingSchemaFactory.with(20, PremitiveCraftingMaterial.DRAGON_FANGS), CraftingSchemaFactory.with(1, METAL_ARMOR)), CharacterModel.SILVER_ARISTOCRAT);
    /**
     * Same value for every constant, so every armor reports ARMOR.
     */
    private ItemType itemType = ItemType.ARMOR;
    private final String name;
    private final int tier;
    private final int defense;
    private CraftingSchema schema;
    private CharacterModel characterModel;

    @Override
    public CraftingSchema getSchema() {
        return schema;
    }

    public CharacterModel getCharacterModel() {
        return characterModel;
    }

    private ArmorType(String name, int tier, int defense, CraftingSchema schema, CharacterModel characterModel) {
        this.name = name;
        this.tier = tier;
        this.defense = defense;
        this.schema = schema;
        this.characterModel = characterModel;
    }

    @Override
    public ItemType getItemType() {
        return itemType;
    }

    @Override
    public Item createItem() {
        Item item = new Item();
        item.setName(name);
        // The code is the constant name, such as "LETHER_ARMOR", while the name is the display
        // text "Lether". ItemModifierConverter matches on that constant name.
        item.setCode(getCode());
        item.setDefense(defense);
        item.setType(this);
        item.setItemType(ItemType.ARMOR);
        return item;
    }

    /**
     * Picks uniformly among all constants. RandomUtils.nextInt(n) returns 0 to n-1, so with eight
     * constants any index from 0 to 7 can come up.
     */
    public static ArmorType randomInTier(int tier) {
        ArmorType[] values = ArmorType.values();
        int index = RandomUtils.nextInt(values.length);
        return values[index];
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
