/*
 * Drives MainActivity through Robolectric, checking what its screen shows and what each row click
 * starts. Permissions are set on the shadow application or package manager before launch, and
 * results come back through receiveResult; assertOpensNft then checks that NftActivity is started
 * with the picture's Uri.
 */
package com.welteria.theprogrammer.nftcreator;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.TextView;

import com.welteria.theprogrammer.nftcreator.activities.MainActivity;
import com.welteria.theprogrammer.nftcreator.activities.NftActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import analytics.AnalyticsHolder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs before every test so statics left by an earlier test do not change what this one sees.
     */
    @Before
    public void newProcess() {
        AppHost.newProcess();
    }

    @Test
    @Config(qualifiers = "night")
    public void mainScreenShowsFullScreenWithNightOffAndOneAnalytics() throws Exception {
        MainActivity activity = AppHost.launch();
        assertEquals("Make your picture an NFT", ((TextView) activity.findViewById(R.id.headline)).getText().toString());
        assertTrue(activity.findViewById(R.id.llCamera).isShown() && activity.findViewById(R.id.llGallery).isShown());
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The qualifier asks for night mode, so finding NIGHT_NO here shows the app turns night
        // off itself.
        assertEquals(Configuration.UI_MODE_NIGHT_NO, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // The stub service answers availability 1 by default, so no update flow starts.
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        Object analytics = AnalyticsHolder.analytics;
        assertNotNull(analytics);
        // A second launch in the same process must keep the very same analytics object, so it is
        // made once per process.
        AppHost.launch();
        assertSame(analytics, AnalyticsHolder.analytics);
    }

    @Test
    public void galleryPicksAPictureAndOpensIt() throws Exception {
        // Storage permissions are granted first so the click skips every permission step and goes
        // to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        MainActivity activity = AppHost.launch();
        activity.findViewById(R.id.llGallery).performClick();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // The gallery uses request code 2 and the camera uses 1; see the camera test.
        assertEquals(2, pick.requestCode);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertOpensNft(activity, picked);
    }

    @Test
    public void deniedWithoutRationaleOnlyAsksAndroid() throws Exception {
        MainActivity activity = AppHost.launch();
        activity.findViewById(R.id.llGallery).performClick();
        // The only activity started is Android's permission request, and the app shows no dialog
        // of its own.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cameraCapturesIntoANewEntryAndOpensIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        MainActivity activity = AppHost.launch();
        activity.findViewById(R.id.llCamera).performClick();
        IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(1, capture.requestCode);
        // contentUri exists before capture starts and is passed as EXTRA_OUTPUT, so the result
        // Intent may be null: the picture is in that Uri.
        assertNotNull(activity.contentUri);
        assertEquals(activity.contentUri, capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertOpensNft(activity, activity.contentUri);
    }

    @Test
    public void rationaleDialogCancelsOrGoesToSettingsAndLetsTheNextRequestThrough() throws Exception {
        // With the rationale flag set for storage, the click shows the app's own dialog instead of
        // Android's request.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        MainActivity activity = AppHost.launch();
        activity.findViewById(R.id.llGallery).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Permissions required"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog is dismissed through the main looper, so the looper must be idled before
        // isShowing turns false.
        AppHost.idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.llGallery).performClick();
        // A second click brings the dialog back, so cancelling did not turn it off; the positive
        // button opens this app's Settings page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // Once the permissions are granted, the same click goes straight to the picker, so nothing
        // from the dialogs blocks a later request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.llGallery).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /**
     * Takes the next started activity, so call it right after the action under test; the Uri is
     * compared as text because it travels as a String extra.
     */
    private static void assertOpensNft(MainActivity activity, Uri picture) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NftActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(picture.toString(), next.getStringExtra("CONTENT_URI"));
    }
}
