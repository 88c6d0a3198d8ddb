package p3;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in name for Kotlin's null-check intrinsics; hands on to kotlin-stdlib's Intrinsics. */
public final class e_2 {
    public static void i(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void h(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void g(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void o(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
