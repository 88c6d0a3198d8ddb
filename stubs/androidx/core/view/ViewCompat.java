package h0;

import android.view.View;

import java.util.WeakHashMap;

/** Stand-in for AndroidX ViewCompat: a is its animator map, g_2.c(view) isLaidOut. */
public final class u_2 {
    public static WeakHashMap<View, x_2> a = null;

    public static final class g_2 {
        public static boolean c(View view) {
            return view.isLaidOut();
        }
    }
}
