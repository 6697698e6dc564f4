package com.sytavel.themes.defaultname;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
