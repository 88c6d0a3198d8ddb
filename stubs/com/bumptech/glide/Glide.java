package com.bumptech.glide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * Stand-in for Glide: reads the picture behind a Uri through the ContentResolver, scales it to fit
 * the target's size keeping its aspect, and hands it to the target on the main thread.
 */
public final class Glide {
    private final Activity activity;
    private Uri uri;

    private Glide(Activity activity) {
        this.activity = activity;
    }

    public static Glide with(Activity activity) {
        return new Glide(activity);
    }

    public Glide asBitmap() {
        return this;
    }

    public Glide load(Uri uri) {
        this.uri = uri;
        return this;
    }

    public void into(CustomTarget target) {
        Bitmap bitmap;
        // Decodes on the calling thread; Glide loads in the background.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // Failures just return; Glide would call the target's onLoadFailed.
            return;
        }
        if (bitmap == null) {
            return;
        }
        float scale = Math.min((float) target.width / bitmap.getWidth(), (float) target.height / bitmap.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        new Handler(Looper.getMainLooper()).post(() -> target.onResourceReady(scaled, null));
    }
}
