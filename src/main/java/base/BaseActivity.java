/*
 * Base activity that enrolls a ComponentTracker for itself in the shared static registry from
 * onCreate until onDestroy. It applies the chosen night mode right after creation.
 */
package base;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.lang.ref.WeakReference;

/** The activity base: registers its delegate while alive and applies the night mode to itself. */
public class BaseActivity extends ComponentActivity {
    private final ComponentTracker delegate = new ComponentTracker(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (ComponentTracker.activeDelegatesLock) {
            ComponentTracker.activeDelegates.add(new WeakReference<>(delegate));
        }
        delegate.applyNightMode();
    }

    @Override
    public void onDestroy() {
        synchronized (ComponentTracker.activeDelegatesLock) {
            // Removal also drops entries whose delegate was already collected, so stale weak
            // references don't pile up in the list.
            ComponentTracker.activeDelegates.removeIf(reference -> reference.get() == null || reference.get() == delegate);
        }
        super.onDestroy();
    }
}
