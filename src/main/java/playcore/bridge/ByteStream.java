/*
 * Abstract random-access byte source: length gives its size, and openStream gives a stream over
 * length bytes starting at offset.
 */
package playcore.bridge;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * A source of bytes that can be opened at any range of it.
 */
public abstract class ByteStream implements Closeable {

  public abstract long length();

  public abstract InputStream openStream(long offset, long length) throws IOException;
}
