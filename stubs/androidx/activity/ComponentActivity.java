package androidx.activity;

import android.app.Activity;

/** Stand-in for AndroidX ComponentActivity and its back dispatcher. */
public class ComponentActivity extends Activity {
    /**
     * Returns a new dispatcher per call; AndroidX keeps one per activity.
     */
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return new OnBackPressedDispatcher();
    }

    /** With no callbacks of its own, onBackPressed() runs the activity's default back. */
    public final class OnBackPressedDispatcher {
        public void onBackPressed() {
            ComponentActivity.this.onBackPressed();
        }
    }
}
