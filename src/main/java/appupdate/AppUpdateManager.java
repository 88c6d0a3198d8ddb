/*
 * Talks to the Play Store update service directly over a binder. getAppUpdateInfo binds to the
 * service and sends one request through AppUpdateServiceProxy. It then completes the returned Task
 * with an AppUpdateInfo built from the callback's bundle. startUpdateFlowForResult takes that info
 * and launches its pending intent from an activity, reporting whether anything was started.
 */
package appupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import playcore.bridge.AppUpdateCallback;
import playcore.bridge.AppUpdateServiceProxy;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import tasks.Task;

/** Asks the Play Store's update service for update info and starts update flows. */
public final class AppUpdateManager implements com.google.android.play.core.appupdate.AppUpdateManager {
    private final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    /** Fails when no service answers; else completes with the info the service sends back. */
    public Task getAppUpdateInfo() {
        Task task = new Task();
        // The intent names the Play Store package, so only that app can answer the bind.
        Intent intent = new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage("com.android.vending");
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (service == null) {
                    task.setException(new IllegalStateException("The update service is not available"));
                } else {
                    new AppUpdateServiceProxy(service).requestUpdate(context.getPackageName(), new Bundle(), new AppUpdateCallback() {
                        @Override
                        public void onRequestInfo(Bundle bundle) {
                            // Bundle.getInt yields 0 when update.availability is absent, and
                            // getParcelable yields null for a missing blocking.intent.
                            task.setResult(new AppUpdateInfo(bundle.getInt("update.availability"), bundle.getParcelable("blocking.intent")));
                        }
                    });
                }
                // The binding is dropped right after the request is sent, not after the answer;
                // the reply arrives later through the callback binder.
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // A false return means nothing could be bound, so the task fails at once instead of
        // waiting for a connection.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            task.setException(new IllegalStateException("The update service is not available"));
        }
        return task;
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
        // A null pending intent means this update type has no flow to start; false tells the
        // caller nothing was launched.
        PendingIntent intent = info.getPendingIntent(AppUpdateOptions.defaultOptions(type));
        if (intent == null) {
            return false;
        }
        try {
            activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
            return true;
        } catch (IntentSender.SendIntentException e) {
            return false;
        }
    }
}
