/*
 * Runs the app's entry screen. In onCreate it forces the shared night-mode setting to 1, inflates
 * and checks the layout, and lazily creates the shared analytics and update-manager singletons. It
 * then asks the update manager for update info, both here and on every resume, and passes the
 * result to a ResultUpdateObserver on the main thread. The camera and gallery rows get
 * PermissionClickListener handlers. Returning activity results with codes 1 and 2 open NftActivity
 * with a CONTENT_URI string extra.
 */
package com.welteria.theprogrammer.nftcreator.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welteria.theprogrammer.nftcreator.R;

import app.nft.AppSettingsListener;
import app.nft.DismissListener;
import app.nft.PermissionClickListener;
import app.nft.ResultUpdateObserver;

import base.BaseActivity;
import base.ComponentTracker;

import tasks.TaskExecutors;
import tasks.Task;

import java.lang.ref.WeakReference;

import analytics.AnalyticsHolder;

import viewbinding.ActivityMainBinding;

import appupdate.AppUpdateComponent;
import appupdate.AppUpdateManager;
import appupdate.AppUpdateManagerFactory;
import appupdate.ContextModule;

import viewutils.ViewBindings;

public final class MainActivity extends BaseActivity {
    public ActivityMainBinding binding;
    /**
     * Read when request code 1 returns OK, so it must be stored before that request is started; it
     * starts as null.
     */
    public Uri contentUri = null;
    /**
     * Set only in onCreate and used again in onResume, which the activity lifecycle always runs
     * after onCreate.
     */
    public AppUpdateManager appUpdateManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switch the default mode to 1 and re-apply it on every live delegate
        if (ComponentTracker.defaultNightMode != 1) {
            ComponentTracker.defaultNightMode = 1;
            // The lock keeps the list of weak delegate references from changing while it is
            // walked. Cleared references return null and are skipped.
            synchronized (ComponentTracker.activeDelegatesLock) {
                for (WeakReference<ComponentTracker> reference : ComponentTracker.activeDelegates) {
                    ComponentTracker delegate = reference.get();
                    if (delegate != null) {
                        delegate.applyNightMode();
                    }
                }
            }
        }
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId always holds the ID of the view being looked up. If a lookup returns null, the
        // exception at the end names that view. For example, with headline found but llCamera
        // absent, it names llCamera.
        int missingId = R.id.headline;
        TextView headline = (TextView) ViewBindings.findChildViewById(root, R.id.headline);
        if (headline != null) {
            missingId = R.id.llCamera;
            LinearLayout llCamera = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llCamera);
            if (llCamera != null) {
                missingId = R.id.llGallery;
                LinearLayout llGallery = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llGallery);
                if (llGallery != null) {
                    // The layout root is cast to LinearLayout, so the root of activity_main must
                    // be one.
                    LinearLayout rootLayout = (LinearLayout) root;
                    binding = new ActivityMainBinding(rootLayout, headline, llCamera, llGallery);
                    setContentView(rootLayout);

                    // Lazily create the shared analytics instance
                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                FirebaseApp app = FirebaseApp.getInstance();
                                // Firebase throws if the default app was deleted, so a deleted app
                                // never yields an analytics instance.
                                app.checkNotDeleted();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext);
                            }
                        }
                    }

                    // Lazily create the shared update component
                    AppUpdateComponent component;
                    synchronized (AppUpdateManagerFactory.class) {
                        // The factory's class object serves as the lock, so concurrent callers
                        // share one component instance.
                        if (AppUpdateManagerFactory.component == null) {
                            Context applicationContext = getApplicationContext();
                            ContextModule contextModule = new ContextModule(
                                    applicationContext == null ? this : applicationContext, 0);
                            AppUpdateManagerFactory.component = new AppUpdateComponent(contextModule);
                        }
                        component = AppUpdateManagerFactory.component;
                    }

                    appUpdateManager = component.managerProvider.get();
                    Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
                    // The second argument is 1 here but 0 in onResume. That lets the observer tell
                    // the first check from later ones.
                    ResultUpdateObserver callback = new ResultUpdateObserver(this, 1);
                    appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);

                    // Applied after setContentView so the window hides the status bar for this
                    // screen.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    // Both rows share one listener type; the second argument, 0 for camera and 1
                    // for gallery, tells them apart.
                    binding.llCamera.setOnClickListener(new PermissionClickListener(this, 0));
                    binding.llGallery.setOnClickListener(new PermissionClickListener(this, 1));
                    return;
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns the numeric ID into
        // a readable name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a new update-info request with its own observer.
        Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        ResultUpdateObserver callback = new ResultUpdateObserver(this, 0);
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
    }

    public final void showPermissionDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The builder's parameter object is filled in directly, not through the builder's setter
        // methods.
        AlertController.AlertParams params = builder.P;
        params.mMessage = "Permissions required for this feature not enabled. Please enable them from Application Settings";
        AppSettingsListener settingsListener = new AppSettingsListener(this);
        params.mPositiveButtonText = "GO TO SETTINGS";
        params.mPositiveButtonListener = settingsListener;
        // One shared dismiss listener serves every dialog; the positive button gets a settings
        // listener bound to this activity.
        DismissListener dismissListener = DismissListener.INSTANCE;
        params.mNegativeButtonText = "Cancel";
        params.mNegativeButtonListener = dismissListener;
        builder.create().show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Code 1 takes the URI from the contentUri field, while code 2 reads it from the
            // returned Intent and so needs non-null data.
            if (requestCode == 1) {
                Intent intent = new Intent(MainActivity.this, NftActivity.class);
                intent.putExtra("CONTENT_URI", String.valueOf(contentUri));
                startActivity(intent);

            } else if (requestCode == 2 && data != null) {
                Intent intent = new Intent(MainActivity.this, NftActivity.class);
                intent.putExtra("CONTENT_URI", String.valueOf(data.getData()));
                startActivity(intent);
            }
        }
        // A cancelled result for request 101 only shows a short toast.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 101) {
            Toast.makeText(this, "We will remind you later \uD83D\uDE07", Toast.LENGTH_SHORT).show();
        }
    }
}
