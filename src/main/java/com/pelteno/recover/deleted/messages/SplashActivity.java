/*
 * Prepares the app at launch: it picks runtime permissions for the device's Android version,
 * resets AdHelper's shared static state and starts each ad network in an order chosen from the
 * installer id, then lets CommonSplashActivity run and applies the saved night mode. When the
 * result for permission request 21 arrives, missing permissions send the user to the app's system
 * settings page, and a full grant moves on through SplashNavigator.
 */
package com.pelteno.recover.deleted.messages;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.selrivio.ads_module.CommonSplashActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import actions.ActivityCallable;
import ads2.NetworkInitReporter;
import ads.AdHelper;
import ads.applovin.AppLovinAdHandler;
import reporting.ErrorReporter;
import events.EventTracker;
import app.proto.AppUtils;
import kotlin.collections.CollectionsKt;
import logging.LogUtils;
import app.proto.AccountsUrls;
import kotlin.jvm.internal.Intrinsics;
import theme.ThemeHelper;
import tracking.Trackers;

public class SplashActivity extends CommonSplashActivity {
    /**
     * Simple name of the runtime class, also used as the init reason and event location.
     */
    public final String logTag = getClass().getSimpleName();
    /**
     * Used on API levels 29 to 32, which fall between the two version checks in onCreate.
     */
    public final String[] defaultPermissions = {

            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.FOREGROUND_SERVICE
    };
    public static final int defaultCode = 0;
    public String[] requiredPermissions;

    public boolean permissionRequested = false;

    @Override
    public final void onCreate(Bundle bundle){
        Log.d(logTag, "OnCreateCalled");

        // Set required permissions based on Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and above asks for the media, notification and foreground-service permissions
            // and API 28 and below only the two storage ones; API 30, for example, falls through
            // to defaultPermissions.
            requiredPermissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.FOREGROUND_SERVICE
            };
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            requiredPermissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,

            };
        } else {
            requiredPermissions = defaultPermissions;
        }

        MyApp.instance.isFirstLaunch = true;

        // Initialise the ad module
        int networkIndex = 0;
        // AdHelper keeps its state in static fields, so each splash launch resets the flags and
        // points context and activity at this instance.
        AdHelper.initialized = false;
        Intrinsics.checkNotNullParameter(logTag, "reason");
        AdHelper.debug = false;
        AdHelper.context = this;
        AdHelper.activity = this;
        Log.d("h", "init, reason = " + logTag + ", debug = false");
        Trackers.initialize();
        Log.d("h", "startInit");
        // A failing start event is recorded and logged but does not stop initialization;
        // String.valueOf turns a null message into the text "null", so the check passes.
        try {
            HashMap map = new HashMap<>();
            map.put("location", logTag);
            EventTracker tracker = Trackers.getTracker();
            if (tracker != null) {
                tracker.logEvent("event_ad_module_init_start", map);
            }
        } catch (Exception e) {
            ErrorReporter crashReporter = ErrorReporter.getInstance();
            String message = String.valueOf(e.getMessage());
            Intrinsics.checkNotNull(message);
            crashReporter.log(message);
            Log.e("h", "exception = " + e.getMessage());
        }
        AdHelper.initCompleted = false;
        String installerId = com.bumptech.glide.d_2.s(AdHelper.context);
        LogUtils.logPair("installerID = ", installerId, "h");
        // Pick the ad network order from the store the app was installed from
        if (AdHelper.ordering == null) {
            if (installerId != null && !Intrinsics.areEqual("google play store", installerId)) {
                if (Intrinsics.areEqual("huawei app store", installerId)) {
                    AdHelper.ordering = Arrays.asList(new String[]{"HUAWEI"});
                }
            } else {
                AdHelper.ordering = Arrays.asList(new String[]{"APPLOVIN", "ADMOB"});
            }
        }
        // Runs only when AdHelper.debug is true; an ads_enabled resource of false then empties the
        // list.
        if (AdHelper.debug) {
            Context context = AdHelper.context;
            Resources resources;
            Boolean adsEnabled;
            if (context != null && (resources = context.getResources()) != null) {
                adsEnabled = resources.getBoolean(com.selrivio.ads_module.R.bool.ads_enabled);
            } else {
                adsEnabled = null;
            }
            Intrinsics.checkNotNull(adsEnabled);
            if (!adsEnabled) {
                Log.d("h", "setting ordering to null since ads_enabled is false && it is a debug APP");
                AdHelper.ordering = CollectionsKt.emptyList();
            }
        }
        // One try covers the whole loop, so an exception from one network skips those after it.
        try {
            List networks = AdHelper.ordering;
            if (networks != null) {
                for (String network : (List<String>) networks) {
                    Log.d("h", "StartInit Network Name:" + network);
                    if (Intrinsics.areEqual(network, "APPLOVIN")) {
                        AppLovinAdHandler.INSTANCE.initVendorAdHelper(AdHelper.context, AdHelper.debug, networkIndex);
                    } else if (Intrinsics.areEqual(network, "ADMOB")) {
                        NetworkInitReporter adMobAdManager = NetworkInitReporter.instance;
                        Context context = AdHelper.context;
                        Intrinsics.checkNotNull(context);
                        adMobAdManager.initVendorAdHelper(context, AdHelper.debug, networkIndex);
                    }
                    // The index advances for every entry, matched or not, so each network gets its
                    // position in the list: the first gets 0, the second 1.
                    networkIndex++;
                }
            }
        } catch (Exception e) {
            android.support.v4.media.session.a_2.t(e, ErrorReporter.getInstance());
            if (AdHelper.debug) {
                AdHelper.debugLog("h", e.getMessage());
            }
            EventTracker tracker = Trackers.getTracker();
            if (tracker != null) {
                tracker.logException("ad_help_maininit", e);
            }
        }

        createCallable();
        super.onCreate(bundle);

        Trackers.getTracker().logEvent("event_app_splash_initialized", null);

        setContentView(R.layout.activity_splash);

        // Defaults to MODE_NIGHT_NO, the same default of 1 that the settings screen reads.
        int nightMode = AccountsUrls.getPreferences(this).getInt("night_mode", AppCompatDelegate.MODE_NIGHT_NO);
        ThemeHelper.applyNightMode(nightMode);

    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 21 is handled; other codes get just the base handling.
        if (requestCode == 21) {
            boolean hasMissingPermissions = AppUtils.hasMissingPermissions(SplashActivity.this, requiredPermissions);

            if (hasMissingPermissions) {
                Toast.makeText(this, "Allow all permissions", Toast.LENGTH_SHORT).show();
                // Opens this app's details page in system settings through a package URI built
                // from the app's package name.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                proceedAfterDelay();
            }
        }

    }

    public final void proceedAfterDelay(){

        // A zero delay still posts to the current thread's looper, so navigation runs after the
        // current callback returns.
        new Handler().postDelayed(new SplashNavigator(this, 0), 0L);

    }

    /**
     * Leaves out super.onBackPressed, so back presses on the splash do nothing.
     */
    @Override
    public final void onBackPressed() {
        // Do nothing - disable back button
    }

    @Override
    public final Callable createCallable() {
        // Each call returns a new ActivityCallable on this activity with selector 5.
        return new ActivityCallable(this, 5);
    }


}
