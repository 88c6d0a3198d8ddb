package h0;

/** Stand-in for AndroidX ViewPropertyAnimatorCompat. */
public final class x_2 {
}
