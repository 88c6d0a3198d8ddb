/*
 * A per-activity helper, plus a static list of weak references to every live helper, guarded by
 * activeDelegatesLock. applyNightMode rewrites only the night bits of the activity's resource
 * configuration, based on the static defaultNightMode.
 */
package base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The delegate of a live activity, and the registry of them all, applying the night mode. */
public final class ComponentTracker {
    /** 1 night off, 2 night on; any other value follows the system. */
    public static int defaultNightMode = -100;
    public static final Object activeDelegatesLock = new Object();
    public static final List<WeakReference<ComponentTracker>> activeDelegates = new ArrayList<>();

    private final Activity activity;

    public ComponentTracker(Activity activity) {
        this.activity = activity;
    }

    public void applyNightMode() {
        if (defaultNightMode != 1 && defaultNightMode != 2) {
            return;
        }
        Resources resources = activity.getResources();
        // A copy is edited so the live configuration changes only through updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        int night = defaultNightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        // Clearing the mask first keeps the other uiMode bits. For example, mode 2 sets the night
        // bits to UI_MODE_NIGHT_YES whatever they were before.
        configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
