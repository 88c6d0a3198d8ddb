/*
 * Click handler for NftActivity's buttons: one kind acts as the back button, the other renders the
 * on-screen result image into a new bitmap and saves it through SaveBitmapTask. The saved image is
 * a snapshot of the view as drawn, not the stored styled bitmap, so it has the view's size in
 * pixels.
 */
package app.nft;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.welteria.theprogrammer.nftcreator.activities.NftActivity;

import androidx.core.view.ViewCompat;

import databinding.ActivityNftBinding;
import tasks.SaveBitmapTask;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 forwards the click to the activity's back dispatcher; any other value saves the displayed
 * result image.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final NftActivity activity;
    public final int kind;

    public SaveClickListener(NftActivity nftActivity, int kind) {
        this.kind = kind;
        this.activity = nftActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ComponentActivity componentActivity = this.activity;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                // Going through the back dispatcher lets registered back callbacks receive the
                // event the same way a system back press would.
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                NftActivity nftActivity = this.activity;
                Intrinsics.checkNotNullParameter(nftActivity, "this$0");
                ActivityNftBinding activityNftBinding = nftActivity.binding;
                if (activityNftBinding != null) {
                    View resultView = activityNftBinding.ivResult;
                    Intrinsics.checkNotNullExpressionValue(resultView, "binding.ivResult");
                    // Draw the laid-out result view into a bitmap and save it
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    Intrinsics.checkNotNullParameter(config, "config");
                    // The view must have been laid out, otherwise its width and height are not yet
                    // meaningful, and this throws IllegalStateException.
                    if (!ViewCompat.isLaidOut(resultView)) {
                        throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
                    }
                    // ARGB_8888 keeps an alpha channel, so transparent parts of the view stay
                    // transparent in the saved image.
                    Bitmap bitmap = Bitmap.createBitmap(resultView.getWidth(), resultView.getHeight(), config);
                    Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(width, height, config)");
                    Canvas canvas = new Canvas(bitmap);
                    // Shifting by the negative scroll offset draws the view's visible content at
                    // the bitmap's origin; for example, scrollY 50 moves the content up 50 pixels.
                    canvas.translate(-(float) resultView.getScrollX(), -(float) resultView.getScrollY());
                    resultView.draw(canvas);
                    // The new bitmap is handed off to the task and is not recycled here.
                    new SaveBitmapTask(nftActivity, bitmap).execute();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
