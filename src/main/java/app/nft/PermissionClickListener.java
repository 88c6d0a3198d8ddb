/*
 * Click handler for MainActivity buttons that asks Dexter for runtime permissions before an image
 * source is used; kind picks the permission set and which listener receives Dexter's report.
 */
package app.nft;

import android.view.View;

import com.karumi.dexter.Dexter;
import com.welteria.theprogrammer.nftcreator.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public PermissionClickListener(MainActivity mainActivity, int kind) {
        super();
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Camera path: requests the camera plus both storage permissions and reports to
                // CameraPermissionListener; onSameThread has Dexter deliver callbacks on the
                // thread that called check().
                Dexter.withContext(mainActivity).withPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new CameraPermissionListener(mainActivity)).onSameThread().check();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Any kind other than 0 requests only the storage permissions and hands the report
                // to PickImageListener, which opens the gallery.
                Dexter.withContext(mainActivity).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PickImageListener(mainActivity)).onSameThread().check();
                return;
        }
    }
}
