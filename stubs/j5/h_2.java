package j5;

import h5.d_2;

/** Stand-in for Kotlin's SuspendLambda: a lambda of some arity that runs as a coroutine body. */
public abstract class h_2 implements d_2<Object> {
    public final int arity;
    public final d_2<Object> completion;

    public h_2(int arity, d_2<Object> completion) {
        this.arity = arity;
        this.completion = completion;
    }

    /** invokeSuspend: runs the body with the result it resumes with. */
    public abstract Object e(Object result);

    /** create: a new instance of the lambda for a completion. */
    public abstract d_2<f5.f_2> a(Object value, d_2<?> completion);
}
