package com.nornevel.android.framework.ormlite;

import com.j256.ormlite.dao.Dao;

/**
 * Base of a service over the records of one entity class, keyed by Long ids.
 */
public abstract class SimpleService<T> {

	protected abstract Dao<T, Long> getDao();
}
