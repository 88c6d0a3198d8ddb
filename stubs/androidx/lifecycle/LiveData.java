package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX LiveData: holds a value and hands each new one to its observers on the
 * main thread. A background thread leaves its value in f under the lock a and posts j_3.
 */
public abstract class LiveData<T> {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    private Object data = k;
    private final List<r_2> observers = new ArrayList<>();

    /** Sets the pending value on the main thread. */
    public final Runnable j_3 = () -> {
        Object value;
        synchronized (a) {
            value = f;
            f = k;
        }
        setValue(value);
    };

    protected void setValue(Object value) {
        data = value;
        for (r_2 observer : new ArrayList<>(observers)) {
            observer.a(value);
        }
    }

    public void observeForever(r_2 observer) {
        observers.add(observer);
        if (data != k) {
            observer.a(data);
        }
    }

    public T getValue() {
        return data == k ? null : (T) data;
    }
}
