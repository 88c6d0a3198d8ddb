package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

/**
 * Stand-in for Play Core's AppUpdateInfo: updateAvailability() (1 none, 2 available, 3 an update
 * already in progress), getPendingIntent(options) the update's PendingIntent, null where that type isn't allowed.
 */
public final class AppUpdateInfo {
    private final int availability;
    private final PendingIntent immediateIntent;

    public AppUpdateInfo(int availability, PendingIntent immediateIntent) {
        this.availability = availability;
        this.immediateIntent = immediateIntent;
    }

    public int updateAvailability() {
        return availability;
    }

    public PendingIntent getPendingIntent(AppUpdateOptions options) {
        // Only type 1, immediate, gets an intent; flexible always gets null here.
        return options.type == 1 ? immediateIntent : null;
    }
}
