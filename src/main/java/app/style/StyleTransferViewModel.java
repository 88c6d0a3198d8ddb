package app.style;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.q_2;
import androidx.lifecycle.w_2;

import h5.f_2;

import result.ProcessResult;

import v5.k_2;
import v5.p0_2;
import v5.s0_2;
import v5.t_2;

import x5.e_2;

public final class StyleTransferViewModel extends w_2 {
    public final k_2 job;
    public final t_2 scope;
    public final q_2<ProcessResult> result;

    public StyleTransferViewModel() {
        this.result = new q_2<ProcessResult>();
        final s0_2 newJob = new s0_2(null);
        this.job = newJob;
        f_2 scope;
        // If this lookup on the job returns null, the job is combined with a second new s0_2.
        // Otherwise the job alone becomes the scope context.
        if (f_2.b_2.a_2.b(this.job, p0_2.b_2.m) == null) {
            scope = f_2.b_2.a_2.d(this.job, new s0_2(null));
        }
        else {
            scope = newJob;
        }
        this.scope = new e_2(scope);
    }

    /** Runs the style transfer off the main thread; its result arrives in result. */
    public final void onApplyStyle(Context context, String contentImagePath, String styleImageName, StyleTransferModelExecutor executor) {
        StyleTransferJob job = new StyleTransferJob(executor, contentImagePath, styleImageName, context, this, null);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> job.h(scope, null));
    }
}
