package com.google.android.play.core.appupdate;

import android.app.Activity;

/** Stand-in for Play Core's AppUpdateManager: it starts the update flow for a result. */
public interface AppUpdateManager {
    /**
     * Play's interface also has getAppUpdateInfo.
     */
    boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode);
}
