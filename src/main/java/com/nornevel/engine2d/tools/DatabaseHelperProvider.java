package com.nornevel.engine2d.tools;

import com.j256.ormlite.dao.Dao;

/**
 * Hands out the DAO of an entity class.
 */
public interface DatabaseHelperProvider {

	<T> Dao<T, Long> getDao(Class<T> clazz);
}
