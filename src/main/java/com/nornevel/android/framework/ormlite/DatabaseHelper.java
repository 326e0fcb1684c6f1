/*
 * Opens the SQLite database game.db at the configuration's version and creates one ORMLite table
 * per configured class when the database is first created. Any version change, up or down, drops
 * every configured table and recreates it empty. Each SQLException is rethrown as a
 * RuntimeException.
 */
package com.nornevel.android.framework.ormlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.nornevel.android.framework.Configuration;

import java.sql.SQLException;

/**
 * SQLite database with a table for each class of the configuration.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "game.db";

	private final Configuration configuration;

	public DatabaseHelper(Context context, Configuration configuration) {
		// The configuration's version is the schema version, so raising or lowering it sends the
		// open into onUpgrade or onDowngrade.
		super(context, DATABASE_NAME, null, configuration.getVersion());
		this.configuration = configuration;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			for (Class<?> table : configuration.getTables()) {
				TableUtils.createTable(connectionSource, table);
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The old rows are dropped with their tables.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			for (Class<?> table : configuration.getTables()) {
				// The true flag ignores drop errors, so a class with no table yet does not stop
				// the loop.
				TableUtils.dropTable(connectionSource, table, true);
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		// Runs only after every drop has succeeded.
		onCreate(database, connectionSource);
	}

	/**
	 * A lower version recreates the tables too.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// Goes through the helper's three-argument onUpgrade, which ends in the drop-and-create
		// above.
		onUpgrade(database, oldVersion, newVersion);
	}

	public <T> Dao<T, Long> getDaos(Class<T> clazz) {
		try {
			return getDao(clazz);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
}
