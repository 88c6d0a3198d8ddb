package j;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for AndroidX ArchTaskExecutor: e() is its instance, a.d(r) posts r to the main thread. */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    public final MainThread a = new MainThread();

    public static a_2 e() {
        return INSTANCE;
    }

    public static final class MainThread {
        public void d(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
