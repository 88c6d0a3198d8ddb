package x3;

import android.app.Activity;

/** Stand-in for Play Core's AppUpdateManager: b starts the update flow for a result. */
public interface b_2 {
    boolean b(a_2 info, int type, Activity activity, int requestCode);
}
