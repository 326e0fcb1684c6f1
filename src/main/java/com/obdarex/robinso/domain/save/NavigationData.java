package com.obdarex.robinso.domain.save;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.obdarex.robinso.domain.Domain;

/**
 * The hero's last position on one visited map, stored in table save_navigation.
 */
@DatabaseTable(tableName = "save_navigation")
public class NavigationData extends Domain {

	@DatabaseField
	private String mapName;

	@DatabaseField
	private float x;

	@DatabaseField
	private float y;

	public void setMapName(String mapName) {
		this.mapName = mapName;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}
}
