/*
 * Minimal completable holder for one result or one failure, with every method synchronized on the
 * task.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * The result of a call that completes later. Success listeners run on their executor once the
 * result is set, also when they are added after that; a failed task runs none.
 */
public final class Task {
    private final List<Runnable> successCallbacks = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        // Each listener is wrapped so it runs on its own executor; result is read when that inner
        // runnable runs.
        Runnable callback = () -> executor.execute(() -> listener.onSuccess(result));
        if (!complete) {
            successCallbacks.add(callback);
        } else if (exception == null) {
            // A listener added after success is scheduled at once; one added after failure is
            // dropped.
            callback.run();
        }
        return this;
    }

    public synchronized void setResult(Object result) {
        this.result = result;
        complete = true;
        // Pending listeners are scheduled in the order they were added, then cleared so none runs
        // twice.
        successCallbacks.forEach(Runnable::run);
        successCallbacks.clear();
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        complete = true;
        successCallbacks.clear();
    }
}
