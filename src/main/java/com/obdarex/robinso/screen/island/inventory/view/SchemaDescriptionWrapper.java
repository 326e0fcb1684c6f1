/*
 * Formats a craftable's schema requirements as "material amount" pairs in schema order, joined by
 * ", ", so two requirements give "A 2, B 1". An empty requirement list gives an empty string.
 */
package com.obdarex.robinso.screen.island.inventory.view;

import com.obdarex.robinso.screen.island.inventory.domain.Craftable;
import com.obdarex.robinso.screen.island.inventory.domain.CraftingSchema;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SchemaDescriptionWrapper {

	private Craftable craftable;

	public SchemaDescriptionWrapper(Craftable craftable) {
		this.craftable = craftable;
	}
	
	public String getDescription() {
		CraftingSchema schema = craftable.getSchema();
		List<CraftingSchema.SchemaRequirement> requirements = schema.getRequirements();
		List<String> strings = new ArrayList<String>();
		for(CraftingSchema.SchemaRequirement schemaRequirement:requirements) {
			strings.add(schemaRequirement.getMaterial().getName()+" "+schemaRequirement.getAmount());
		}
		
		return StringUtils.join(strings, ", ");
	}
}
