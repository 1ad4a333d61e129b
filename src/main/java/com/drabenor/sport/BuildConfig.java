package com.drabenor.sport;

public final class BuildConfig {
    /** This app's id, the middle part of the uuid_app that MainActivity sends. */
    public static final String APPID = "sport";

    private BuildConfig() {}
}
