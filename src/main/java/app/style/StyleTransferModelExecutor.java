/*
 * Loads two TensorFlow Lite models from the app's assets, a style-prediction one and a
 * style-transfer one, and keeps an Interpreter for each. The timing fields are public and are
 * filled in by whatever runs the models; formatExecutionLog only reads them into a multi-line
 * report. If either asset fails to load, the constructor throws IOException.
 */
package app.style;

import android.content.Context;

import org.tensorflow.lite.Interpreter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The two models of a style transfer, and how long the last run took at each step. */
public final class StyleTransferModelExecutor {
    public final Interpreter interpreterPredict;
    public final Interpreter interpreterTransform;
    public long fullExecutionTime;
    public long preProcessTime;
    public long stylePredictTime;
    public long styleTransferTime;
    public long postProcessTime;

    public StyleTransferModelExecutor(Context context) throws IOException {
        interpreterPredict = new Interpreter(loadModel(context, "style_predict.tflite"));
        interpreterTransform = new Interpreter(loadModel(context, "style_transfer.tflite"));
    }

    /**
     * Reads the whole asset into a direct buffer in native byte order, the form Interpreter takes
     * for a model given as a ByteBuffer. rewind returns the position to 0 so the interpreter reads
     * the model from its first byte.
     */
    private static ByteBuffer loadModel(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            byte[] bytes = in.readAllBytes();
            return ByteBuffer.allocateDirect(bytes.length).order(ByteOrder.nativeOrder()).put(bytes).rewind();
        }
    }

    public String formatExecutionLog() {
        return "Input preprocessing: " + preProcessTime + " ms\nStyle prediction: " + stylePredictTime
                + " ms\nStyle transfer: " + styleTransferTime + " ms\nPost processing: " + postProcessTime
                + " ms\nFull execution: " + fullExecutionTime + " ms";
    }
}
