/*
 * Checks that DataLoader.getConnection opens the file named by getPath and creates a table for
 * each class from getTables. It also checks that every new connection starts with empty tables,
 * even after rows were written through an earlier one.
 */
package com.nornevel.dataloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;

import org.junit.Test;

import java.io.File;

public class DataLoaderTest {

	@DatabaseTable
	public static class Island {
		@DatabaseField(generatedId = true)
		long id;
		@DatabaseField
		String name;
	}

	@DatabaseTable
	public static class Chest {
		@DatabaseField(generatedId = true)
		long id;
	}

	private final DataLoader loader = new DataLoader() {
		@Override
		public String getPath(String dir) {
			// The parent directory is created here so the database file can be opened under it.
			new File(dir, "target").mkdirs();
			return dir + "/target/data-loader-test.db";
		}

		@Override
		public Class[] getTables() {
			return new Class[] { Island.class, Chest.class };
		}
	};

	@Test
	public void everyConnectionStartsFromAnEmptyFile() throws Exception {
		ConnectionSource first = loader.getConnection();
		Dao<Island, Long> islands = DaoManager.createDao(first, Island.class);
		assertTrue(islands.isTableExists());
		assertTrue(DaoManager.createDao(first, Chest.class).isTableExists());
		Island island = new Island();
		island.name = "home";
		islands.create(island);
		// The row is stored through the first connection; it is counted before that connection is
		// closed.
		assertEquals(1, islands.countOf());
		first.close();

		ConnectionSource second = loader.getConnection();
		try {
			// The island created earlier is gone, so the file starts empty again on each
			// connection.
			assertEquals(0, DaoManager.createDao(second, Island.class).countOf());
			assertEquals(0, DaoManager.createDao(second, Chest.class).countOf());
		} finally {
			second.close();
		}
	}
}
