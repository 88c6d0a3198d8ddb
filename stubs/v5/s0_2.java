package v5;

/** Stand-in for kotlinx.coroutines' JobImpl, a job under an optional parent. */
public class s0_2 implements k_2 {
    public final p0_2 parent;

    public s0_2(p0_2 parent) {
        this.parent = parent;
    }

    @Override
    public Object getKey() {
        return p0_2.b_2.m;
    }
}
