package v5;

import h5.f_2;

/** Stand-in for kotlinx.coroutines' Job: a context element under the key b_2.m. */
public interface p0_2 extends f_2.b_2 {

    /** The key of a Job. */
    final class b_2 {
        public static final b_2 m = new b_2();
    }
}
