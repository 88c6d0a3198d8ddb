package r2;

/** Stand-in name for Kotlin's Result helpers; hands on to kotlin-stdlib. */
public final class a_2 {
    /** throwOnFailure: throws the exception that a failed result carries. */
    public static void p(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
