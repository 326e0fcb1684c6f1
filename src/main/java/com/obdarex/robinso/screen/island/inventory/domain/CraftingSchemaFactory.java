/*
 * Static builders for the recipes in the item enums. by makes a schema from one material amount or
 * from several requirements built with with, and non makes an empty one.
 */
package com.obdarex.robinso.screen.island.inventory.domain;

import com.obdarex.robinso.screen.island.inventory.domain.CraftingSchema.SchemaRequirement;

public class CraftingSchemaFactory {
    public static CraftingSchema by(int amount, CraftingMaterial material) {
        CraftingSchema craftingSchema = new CraftingSchema();
        craftingSchema.addRequirement(amount, material);
        return craftingSchema;
    }

    /**
     * Requirements are added in argument order. Two entries for the same material stay separate,
     * and each is checked on its own.
     */
    public static CraftingSchema by(SchemaRequirement... requirements) {
        CraftingSchema craftingSchema = new CraftingSchema();
        for (SchemaRequirement schemaRequirement : requirements) {
            craftingSchema.addRequirement(schemaRequirement);
        }
        return craftingSchema;
    }

    public static SchemaRequirement with(int amount, CraftingMaterial material) {
        return new SchemaRequirement(amount, material);
    }

    /**
     * Empty recipe, which canBeCrafted accepts for any inventory.
     */
    public static CraftingSchema non() {
        return new CraftingSchema();
    }
}
