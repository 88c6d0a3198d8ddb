package com.karumi.dexter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Dexter: asks Android for the permissions. All granted: a granted report. Any that
 * wants a rationale: the listener is asked to show it. Else the missing ones are requested from
 * the activity and the report says they are denied for now. While a rationale's token is neither
 * continued nor cancelled, further checks are refused, as Dexter refuses a second request.
 */
public final class Dexter {
    private final Activity activity;
    private String[] permissions;
    private MultiplePermissionsListener listener;
    private static boolean pending;

    private Dexter(Activity activity) {
        this.activity = activity;
    }

    public static Dexter withContext(Context context) {
        // Any Context other than an Activity fails this cast, while Dexter accepts any Context.
        return new Dexter((Activity) context);
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    /** Callbacks come on the calling thread, which is what the stand-in always does. */
    public Dexter onSameThread() {
        return this;
    }

    public void check() {
        if (pending) {
            return;
        }
        List<String> missing = new ArrayList<>();
        List<PermissionRequest> rationale = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    rationale.add(new PermissionRequest(permission));
                }
            }
        }
        if (!rationale.isEmpty()) {
            pending = true;
            listener.onPermissionRationaleShouldBeShown(rationale, new PermissionToken(() -> {
                pending = false;
                listener.onPermissionsChecked(new MultiplePermissionsReport(false));
            }));
            return;
        }
        if (!missing.isEmpty()) {
            // Asked through the caller's activity with request code 0, where Dexter starts its own
            // activity.
            activity.requestPermissions(missing.toArray(new String[0]), 0);
        }
        listener.onPermissionsChecked(new MultiplePermissionsReport(missing.isEmpty()));
    }
}
