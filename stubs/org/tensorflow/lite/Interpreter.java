package org.tensorflow.lite;

import java.nio.ByteBuffer;

/** Stand-in for TensorFlow Lite's Interpreter over a model buffer: wrapper is its runtime, null once closed. */
public final class Interpreter {
    public NativeInterpreterWrapper wrapper;

    public Interpreter(ByteBuffer model) {
        wrapper = new NativeInterpreterWrapper(model);
    }

    public void close() {
        // Drops the reference only; nothing native is freed.
        wrapper = null;
    }
}
