package playcore.bridge;

import java.io.IOException;
import java.io.InputStream;

/**
 * A view of a {@link ByteStream} restricted to a range of it.
 */
public final class BoundedStream extends ByteStream {

  public final ByteStream source;

  public final long start;
  public final long end;

  public BoundedStream(ByteStream source, long startOffset, long length) {
    this.source = source;
    start = clamp(startOffset);
    // end is clamped after start, so length() is never negative and never runs past the source.
    end = clamp(start + length);
  }

  /**
   * Limits an offset to [0, source.length()]. With a 100-byte source, -5 becomes 0 and 150 becomes
   * 100.
   */
  public final long clamp(long offset) {
    if (offset < 0) {
      return 0;
    } else {
      return offset > source.length() ? source.length() : offset;
    }
  }


  @Override
  public final long length() {
    return end - start;
  }


  @Override
  public final InputStream openStream(long startOffset, long length) throws IOException {
    // Reading begins startOffset bytes into the range and never runs past its end.
    long start = Math.min(this.start + startOffset, this.end);
    long end = Math.min(start + length, this.end);
    return source.openStream(start, end - start);
  }


  @Override
  public final void close() {
  }

}
