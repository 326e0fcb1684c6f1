package com.nornevel.commons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map from a key to many values; keys and values keep their insertion order.
 */
public class MultiMap<K, V> {

	private final Map<K, Collection<V>> map = new LinkedHashMap<K, Collection<V>>();

	public void putAll(K key, Collection<? extends V> values) {
		if (!map.containsKey(key)) {
			map.put(key, new ArrayList<V>());
		}
		map.get(key).addAll(values);
	}

	/**
	 * The live backing map.
	 */
	public Map<K, Collection<V>> asMap() {
		return map;
	}
}
