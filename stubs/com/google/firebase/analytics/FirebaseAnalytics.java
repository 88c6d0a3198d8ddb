/*
 * Keeps the context from the first getInstance call in a public field and returns that same
 * instance on every later call.
 */
package com.google.firebase.analytics;

import android.content.Context;

/** Stand-in for Firebase Analytics: one instance per process, sending nothing. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context);
        }
        return instance;
    }
}
