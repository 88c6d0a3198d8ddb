/*
 * A BufferedInputStream whose 64 KB buffer comes from an ArrayPool instead of being allocated, and
 * goes back to the pool on close.
 */
package streams;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import pool.ArrayPool;

/** A buffered stream with mark and reset whose buffer comes from the pool and goes back on close. */
public final class MarkingInputStream extends BufferedInputStream {
    private final ArrayPool pool;

    public MarkingInputStream(InputStream in, ArrayPool pool) {
        // The size 1 only satisfies the super constructor; the pooled buffer replaces that buffer
        // on the next line.
        super(in, 1);
        this.pool = pool;
        buf = pool.get(65536);
    }

    @Override
    public void close() throws IOException {
        // buf is saved first because closing a BufferedInputStream sets buf to null.
        byte[] buffer = buf;
        super.close();
        if (buffer != null) {
            pool.put(buffer);
        }
    }
}
