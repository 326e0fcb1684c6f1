package com.nornevel.utils;

import java.util.Collection;

public class CollectionsUtils {

	/**
	 * False for null and for an empty collection.
	 */
	public static boolean isNotEmpty(Collection<?> collection) {
		return collection != null && !collection.isEmpty();
	}
}
