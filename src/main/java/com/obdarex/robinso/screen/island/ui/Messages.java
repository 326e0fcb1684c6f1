/*
 * Looks up localized UI strings from the messages resource bundle in this package, loaded once
 * when the class is initialised. A missing key returns the key wrapped in exclamation marks, such
 * as "!GameMenuView.continue!", instead of throwing.
 */
package com.obdarex.robinso.screen.island.ui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.obdarex.robinso.screen.island.ui.messages";

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		String string;
		try {
			string = RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			string = '!' + key + '!';
		}
		return string;
	}
}
