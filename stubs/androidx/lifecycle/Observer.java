package androidx.lifecycle;

/** Stand-in for AndroidX Observer: a is onChanged. */
public interface r_2 {
    void a(Object value);
}
