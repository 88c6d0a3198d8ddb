package androidx.activity;

import android.app.Activity;

/** Stand-in for AndroidX ComponentActivity: r is its back dispatcher. */
public class ComponentActivity extends Activity {
    public final BackDispatcher r = new BackDispatcher();

    /** With no callbacks of its own, b() (onBackPressed) runs the activity's default back. */
    public final class BackDispatcher {
        public void b() {
            onBackPressed();
        }
    }
}
