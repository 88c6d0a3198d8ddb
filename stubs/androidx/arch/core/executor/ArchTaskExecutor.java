package androidx.arch.core.executor;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for AndroidX ArchTaskExecutor: its delegate posts runnables to the main thread. */
public final class ArchTaskExecutor {
    private static final ArchTaskExecutor INSTANCE = new ArchTaskExecutor();
    public final TaskExecutor mDelegate = new TaskExecutor();

    public static ArchTaskExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * Only postToMainThread; AndroidX's also has disk IO and isMainThread.
     */
    public static final class TaskExecutor {
        public void postToMainThread(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
