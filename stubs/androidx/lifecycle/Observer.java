package androidx.lifecycle;

/** Stand-in for AndroidX Observer. */
public interface Observer {
    /**
     * Takes Object; AndroidX's Observer<T> is generic.
     */
    void onChanged(Object value);
}
