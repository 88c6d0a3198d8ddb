/*
 * Glide target that takes a loaded bitmap, turns it into a 384x384 square and hands it to
 * NftActivity, which keeps it as originalBitmap and blends it for display.
 */
package app.nft;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welteria.theprogrammer.nftcreator.activities.NftActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapResizeCallback extends CustomTarget {
    public final NftActivity activity;

    public BitmapResizeCallback(NftActivity nftActivity) {
        // Asks Glide for a 512x512 load; the final output size is set by the resize step in
        // onResourceReady, not by this request.
        super(512, 512);
        this.activity = nftActivity;
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        Bitmap createBitmap;
        Intrinsics.checkNotNullParameter(bitmap, "resultBitmap");
        NftActivity nftActivity = this.activity;
        // Crop to the top-left square and scale it to 384x384
        if (bitmap.getHeight() != 384 || bitmap.getWidth() != 384) {
            Matrix matrix = new Matrix();
            // Example: a 600x400 bitmap gives min 400, so the top-left 400x400 region is scaled by
            // 384/400 = 0.96 to 384x384, and the right 200 columns are dropped; a bitmap already
            // 384x384 skips this and is reused as is.
            int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
            matrix.setRectToRect(new RectF(0.0f, 0.0f, min, min), new RectF(0.0f, 0.0f, 384, 384), Matrix.ScaleToFit.FILL);
            createBitmap = Bitmap.createBitmap(bitmap, 0, 0, min, min, matrix, true);
            Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(targetBmp, \u2026 minDimLen, matrix, true)");
        } else {
            createBitmap = bitmap;
        }
        nftActivity.originalBitmap = createBitmap;
        Bitmap bitmap2 = nftActivity.originalBitmap;
        Intrinsics.checkNotNull(bitmap2);
        nftActivity.blendImages(bitmap2);
    }
}
