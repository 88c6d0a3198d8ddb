package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.ArrayPool;

/** Stand-in for Glide's ImageHeaderParser: reads an image's type and orientation from its header. */
public interface ImageHeaderParser {

    enum ImageType {
        /**
         * Fewer types than Glide's enum, which also has PNG_A and WEBP_A.
         */
        GIF, JPEG, PNG, WEBP, UNKNOWN
    }

    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer byteBuffer) throws IOException;

    int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException;
}
