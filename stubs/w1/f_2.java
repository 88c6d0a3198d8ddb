package w1;

import x1.b_2;

/** Stand-in for Glide's CustomTarget: the size to load at, and c (onResourceReady). */
public abstract class f_2 {
    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void c(Object resource, b_2 transition);
}
