package x5;

import h5.f_2;
import v5.t_2;

/** Stand-in for kotlinx.coroutines' ContextScope: a scope over a context. */
public final class e_2 implements t_2 {
    public final f_2 context;

    public e_2(f_2 context) {
        this.context = context;
    }
}
