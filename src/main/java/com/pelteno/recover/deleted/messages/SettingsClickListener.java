/*
 * Dispatches taps on SettingsActivity controls, using one instance per control with the action
 * fixed at construction. Actions cover the upgrade flow for non-premium users and applying and
 * saving night mode from the switch. Others open the store listing with a web fallback, open
 * BeaconHelper with a resource color, share plain text, or start the policy screen. The rest show
 * a version snackbar or open the language picker, and any other value goes to the activity's super
 * back handling. Cases 0, 1, 2 and 4 log an analytics event before acting. Log calls and analytics
 * use the fixed tag "q5.a".
 */
package com.pelteno.recover.deleted.messages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.fenteno.RequestHolder;

import a4.BeaconConfig;

import app.subscription.BillingManager;

import cm.BeaconHelper;

import com.selrivio.ads_module.language.SelectLanguageActivity;

import analytics.Analytics;

import androidx.core.content.ContextCompat;

import app.proto.AppUtils;

import androidx.appcompat.app.AppCompatDelegate;

import app.support.DispatchCallable;

import com.google.android.material.snackbar.Snackbar;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Log.d("q5.a", "Dark Mode isChecked else part called: ");
                Analytics.getInstance().logEvent("event_settings_screen_upgrade_btn_pressed", "q5.a", "settings upgrade btn Click");
                // For premium users the tap only logs. Otherwise the purchase request opens with
                // DispatchCallable 15, built around the activity, as its callback.
                if (!BillingManager.premium) {
                    RequestHolder.dispatch(this.activity.getSupportFragmentManager(), "settings_android", "Opend From Settings",
                            new DispatchCallable(this.activity, 15));
                }
                break;
            case 1:
                // The switch is read after the tap has toggled it. The chosen mode is applied
                // app-wide now and given to AppUtils.saveNightMode with the same value.
                boolean checked = this.activity.binding.nightModeSwitch.isChecked();
                if (checked) {
                    Log.d("q5.a", "Dark Mode isChecked with premium called: " + checked);
                    Analytics.getInstance().logEvent("event_settings_screen_dark_mode", "q5.a", "Nav dark mode enabled");
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    AppUtils.saveNightMode(this.activity, AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    Log.d("q5.a", "Dark Mode isChecked else part called: " + checked);
                    Analytics.getInstance().logEvent("event_nav_drawer_dark_mode", "q5.a", "Nav dark mode disabled");
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    Log.d("q5.a", "Dark Mode set no called in listener: ");
                    AppUtils.saveNightMode(this.activity, AppCompatDelegate.MODE_NIGHT_NO);
                }
                break;
            case 2:
                Analytics.getInstance().logEvent("event_settings_screen_rate_us_pressed", "q5.a", "settings rate us Clicked");
                Log.d("q5.a", "Dark Mode isChecked else part called: ");

                try {
                    // If no app handles market: links, the catch opens the web listing for the
                    // same package.
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
                }
                break;
            case 3:
                // Formats the color as eight hex digits, for example 0xFF112233 becomes
                // "#FF112233". It is set on BeaconHelper before open is called.
                String beaconColor = String.format("#%08X", Integer.valueOf(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.beaconback)));
                BeaconHelper.setConfig(new BeaconConfig(beaconColor, "", "", "", "", ""));
                // This opens with the activity's base context, where the drawer row passes the
                // activity itself.
                BeaconHelper.open(this.activity.getBaseContext(), "setting_screen");
                break;
            case 4:
                Analytics.getInstance().logEvent("event_settings_screen_share_app_pressed", "q5.a", "settings share app Clicked");
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", "Hey my friend check out this app\n https://play.google.com/store/apps/details?id=" + this.activity.getPackageName() + " \n");
                this.activity.startActivity(shareIntent);
                break;
            case 5:
                this.activity.startActivity(new Intent(this.activity, PolicyActivity.class));
                break;
            case 6:
                // The version text is a literal, so it changes only when this string is edited.
                Snackbar.make(this.activity.binding.rootLayout, "About Version: 3.1.1", Snackbar.LENGTH_LONG).show();
                break;
            case 7:
                // Uses the same redirection key and MainActivity class name as the intro, but
                // leaves the settings activity running.
                Intent languageIntent = new Intent(this.activity, SelectLanguageActivity.class);
                languageIntent.putExtra("select_language_redirection_class", "com.pelteno.recover.deleted.messages.MainActivity");
                this.activity.startActivity(languageIntent);
                break;
            default:
                // Any action outside 0 to 7 goes to SettingsActivity.callSuperOnBackPressed with
                // this activity.
                SettingsActivity.callSuperOnBackPressed(this.activity);
        }
    }

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

}
