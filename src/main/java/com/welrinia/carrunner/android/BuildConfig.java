package com.welrinia.carrunner.android;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
