package com.google.android.play.core.appupdate;

/** Stand-in for Play Core's AppUpdateOptions: the default options of an update type. */
public final class AppUpdateOptions {
    /**
     * A public field here; Play exposes appUpdateType().
     */
    public final int type;

    private AppUpdateOptions(int type) {
        this.type = type;
    }

    public static AppUpdateOptions defaultOptions(int type) {
        return new AppUpdateOptions(type);
    }
}
