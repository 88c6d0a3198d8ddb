/*
 * Dexter listener for the gallery path: once every requested permission is granted it opens the
 * system image picker for MainActivity, and when a rationale is due it defers to the activity's
 * dialog instead of asking again.
 */
package app.nft;

import android.content.Intent;
import android.provider.MediaStore;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welteria.theprogrammer.nftcreator.activities.MainActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PickImageListener implements MultiplePermissionsListener {
    public final MainActivity activity;

    public PickImageListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Shows the activity's own dialog and cancels the token, so that later requests can run.
        this.activity.showPermissionDialog();
        permissionToken.cancelPermissionRequest();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // A null report throws here rather than being treated as a denial.
        Intrinsics.checkNotNull(multiplePermissionsReport);
        // If any permission is denied, nothing is started.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Request code 2 is the value MainActivity's result callback receives along with the
            // picked image's URI.
            this.activity.startActivityForResult(intent, 2);
        }
    }
}
