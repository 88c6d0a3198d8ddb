/*
 * Dialog button handler that sends the user from a MainActivity dialog to the system's details
 * screen for this app, where permissions can be granted by hand; the button index is ignored, so
 * the listener behaves the same on any button it is attached to.
 */
package app.nft;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welteria.theprogrammer.nftcreator.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettingsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public AppSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI built from the running app's own package name selects which app the
            // settings screen shows; if no activity can handle the intent, the exception is
            // printed and the click does nothing.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
