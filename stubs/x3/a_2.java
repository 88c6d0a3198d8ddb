package x3;

import android.app.PendingIntent;

/**
 * Stand-in for Play Core's AppUpdateInfo: o() the availability (1 none, 2 available, 3 an update
 * already in progress), b(options) the update's PendingIntent, null where that type isn't allowed.
 */
public final class a_2 {
    private final int availability;
    private final PendingIntent immediateIntent;

    public a_2(int availability, PendingIntent immediateIntent) {
        this.availability = availability;
        this.immediateIntent = immediateIntent;
    }

    public int o() {
        return availability;
    }

    public PendingIntent b(c_2 options) {
        return options.type == 1 ? immediateIntent : null;
    }
}
