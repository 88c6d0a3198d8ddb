package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX LiveData: holds a value and hands each new one to its observers on the
 * main thread. A background thread leaves its value in mPendingData under the lock mDataLock and
 * posts mPostValueRunnable.
 */
public abstract class LiveData<T> {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    private Object data = NOT_SET;
    private final List<Observer> observers = new ArrayList<>();

    /** Sets the pending value on the main thread. */
    public final Runnable mPostValueRunnable = () -> {
        Object value;
        synchronized (mDataLock) {
            value = mPendingData;
            mPendingData = NOT_SET;
        }
        setValue(value);
    };

    /**
     * No main-thread check here, unlike AndroidX, which throws off the main thread.
     */
    protected void setValue(Object value) {
        data = value;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    /**
     * A repeated observer is added twice; AndroidX ignores the repeat.
     */
    public void observeForever(Observer observer) {
        observers.add(observer);
        if (data != NOT_SET) {
            observer.onChanged(data);
        }
    }

    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }
}
