/*
 * Handles the result of a multiple-permission request made through Dexter for MainActivity. If a
 * rationale would be shown, it shows the activity's own dialog and cancels the request instead of
 * continuing it. Once every permission is granted, it inserts a new image row into the shared
 * media store, keeps that row's URI in the activity's contentUri, and starts the camera with that
 * URI as the output.
 */
package app.nft;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welteria.theprogrammer.nftcreator.activities.MainActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Permission result handler that opens the camera once every requested permission is granted,
 * with a new gallery entry for the photo.
 */
public final class CameraPermissionListener implements MultiplePermissionsListener {
    public final MainActivity activity;

    public CameraPermissionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        this.activity.showPermissionDialog();
        // Cancelling the token ends this request rather than asking the system again.
        permissionToken.cancelPermissionRequest();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNull(multiplePermissionsReport);
        // If any permission is denied, nothing happens: no row is inserted and the camera isn't
        // started.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "NFT picture");
            // The URI is stored on the activity before the camera starts, because with
            // EXTRA_OUTPUT the photo is written to that URI. This keeps the location known when
            // the result comes back.
            this.activity.contentUri = this.activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, this.activity.contentUri);
            // Request code 1 marks the captured photo when the result comes back to the activity.
            this.activity.startActivityForResult(intent, 1);
        }
    }
}
