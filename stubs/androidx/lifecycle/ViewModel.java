package androidx.lifecycle;

/** Stand-in for AndroidX ViewModel. */
public abstract class ViewModel {
}
