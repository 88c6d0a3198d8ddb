/*
 * Tries a list of image header parsers in order and returns the first answer other than the
 * unknown value. A stream without mark/reset is wrapped in a MarkingInputStream backed by the
 * given ArrayPool. The stream is marked once and reset after every parser. For a ByteBuffer, the
 * position is saved and restored instead, so every parser reads from the same starting point.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.ArrayPool;
import streams.MarkingInputStream;

/**
 * Utilities methods that understand how to handle {@code ImageHeaderParser.ImageType}.
 */
public final class ImageHeaderParserUtils {
  /**
   * Call {@link ImageHeaderParser#getType(java.io.InputStream)} of each parser on the
   * list until an image type different from {@link ImageHeaderParser.ImageType#UNKNOWN} is returned.
   * The stream position is restored after each parser, whatever the parser returns.
   */
  public static ImageHeaderParser.ImageType getType(
          List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool)
          throws IOException {
    // A null stream returns UNKNOWN without consulting any parser. An empty parser list also ends
    // in UNKNOWN.
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Parsers need mark/reset, so a stream without it is wrapped. The wrapper draws its buffers
    // from byteArrayPool.
    if (!is.markSupported()) {
      is = new MarkingInputStream(is, byteArrayPool);
    }

    // 5 MB read limit for the header parsers.
    is.mark(5242880);

    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type = null;
      // The reset in finally rewinds to the mark even when a parser throws, so each parser starts
      // from the same position. The exception still propagates.
      try {
          type = parser.getType(is);
      } finally {
        is.reset();
      }
      // Only UNKNOWN moves on to the next parser, so any other result, null included, is returned
      // as is.
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    // Reached when every parser returned UNKNOWN or the list was empty.
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Call {@link ImageHeaderParser#getType(ByteBuffer)} of each parser on the
   * list until an image type different from {@link ImageHeaderParser.ImageType#UNKNOWN} is returned.
   */
  public static ImageHeaderParser.ImageType getType(
          List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
    // A null buffer returns UNKNOWN. As in the stream overloads, the buffer's position is restored
    // after each parser, so each parser starts from the same position.
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Saved once before the loop, since each parser may move the position while reading.
    int position = buffer.position();
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      // The parser gets the buffer itself rather than a copy, so it can move the position; the
      // restore below undoes that.
      ImageHeaderParser.ImageType type = parser.getType(buffer);
      // The position is restored before the result is checked, so the buffer is back at its start
      // even when a type is returned.
      buffer.position(position);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    // Reached when every parser returned UNKNOWN or the list was empty.
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Call {@link ImageHeaderParser#getOrientation(InputStream, ArrayPool)} of each parser on the
   * list until an orientation different from -1 (unknown) is returned.
   * The stream position is restored after each parser, whatever the parser returns.
   */
  public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is,
      ArrayPool byteArrayPool)
          throws IOException {
    // A null stream or an empty parser list gives -1, the same value that means unknown.
    if (is == null) {
      return -1;
    }

    // The wrapper reads ahead from the caller's stream into its buffer. The caller's stream
    // therefore advances by what was buffered, and reset only rewinds inside the wrapper.
    if (!is.markSupported()) {
      is = new MarkingInputStream(is, byteArrayPool);
    }

    // 5 MB read limit for the header parsers.
    is.mark(5242880);

    for (int i = 0, size = parsers.size(); i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      int orientation = -1;
      // The first parser returning anything other than -1 wins, so other negative values are
      // returned too.
      try {
          // Each parser gets the same pool, so any buffers they take come from the pool that backs
          // the wrapper.
          orientation = parser.getOrientation(is, byteArrayPool);
      } finally {
        is.reset();
      }
      if (orientation != -1) {
        return orientation;
      }
    }
    return -1;
  }
}
