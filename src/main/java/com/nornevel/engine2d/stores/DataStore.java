package com.nornevel.engine2d.stores;

import com.google.common.base.Optional;

import java.util.HashMap;
import java.util.Map;

/**
 * Values by id, kept in a plain field so Gson can write and read a subclass.
 */
public class DataStore<T> {

	private Map<Long, T> data = new HashMap<Long, T>();

	/**
	 * Replaces the value under the same id.
	 */
	public void add(long id, T value) {
		data.put(id, value);
	}

	public Optional<T> get(long id) {
		return Optional.fromNullable(data.get(id));
	}
}
