/*
 * Checks the in-app update path against the stubbed Play update service: the availability set
 * before launch decides whether MainActivity starts the update flow, seen as an intent-sender
 * request with code 101. startsFlow calls ResultUpdateObserver directly to pin which availability
 * starts each kind.
 */
package com.welteria.theprogrammer.nftcreator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.welteria.theprogrammer.nftcreator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import app.nft.ResultUpdateObserver;
import appupdate.AppUpdateManagerFactory;
import tasks.TaskExecutors;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void availableUpdateStartsTheFlowAndCancellingRemindsLater() throws Exception {
        // Availability 2 gets a PendingIntent from the stub, so launch already starts the flow;
        // cancelling request 101 shows the reminder toast.
        AppHost.newProcess().availability = 2;
        MainActivity activity = AppHost.launch();
        assertEquals(101, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        activity.onActivityResult(101, Activity.RESULT_CANCELED, null);
        assertEquals("We will remind you later \uD83D\uDE07", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateInProgressStartsTheFlowOnResume() throws Exception {
        AppHost.newProcess().availability = 3;
        MainActivity activity = AppHost.launch();
        assertEquals(101, shadowOf(activity).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void eachKindStartsTheFlowForItsAvailabilityOnly() throws Exception {
        AppHost.newProcess();
        MainActivity activity = AppHost.launch();
        PendingIntent update = PendingIntent.getActivity(activity, 0, new Intent("update"), PendingIntent.FLAG_IMMUTABLE);
        // Kind 0 starts only on 3, and kind 1 only on 2 and only with a PendingIntent: kind 1 with
        // availability 2 and a null intent starts nothing.
        assertFalse(startsFlow(activity, 0, new AppUpdateInfo(2, update)));
        assertTrue(startsFlow(activity, 0, new AppUpdateInfo(3, update)));
        assertFalse(startsFlow(activity, 1, new AppUpdateInfo(3, update)));
        assertFalse(startsFlow(activity, 1, new AppUpdateInfo(2, null)));
        assertTrue(startsFlow(activity, 1, new AppUpdateInfo(2, update)));
    }

    @Test
    public void withoutTheServiceNoSuccessListenerRuns() throws Exception {
        // Clears only the cached component; without newProcess this test registers no bind target,
        // so the info Task never succeeds.
        AppUpdateManagerFactory.component = null;
        MainActivity activity = AppHost.launch();
        AtomicBoolean ran = new AtomicBoolean();
        activity.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, info -> ran.set(true));
        AppHost.idle();
        assertFalse(ran.get());
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
    }

    /**
     * Compared by reference: a new last request means this call started a flow, while starting
     * nothing leaves the earlier one in place.
     */
    private static boolean startsFlow(MainActivity activity, int kind, AppUpdateInfo info) {
        Object before = shadowOf(activity).getLastIntentSenderRequest();
        new ResultUpdateObserver(activity, kind).onSuccess(info);
        return shadowOf(activity).getLastIntentSenderRequest() != before;
    }
}
