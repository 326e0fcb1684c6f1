package com.nornevel.robinso.demo;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
