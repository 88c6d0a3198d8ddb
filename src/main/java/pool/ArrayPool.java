/*
 * Synchronized first-fit pool of byte arrays.
 */
package pool;

import java.util.ArrayList;
import java.util.List;

/** A pool of byte arrays, so that buffers are reused instead of made anew. */
public final class ArrayPool {
    private final List<byte[]> arrays = new ArrayList<>();

    /** An array of at least size bytes. */
    public synchronized byte[] get(int size) {
        // The first long-enough array is removed and returned, and it may be larger: asking for
        // 100 from [50, 200] gives the 200-byte array.
        for (int i = 0; i < arrays.size(); i++) {
            if (arrays.get(i).length >= size) {
                return arrays.remove(i);
            }
        }
        return new byte[size];
    }

    public synchronized void put(byte[] array) {
        arrays.add(array);
    }
}
