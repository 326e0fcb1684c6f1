package com.nornevel.engine2d.stores;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory lists of objects by tag. getData hands out the live list of a tag, created on first
 * request, and the clear methods empty lists in place, so holders of a list keep seeing the store.
 */
public class TmpStore<T> {

	private final Map<String, List<T>> data = new HashMap<String, List<T>>();

	public List<T> getData(String tag) {
		List<T> list = data.get(tag);
		if (list == null) {
			list = new ArrayList<T>();
			data.put(tag, list);
		}
		return list;
	}

	/**
	 * The given list becomes the live list of the tag.
	 */
	public void setStore(String tag, List<T> list) {
		data.put(tag, list);
	}

	public void add(String tag, T obj) {
		getData(tag).add(obj);
	}

	public void addAll(String tag, Collection<? extends T> objects) {
		getData(tag).addAll(objects);
	}

	/**
	 * True also for a tag never used.
	 */
	public boolean isEmpty(String tag) {
		return !data.containsKey(tag) || data.get(tag).isEmpty();
	}

	/**
	 * Removes the object from every tag.
	 */
	public void remove(T obj) {
		for (List<T> list : data.values()) {
			list.remove(obj);
		}
	}

	public void removeAll(Collection<? extends T> objects) {
		for (List<T> list : data.values()) {
			list.removeAll(objects);
		}
	}

	public void clear(String tag) {
		getData(tag).clear();
	}

	public void clear() {
		for (List<T> list : data.values()) {
			list.clear();
		}
	}
}
