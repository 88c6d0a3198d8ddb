package androidx.lifecycle;

/** Stand-in for AndroidX MutableLiveData. */
public class MutableLiveData<T> extends LiveData<T> {
}
