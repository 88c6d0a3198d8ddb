package x1;

/** Stand-in for Glide's Transition. */
public interface b_2 {
}
