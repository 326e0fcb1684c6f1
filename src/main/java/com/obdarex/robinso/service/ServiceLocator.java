/*
 * Static registry holding one Service per concrete class; the first instance added for a class is
 * kept, and later ones are ignored.
 */
package com.obdarex.robinso.service;

import java.util.HashMap;

public class ServiceLocator {

	private static HashMap<Class, Service> map = new HashMap<Class, Service>();

	public static void add(Service service) {
		if (!map.containsKey(service.getClass()))
			map.put(service.getClass(), service);
	}
	
	/**
	 * Lookup uses the exact class, so an instance stored under a subclass is not found through its
	 * parent class; an absent class gives null.
	 */
	public static <T extends Service> T get(Class<T>  clz) {
		return (T) map.get(clz);
	}
}
