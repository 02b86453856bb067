package com.allen.libraries;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
