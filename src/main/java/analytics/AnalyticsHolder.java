/*
 * Process-wide static slot for the analytics instance, with a lock object to guard its creation.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The shared analytics instance of the process and the lock it is made under. */
public final class AnalyticsHolder {
    public static volatile FirebaseAnalytics analytics;
    public static final Object lock = new Object();
}
