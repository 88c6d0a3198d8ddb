package h4;

/** Stand-in for Play Core's OnSuccessListener: b is onSuccess. */
public interface b_2 {
    void b(Object result);
}
