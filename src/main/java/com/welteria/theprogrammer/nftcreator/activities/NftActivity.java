/*
 * Shows the picture named by the CONTENT_URI extra, loaded as a bitmap through Glide into a
 * BitmapResizeCallback. It fills the styles row with one tappable thumbnail per file in the
 * thumbnails asset folder. A tap runs applyStyle, which does nothing until originalBitmap is set.
 * applyStyle saves the original as a cache PNG, then passes that path, the style name and a lazily
 * built model executor to the view model; a ResultUpdateObserver watches the view model's result.
 * blendImages draws the styled image over the original, and the slider redraws that blend on every
 * change.
 */
package com.welteria.theprogrammer.nftcreator.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.material.slider.Slider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.nft.BitmapResizeCallback;
import app.nft.ResultUpdateObserver;
import app.nft.SaveClickListener;
import app.style.StyleTransferModelExecutor;
import app.style.StyleTransferViewModel;
import base.BaseActivity;
import databinding.ActivityNftBinding;

/** Shows the picked picture, gives it the look of a chosen style, blends and saves the result. */
public final class NftActivity extends BaseActivity {
    public ActivityNftBinding binding;
    public Bitmap originalBitmap;
    public Bitmap styledBitmap;
    /** True while a style transfer runs. */
    public boolean isReady;
    public ImageView resultImage;
    public Slider blendSlider;
    public ProgressBar progressBar;
    public final StyleTransferViewModel viewModel = new StyleTransferViewModel();
    private StyleTransferModelExecutor executor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNftBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        resultImage = binding.ivResult;
        blendSlider = binding.blendSlider;
        progressBar = binding.progressBar;
        // Moving the slider re-blends only once a styled image exists; before that, the screen
        // doesn't change.
        blendSlider.addOnChangeListener((slider, value, fromUser) -> {
            if (styledBitmap != null) {
                blendImages(styledBitmap);
            }
        });
        binding.btnBack.setOnClickListener(new SaveClickListener(this, 0));
        binding.btnSave.setOnClickListener(new SaveClickListener(this, 1));
        viewModel.result.observeForever(new ResultUpdateObserver(this));
        // Thumbnails are square, sized by the platform's app icon dimension.
        int size = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        try {
            // list returns names relative to the folder, hence the thumbnails/ prefix when
            // opening. One failing asset stops the remaining thumbnails and shows the error.
            for (String name : getAssets().list("thumbnails")) {
                ImageView thumbnail = new ImageView(this);
                try (InputStream in = getAssets().open("thumbnails/" + name)) {
                    thumbnail.setImageBitmap(BitmapFactory.decodeStream(in));
                }
                thumbnail.setContentDescription(name);
                thumbnail.setOnClickListener(view -> applyStyle(name));
                binding.styles.addView(thumbnail, size, size);
            }
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        Glide.with(this).asBitmap().load(Uri.parse(getIntent().getStringExtra("CONTENT_URI"))).into(new BitmapResizeCallback(this));
    }

    /** Writes the original to a cache file and has the view model style it. */
    public final void applyStyle(String styleImageName) {
        // Taps are ignored while a transfer runs or before the original picture is set.
        if (isReady || originalBitmap == null) {
            return;
        }
        File content = new File(getCacheDir(), "content.png");
        // The executor is built inside this try, so a model that fails to load is reported like a
        // write failure and the transfer doesn't start.
        try (FileOutputStream out = new FileOutputStream(content)) {
            originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            if (executor == null) {
                executor = new StyleTransferModelExecutor(this);
            }
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        // Set only after the file and models are ready, so an early failure leaves taps enabled.
        isReady = true;
        progressBar.setVisibility(View.VISIBLE);
        viewModel.onApplyStyle(this, content.getPath(), styleImageName, executor);
    }

    /** Shows the original with the bitmap drawn over it, as opaque as the slider says. */
    public final void blendImages(Bitmap bitmap) {
        Bitmap blended = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(blended);
        canvas.drawBitmap(originalBitmap, 0, 0, null);
        Paint paint = new Paint();
        // A slider value v becomes alpha round(v * 255 / 100). For example, 60 gives 153 and 100
        // gives 255.
        paint.setAlpha(Math.round(blendSlider.getValue() * 255 / 100));
        // The source is stretched to the original's size, so a styled bitmap of a different size
        // still covers the whole picture.
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, blended.getWidth(), blended.getHeight()), paint);
        resultImage.setImageBitmap(blended);
    }
}
