package x3;

/** Stand-in for Play Core's AppUpdateOptions: c(type) gives the default options of a type. */
public final class c_2 {
    public final int type;

    private c_2(int type) {
        this.type = type;
    }

    public static c_2 c(int type) {
        return new c_2(type);
    }
}
