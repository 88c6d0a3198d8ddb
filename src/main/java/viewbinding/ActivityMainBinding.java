/*
 * Holds the root LinearLayout of activity_main with its headline text and the camera and gallery
 * rows, all passed in by the caller and fixed once constructed.
 */
package viewbinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of activity_main. */
public final class ActivityMainBinding {
    public final LinearLayout rootView;
    public final TextView headline;
    public final LinearLayout llCamera;
    public final LinearLayout llGallery;

    public ActivityMainBinding(LinearLayout rootView, TextView headline, LinearLayout llCamera, LinearLayout llGallery) {
        this.rootView = rootView;
        this.headline = headline;
        this.llCamera = llCamera;
        this.llGallery = llGallery;
    }
}
