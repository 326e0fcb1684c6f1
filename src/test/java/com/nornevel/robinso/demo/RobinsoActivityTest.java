/*
 * Saves one PersonDb through the DAO that the started game's application listener provides, then
 * reads the row back by its id and checks the stored position.
 */
package com.nornevel.robinso.demo;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.j256.ormlite.dao.Dao;
import com.nornevel.engine2d.GameApplication;
import com.obdarex.robinso.domain.PersonDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

/**
 * The game database that RobinsoActivity hands to the game.
 */
@RunWith(RobolectricTestRunner.class)
public class RobinsoActivityTest {

	@Test
	public void providerStoresARowAndReadsItBack() throws Exception {
		// Starting the device must come first, because the Gdx.app lookup below needs a launched
		// game.
		new Device().start();
		Dao<PersonDb, Long> dao = ((GameApplication) Gdx.app.getApplicationListener()).getDatabaseHelperProvider()
				.getDao(PersonDb.class);

		PersonDb person = new PersonDb();
		person.setPos(12, 34);
		dao.create(person);

		// The row is queried again by id, so both asserts check the values the database returned.
		PersonDb read = dao.queryForId(person.getId());
		assertEquals(12, read.getPositionX());
		assertEquals(34, read.getPositionY());
	}
}
