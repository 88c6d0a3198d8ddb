package f5;

/** Stand-in for Kotlin's Unit: the one value of a call that returns nothing. */
public final class f_2 {
    public static final f_2 a = new f_2();

    private f_2() {
    }
}
