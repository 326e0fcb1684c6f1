package com.nornevel.android.framework;

/**
 * Database setup of an application: the schema version and the entity classes that get tables.
 */
public abstract class Configuration {

	public abstract boolean isDev();

	/**
	 * A change of this number drops and recreates all tables.
	 */
	public abstract int getVersion();

	public abstract Class[] getTables();
}
