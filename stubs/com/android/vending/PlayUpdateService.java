package com.android.vending;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import playcore.bridge.AppUpdateCallback;
import playcore.bridge.AppUpdateServiceStub;

/**
 * Stand-in for the Play Store's update service. It answers that no update is available (1) unless
 * a test sets availability; otherwise its answer carries a PendingIntent for the immediate type.
 */
public final class PlayUpdateService extends AppUpdateServiceStub {
    /**
     * The answer is whatever the test sets, not found by comparing installed and store versions as
     * the Play Store does.
     */
    public int availability = 1;
    private final Context context;

    public PlayUpdateService(Context context) {
        this.context = context;
        attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }

    @Override
    public void requestUpdate(String packageName, Bundle bundle, AppUpdateCallback appUpdateCallback) {
        Bundle answer = new Bundle();
        answer.putInt("update.availability", availability);
        if (availability != 1) {
            Intent update = new Intent("com.google.android.play.core.install.UPDATE").putExtra("package.name", packageName);
            answer.putParcelable("blocking.intent", PendingIntent.getActivity(context, 0, update, PendingIntent.FLAG_IMMUTABLE));
        }
        appUpdateCallback.onRequestInfo(answer);
    }
}
