/*
 * Inflates activity_nft without a parent and looks up each view it needs once, keeping them in
 * final fields for the activity.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.slider.Slider;
import com.welteria.theprogrammer.nftcreator.R;

/** The views of activity_nft. */
public final class ActivityNftBinding {
    public final View root;
    public final ImageView ivResult;
    public final Slider blendSlider;
    public final ProgressBar progressBar;
    public final LinearLayout styles;
    public final View btnSave;
    public final View btnBack;

    private ActivityNftBinding(View root) {
        this.root = root;
        ivResult = root.findViewById(R.id.ivResult);
        blendSlider = root.findViewById(R.id.blendSlider);
        progressBar = root.findViewById(R.id.progressBar);
        styles = root.findViewById(R.id.styles);
        btnSave = root.findViewById(R.id.btnSave);
        btnBack = root.findViewById(R.id.btnBack);
    }

    public static ActivityNftBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root comes back detached; the caller attaches
        // it, for example through setContentView.
        return new ActivityNftBinding(inflater.inflate(R.layout.activity_nft, null, false));
    }
}
