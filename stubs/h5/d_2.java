package h5;

/** Stand-in for Kotlin's Continuation: what a suspended call resumes. */
public interface d_2<T> {
}
