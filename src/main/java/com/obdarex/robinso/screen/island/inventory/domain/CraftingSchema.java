/*
 * A recipe, held as a list of amount-per-material requirements. canBeCrafted is true only when the
 * inventory holds enough of every listed material.
 */
package com.obdarex.robinso.screen.island.inventory.domain;

import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.obdarex.robinso.screen.island.domain.Inventory;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

public class CraftingSchema {

    @Data
    @AllArgsConstructor
    public static class SchemaRequirement {
        private int amount;
        private CraftingMaterial material;

        public boolean hasMeetRequirement(Inventory inventory) {
            return inventory.hasAmount(amount, material);
        }
    }

    private List<SchemaRequirement> requirements = new ArrayList<>();

    /**
     * Returns the live list, so changes made through it alter the recipe.
     */
    public List<SchemaRequirement> getRequirements() {
        return requirements;
    }

    public void addRequirement(SchemaRequirement schemaRequirement) {
        requirements.add(schemaRequirement);
    }

    public void addRequirement(int amount, CraftingMaterial material) {
        addRequirement(new SchemaRequirement(amount, material));
    }

    /**
     * allMatch on an empty list is true, so a recipe with no requirements, such as one from
     * CraftingSchemaFactory.non, can always be crafted.
     */
    public boolean canBeCrafted(final Inventory inventory) {
        return FluentIterable.from(requirements).allMatch(new Predicate<SchemaRequirement>() {

            @Override
            public boolean apply(SchemaRequirement schema) {
                return schema.hasMeetRequirement(inventory);
            }
        });
    }
}
