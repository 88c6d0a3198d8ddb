package androidx.core.view;

import android.view.View;

/** Stand-in for AndroidX ViewCompat. */
public final class ViewCompat {
    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
