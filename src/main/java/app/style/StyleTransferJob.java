/*
 * Runs a two-stage TensorFlow Lite style transfer and delivers the outcome through the view
 * model's LiveData. The content image file is scaled into a 384x384 buffer and a style thumbnail
 * from the assets into a 256x256 buffer. The predict interpreter turns the style into a 100-float
 * bottleneck, and the transform interpreter combines that with the content to produce a 384x384
 * RGB float image, which becomes a Bitmap. Stage timings are kept on the executor's fields and
 * packed with the bitmap into a ProcessResult. Any exception yields a blank-bitmap result that
 * carries the error message instead.
 */
package app.style;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.Log;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.tensorflow.lite.NativeInterpreterWrapper;

import result.ProcessResult;

import utils.ImageUtils;

/**
 * Coroutine lambda holding everything one style transfer run needs; the captured $ fields are
 * final and are only read once construction has finished.
 */
@DebugMetadata(c = "com.alexsample.codesmith.nftcreator.tflite.MLExecutionViewModel$onApplyStyle$1", f = "MLExecutionViewModel.kt", l = {}, m = "invokeSuspend")
public final class StyleTransferJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $contentImagePath;
    public final String $styleImageName;
    public final StyleTransferViewModel $viewModel;
    public final StyleTransferModelExecutor $transferer;

    public StyleTransferJob(final StyleTransferModelExecutor executor, final String contentImagePath, final String styleImageName, final Context context, final StyleTransferViewModel styleTransferViewModel, final Continuation<? super StyleTransferJob> continuation) {
        // Arity 2 matches the two arguments that invoke takes.
        super(2, (Continuation) continuation);
        this.$transferer = executor;
        this.$contentImagePath = contentImagePath;
        this.$styleImageName = styleImageName;
        this.$context = context;
        this.$viewModel = styleTransferViewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows if the coroutine was resumed with a failure; the Unit passed in by invoke goes
        // through unchanged.
        ResultKt.throwOnFailure(result);
        Object processResult;
        final StyleTransferModelExecutor transferer = this.$transferer;
        final String contentImagePath = this.$contentImagePath;
        final String styleImageName = this.$styleImageName;
        final Context context = this.$context;
        try {
            Log.i("StyleTransferMExec", "running models");
            // Each timing field first holds a start timestamp and is later overwritten with the
            // elapsed milliseconds, so it is only a duration once its stage has finished.
            transferer.fullExecutionTime = SystemClock.uptimeMillis();
            transferer.preProcessTime = SystemClock.uptimeMillis();
            final ImageUtils.Companion companion = ImageUtils.Companion;
            // Decodes the content image from the file system and packs it into the 384x384 input
            // buffer for the transform model.
            final ByteBuffer contentBuffer = ImageUtils.Companion.toByteBuffer$default(companion, companion.decodeBitmap(new File(contentImagePath)), 384, 384, 0.0f, 0.0f, 24);
            final String assetPath = "thumbnails/" + styleImageName;
            // The style image is read from the app assets under thumbnails/, not from a file path;
            // the stream is closed right after decoding.
            final InputStream styleStream = context.getAssets().open(assetPath);
            final Bitmap styleBitmap = BitmapFactory.decodeStream(styleStream);
            styleStream.close();
            final ByteBuffer styleBuffer = ImageUtils.Companion.toByteBuffer$default(companion, styleBitmap, 256, 256, 0.0f, 0.0f, 24);
            final Object[] predictInputs = new Object[] { styleBuffer };
            final HashMap<Integer, Object> predictOutputs = new HashMap<>();
            // Preallocated 1x1x1x100 output for the predict model; the interpreter fills it in
            // place, and the same array is then passed on as the transform model's second input.
            final float[][][][] styleBottleneck = new float[1][][][];
            for (int i = 0; i < 1; ++i) {
                final float[][][] array = new float[1][][];
                for (int j = 0; j < 1; ++j) {
                    final float[][] array2 = new float[1][];
                    for (int k = 0; k < 1; ++k) {
                        array2[k] = new float[100];
                    }
                    array[j] = array2;
                }
                styleBottleneck[i] = array;
            }
            predictOutputs.put(0, styleBottleneck);
            // Turns the start timestamp into elapsed preprocessing time before prediction timing
            // begins.
            transferer.preProcessTime = SystemClock.uptimeMillis() - transferer.preProcessTime;
            transferer.stylePredictTime = SystemClock.uptimeMillis();
            final NativeInterpreterWrapper predictWrapper = transferer.interpreterPredict.wrapper;
            // A null wrapper means the interpreter was closed; the exception thrown is caught
            // below and becomes an error result.
            if (predictWrapper != null) {
                predictWrapper.run(predictInputs, predictOutputs);
                transferer.stylePredictTime = SystemClock.uptimeMillis() - transferer.stylePredictTime;
                Log.d("StyleTransferMExec", "Style Predict Time to run: " + transferer.stylePredictTime);
                // Input order must follow the transform model's inputs, content first and style
                // bottleneck second.
                final Object[] transformInputs = new Object[] { contentBuffer, styleBottleneck };
                final HashMap<Integer, Object> transformOutputs = new HashMap<>();
                // Output buffer shaped 1 x 384 rows x 384 columns x 3 channels, filled in place by
                // the transform interpreter.
                final float[][][][] styledPixels = new float[1][][][];
                for (int i = 0; i < 1; ++i) {
                    final float[][][] array4 = new float[384][][];
                    for (int j = 0; j < 384; ++j) {
                        final float[][] array5 = new float[384][];
                        for (int k = 0; k < 384; ++k) {
                            array5[k] = new float[3];
                        }
                        array4[j] = array5;
                    }
                    styledPixels[i] = array4;
                }
                transformOutputs.put(0, styledPixels);
                transferer.styleTransferTime = SystemClock.uptimeMillis();
                final NativeInterpreterWrapper transferWrapper = transferer.interpreterTransform.wrapper;
                if (transferWrapper != null) {
                    transferWrapper.run(transformInputs, transformOutputs);
                    transferer.styleTransferTime = SystemClock.uptimeMillis() - transferer.styleTransferTime;
                    Log.d("StyleTransferMExec", "Style apply Time to run: " + transferer.styleTransferTime);
                    transferer.postProcessTime = SystemClock.uptimeMillis();
                    // The bitmap size matches the 384x384 output, so every pixel written by the
                    // loops below falls inside it.
                    final Bitmap bitmap = Bitmap.createBitmap(384, 384, Bitmap.Config.ARGB_8888);
                    final int height = styledPixels[0].length;
                    for (int y = 0; y < height; ++y) {
                        final int width = styledPixels[0][0].length;
                        for (int x = 0; x < width; ++x) {
                            // Channels are scaled from 0..1 to 0..255 and truncated; for example
                            // 0.5 becomes 127.5 and then 127.
                            bitmap.setPixel(x, y, Color.rgb((int)(styledPixels[0][y][x][0] * 255.0f), (int)(styledPixels[0][y][x][1] * 255.0f), (int)(styledPixels[0][y][x][2] * 255.0f)));
                        }
                    }
                    transferer.postProcessTime = SystemClock.uptimeMillis() - transferer.postProcessTime;
                    // Turns the start time taken before preprocessing into the total run time,
                    // assigning and logging it in one expression.
                    Log.d("StyleTransferMExec", "Time to run everything: " + (transferer.fullExecutionTime = SystemClock.uptimeMillis() - transferer.fullExecutionTime));
                    // The success result carries the bitmap, every stage time and the executor's
                    // formatted log, with a null error message.
                    processResult = new ProcessResult(bitmap, transferer.preProcessTime, transferer.stylePredictTime, transferer.styleTransferTime, transferer.postProcessTime, transferer.fullExecutionTime, transferer.formatExecutionLog(), null, 128);
                }
                else {
                    throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
                }
            }
            else {
                throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
            }
        }
        catch (final Exception ex) {
            // Any failure ends here: an asset or file error, a closed interpreter or a model run
            // error.
            Log.d("StyleTransferMExec", "something went wrong: " + ex.getMessage());
            // The error result has a blank bitmap of the same size, zero timings and no execution
            // log.
            final Bitmap blankBitmap = Bitmap.createBitmap(384, 384, Bitmap.Config.RGB_565);
            // An exception without a message reports itself by its class name instead.
            final String message = ex.getMessage() != null ? ex.getMessage() : ex.toString();
            Objects.requireNonNull(message);
            processResult = new ProcessResult(blankBitmap, 0L, 0L, 0L, 0L, 0L, null, message, 126);
        }
        // Hands the result to the observers on the main thread.
        final LiveData liveData = this.$viewModel.result;
        final boolean wasUnset;
        // Only a call that finds the field still equal to LiveData.NOT_SET posts the value runnable.
        // Otherwise it just replaces the stored value.
        synchronized (liveData.mDataLock) {
            wasUnset = liveData.mPendingData == LiveData.NOT_SET;
            liveData.mPendingData = processResult;
        }
        // If a value was already pending, the runnable queued earlier will deliver this newer
        // value, so it is not posted a second time.
        if (!wasUnset) {
            return Unit.INSTANCE;
        }
        // The posted runnable sets the pending value on the main thread, where observers receive
        // it.
        ArchTaskExecutor.getInstance().mDelegate.postToMainThread(liveData.mPostValueRunnable);
        return Unit.INSTANCE;
    }

    // Builds a fresh job around the given continuation and runs its body at once on the calling
    // thread; the scope argument is ignored and Unit is returned whatever the outcome.
    @Override
    public Object invoke(final Object scope, final Object completion) {
        final Continuation continuation = (Continuation) completion;
        final StyleTransferJob job = new StyleTransferJob(this.$transferer, this.$contentImagePath, this.$styleImageName, this.$context, this.$viewModel, continuation);
        final Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        // Copies the captured state onto the given continuation; value is ignored.
        return (Continuation) new StyleTransferJob(this.$transferer, this.$contentImagePath, this.$styleImageName, this.$context, this.$viewModel, (Continuation) continuation);
    }

}
