/*
 * Prepares images as model input. decodeBitmap reads a file; toByteBuffer scales a bitmap and
 * packs normalized RGB floats. The $default variant fills in mean and std from its flag bits.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ImageUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final Bitmap decodeBitmap(File file) {
            return BitmapFactory.decodeFile(file.getPath());
        }

        /** The bitmap scaled to width by height as a direct, native-order float buffer of (value - mean) / std, RGB. */
        public final ByteBuffer toByteBuffer(Bitmap bitmap, int width, int height, float mean, float std) {
            int[] pixels = new int[width * height];
            Bitmap.createScaledBitmap(bitmap, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
            // Three 4-byte floats per pixel, with alpha dropped. For example, 256 by 256 gives
            // 65536 pixels and 786432 bytes.
            ByteBuffer buffer = ByteBuffer.allocateDirect(pixels.length * 3 * 4).order(ByteOrder.nativeOrder());
            for (int pixel : pixels) {
                // The shifts by 16 and 8 pick red and green out of ARGB. With mean 0 and std 255,
                // a channel value of 255 becomes 1.0.
                buffer.putFloat(((pixel >> 16 & 0xFF) - mean) / std);
                buffer.putFloat(((pixel >> 8 & 0xFF) - mean) / std);
                buffer.putFloat(((pixel & 0xFF) - mean) / std);
            }
            // rewind makes the buffer readable from its first float.
            buffer.rewind();
            return buffer;
        }

        /** defaults: 8 leaves mean at 0, 16 leaves std at 255. */
        public static ByteBuffer toByteBuffer$default(Companion companion, Bitmap bitmap, int width, int height, float mean, float std, int defaults) {
            return companion.toByteBuffer(bitmap, width, height, (defaults & 8) != 0 ? 0.0f : mean, (defaults & 16) != 0 ? 255.0f : std);
        }
    }
}
