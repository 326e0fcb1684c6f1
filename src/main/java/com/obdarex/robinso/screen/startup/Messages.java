/*
 * Looks up localized strings by key in a single resource bundle, which is loaded when the class
 * initializes.
 */
package com.obdarex.robinso.screen.startup;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.obdarex.robinso.screen.startup.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		String string;
		try {
			string = RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key is returned wrapped in exclamation marks instead of throwing, for
			// example CreditView.pz becomes !CreditView.pz!.
			string = '!' + key + '!';
		}
		return string;
	}
}
