package app.style;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.internal.ContextScope;

import result.ProcessResult;

public final class StyleTransferViewModel extends ViewModel {
    public final CompletableJob job;
    public final CoroutineScope scope;
    public final MutableLiveData<ProcessResult> result;

    public StyleTransferViewModel() {
        this.result = new MutableLiveData<ProcessResult>();
        final JobImpl newJob = new JobImpl(null);
        this.job = newJob;
        CoroutineContext scope;
        // If this lookup on the job returns null, the job is combined with a second new JobImpl.
        // Otherwise the job alone becomes the scope context.
        if (CoroutineContext.Element.DefaultImpls.get(this.job, Job.Key) == null) {
            scope = CoroutineContext.Element.DefaultImpls.plus(this.job, new JobImpl(null));
        }
        else {
            scope = newJob;
        }
        this.scope = new ContextScope(scope);
    }

    /** Runs the style transfer off the main thread; its result arrives in result. */
    public final void onApplyStyle(Context context, String contentImagePath, String styleImageName, StyleTransferModelExecutor executor) {
        StyleTransferJob job = new StyleTransferJob(executor, contentImagePath, styleImageName, context, this, null);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> job.invoke(scope, null));
    }
}
