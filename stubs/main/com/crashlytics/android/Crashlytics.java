package com.crashlytics.android;

import android.content.Context;

/**
 * Stand-in for the Crashlytics crash-reporting service, which no registry serves: start only
 * notes that crash reporting would begin; nothing is sent anywhere.
 */
public class Crashlytics {

	public static void start(Context context) {
		android.util.Log.i("Crashlytics", "crash reporting stand-in started");
	}
}
