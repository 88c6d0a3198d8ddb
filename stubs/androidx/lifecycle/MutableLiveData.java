package androidx.lifecycle;

/** Stand-in for AndroidX MutableLiveData. */
public class q_2<T> extends LiveData<T> {
}
