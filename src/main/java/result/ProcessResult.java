/*
 * Immutable outcome of one style-transfer run: the styled bitmap, per-step timings, the formatted
 * log and an error message.
 */
package result;

import android.graphics.Bitmap;

/** The outcome of a style transfer: the styled image, its timings and log, or an error message. */
public final class ProcessResult {
    public final Bitmap bitmap;
    public final long preProcessTime;
    public final long stylePredictTime;
    public final long styleTransferTime;
    public final long postProcessTime;
    public final long totalExecutionTime;
    public final String executionLog;
    public final String errorMessage;

    /** Each bit of defaults, from 2 (preProcessTime) to 128 (errorMessage), leaves its argument at 0 or "". */
    public ProcessResult(Bitmap bitmap, long preProcessTime, long stylePredictTime, long styleTransferTime, long postProcessTime,
                         long totalExecutionTime, String executionLog, String errorMessage, int defaults) {
        this.bitmap = bitmap;
        // Bit 1 is never tested, so bitmap always keeps the value given. For example, defaults 66
        // (2 | 64) zeroes preProcessTime, empties executionLog and keeps everything else.
        this.preProcessTime = (defaults & 2) != 0 ? 0 : preProcessTime;
        this.stylePredictTime = (defaults & 4) != 0 ? 0 : stylePredictTime;
        this.styleTransferTime = (defaults & 8) != 0 ? 0 : styleTransferTime;
        this.postProcessTime = (defaults & 16) != 0 ? 0 : postProcessTime;
        this.totalExecutionTime = (defaults & 32) != 0 ? 0 : totalExecutionTime;
        this.executionLog = (defaults & 64) != 0 ? "" : executionLog;
        // With bit 128 set, errorMessage is the empty string rather than null.
        this.errorMessage = (defaults & 128) != 0 ? "" : errorMessage;
    }
}
