package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

/** Stand-in for Firebase's default app: it carries the application context. No network. */
public final class FirebaseApp {
    private static FirebaseApp instance;
    public final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            // Created on demand; Firebase throws if the default app isn't initialized.
            instance = new FirebaseApp(ActivityThread.currentApplication());
        }
        return instance;
    }

    /** The stand-in's app is never deleted. */
    public void checkNotDeleted() {
    }
}
