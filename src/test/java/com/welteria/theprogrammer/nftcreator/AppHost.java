/*
 * Plays the host for Robolectric tests: newProcess clears statics kept between tests and binds the
 * stubbed Play update service, and launch or start then brings an activity up and drains the main
 * looper. A test may set the returned service's availability before launching.
 */
package com.welteria.theprogrammer.nftcreator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.PlayUpdateService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import appupdate.AppUpdateManagerFactory;
import base.ComponentTracker;

/** The host's part: a new process, the Play Store's update service, and Android's launch. */
final class AppHost {

    static PlayUpdateService newProcess() {
        // Without these resets a cached component, night mode or delegate list from an earlier
        // test would carry into this one.
        AppUpdateManagerFactory.component = null;
        ComponentTracker.defaultNightMode = -100;
        ComponentTracker.activeDelegates.clear();
        Application app = RuntimeEnvironment.getApplication();
        PlayUpdateService service = new PlayUpdateService(app);
        Intent bind = new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage("com.android.vending");
        // Any bindService with this action and package now connects to the object returned here.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("com.android.vending", "UpdateService"), service);
        return service;
    }

    /** Starts the manifest's MAIN/LAUNCHER activity as Android would. */
    static <T extends Activity> T launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (T) start(type, intent);
    }

    static Activity start(Class<? extends Activity> type, Intent intent) {
        // idle then runs what setup left posted on the main looper, so tests see its effects at
        // once.
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
