package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Map;

/**
 * Stand-in for TensorFlow Lite's model runtime; it doesn't read the model. One input is the style
 * prediction: the [1][1][1][100] bottleneck gets the style image's mean colour. Two inputs are the
 * transform: each [384][384][3] output pixel is half the content pixel and half that colour.
 */
public final class NativeInterpreterWrapper {
    public final ByteBuffer model;

    NativeInterpreterWrapper(ByteBuffer model) {
        this.model = model;
    }

    public void run(Object[] inputs, Map<Integer, Object> outputs) {
        FloatBuffer image = ((ByteBuffer) inputs[0]).duplicate().order(ByteOrder.nativeOrder()).rewind().asFloatBuffer();
        if (inputs.length == 1) {
            float[] bottleneck = ((float[][][][]) outputs.get(0))[0][0][0];
            int pixels = image.remaining() / 3;
            for (int i = 0; i < pixels * 3; i++) {
                // Adds to what the output array already holds and fills only its first three of
                // 100 values; the real runtime writes the model's outputs.
                bottleneck[i % 3] += image.get(i) / pixels;
            }
            return;
        }
        float[] style = ((float[][][][]) inputs[1])[0][0][0];
        float[][][] output = ((float[][][][]) outputs.get(0))[0];
        for (int y = 0; y < output.length; y++) {
            for (int x = 0; x < output[y].length; x++) {
                for (int c = 0; c < 3; c++) {
                    output[y][x][c] = (image.get((y * output[y].length + x) * 3 + c) + style[c]) / 2;
                }
            }
        }
    }
}
