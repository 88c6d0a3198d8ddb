package org.tensorflow.lite;

import java.nio.ByteBuffer;

/** Stand-in for TensorFlow Lite's Interpreter over a model buffer: m is its runtime, null once closed. */
public final class Interpreter {
    public NativeInterpreterWrapper m;

    public Interpreter(ByteBuffer model) {
        m = new NativeInterpreterWrapper(model);
    }

    public void close() {
        m = null;
    }
}
