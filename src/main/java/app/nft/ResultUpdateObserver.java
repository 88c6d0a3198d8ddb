/*
 * One class serves two activities: as a LiveData observer it shows a finished ProcessResult in
 * NftActivity, and as a Play Core success listener it checks AppUpdateInfo for MainActivity and
 * starts an immediate update. The constructor used decides the role, because activity is cast to
 * NftActivity in onChanged and to MainActivity in onSuccess. An instance built for one activity
 * must only be registered for that activity's callback, otherwise the cast throws
 * ClassCastException.
 */
package app.nft;

import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.slider.Slider;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.welteria.theprogrammer.nftcreator.activities.MainActivity;
import com.welteria.theprogrammer.nftcreator.activities.NftActivity;

import result.ProcessResult;

import kotlin.jvm.internal.Intrinsics;

public final class ResultUpdateObserver implements OnSuccessListener, Observer {
    /**
     * Only onSuccess reads kind: 0 and any other value apply different update conditions.
     */
    public final int kind;
    public final Object activity;

    /**
     * Used for the result-display role; kind is fixed at 2, which onChanged never reads.
     */
    public ResultUpdateObserver(NftActivity nftActivity) {
        this.kind = 2;
        this.activity = nftActivity;
    }

    @Override
    public void onChanged(Object obj) {
        NftActivity nftActivity = (NftActivity) this.activity;
        ProcessResult processResult = (ProcessResult) obj;
        Intrinsics.checkNotNullParameter(nftActivity, "this$0");
        // A null value is ignored, so the current screen state stays as it is.
        if (processResult != null) {
            // Clearing isReady and swapping the progress bar for the result image and slider puts
            // the screen into its result state; each view field that is still unset throws
            // UninitializedPropertyAccessException instead of being skipped.
            nftActivity.isReady = false;
            View resultImage = nftActivity.resultImage;
            if (resultImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivResult");
                throw null;
            }
            resultImage.setVisibility(View.VISIBLE);
            View blendSlider = nftActivity.blendSlider;
            if (blendSlider != null) {
                blendSlider.setVisibility(View.VISIBLE);
                View progressBar = nftActivity.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    Slider slider = nftActivity.blendSlider;
                    if (slider != null) {
                        // The slider restarts at 80 for each new result before the styled bitmap
                        // is stored and blended.
                        slider.setValue(80.0f);
                        Bitmap bitmap = processResult.bitmap;
                        nftActivity.styledBitmap = bitmap;
                        nftActivity.blendImages(bitmap);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("blendSlider");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("blendSlider");
            throw null;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // kind 0 starts the update whenever updateAvailability() returns 3.
                if (appUpdateInfo.updateAvailability() == 3) {
                    AppUpdateManager appUpdateManager = mainActivity.appUpdateManager;
                    if (appUpdateManager != null) {
                        // Starts the flow with update type 1 and request code 101, so the outcome
                        // is delivered to MainActivity's activity-result callback with that code.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, mainActivity, 101);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                        throw null;
                    }
                }
                // Any other availability value ends the check without starting a flow.
                return;
            default:
                MainActivity mainActivity2 = (MainActivity) this.activity;
                AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) obj;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                // Other kinds also require updateAvailability() to be 2 and an immediate update's
                // intent; both paths pass the same arguments.
                if (appUpdateInfo2.updateAvailability() == 2 && appUpdateInfo2.getPendingIntent(AppUpdateOptions.defaultOptions(1)) != null) {
                    AppUpdateManager appUpdateManager2 = mainActivity2.appUpdateManager;
                    if (appUpdateManager2 != null) {
                        appUpdateManager2.startUpdateFlowForResult(appUpdateInfo2, 1, mainActivity2, 101);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                        throw null;
                    }
                }
                return;
        }
    }

    /**
     * Used for the update-check role; kind selects which availability test onSuccess applies.
     */
    public ResultUpdateObserver(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }
}
