package com.pelteno.recover.deleted.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.subscription.BillingManager;

import app.proto.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

/** Each settings row does what it says: dark mode is saved and read back, the others open their page, dialog or message. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {
    @Test
    public void rowsOpenTheirPagesAndDarkModeIsKept() {
        BillingManager.premium = false;
        AppUtils.saveNightMode(RuntimeEnvironment.getApplication(), AppCompatDelegate.MODE_NIGHT_YES);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.binding.nightModeSwitch.isChecked());
        activity.binding.nightModeSwitch.performClick(); // the recreate it posts is left unrun
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppUtils.getPreferences(activity).getInt("night_mode", 2));
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

        activity.binding.firstOption.performClick();
        assertTrue(shadow.getNextStartedActivity().getData().toString().endsWith("id=" + activity.getPackageName()));
        activity.binding.thirdOption.performClick();
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));
        activity.binding.fourthOption.performClick();
        assertEquals(PolicyActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.binding.extraOption.performClick();
        assertEquals(com.selrivio.ads_module.language.SelectLanguageActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // help opens the help center, version shows the version, upgrade shows a free user the paywall
        activity.binding.secondOption.performClick();
        assertEquals(cm.BeaconHelper.HOME_ACTIVITY, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        activity.binding.fifthOption.performClick();
        ShadowLooper.idleMainLooper();
        TextView version = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("About Version: 3.1.1", version.getText().toString());
        StringBuilder paywall = new StringBuilder();
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, android.content.Context context) {
                paywall.append(f.getTag());
            }
        }, false);
        activity.binding.upgradeBanner.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("settings_android", paywall.toString());
    }
}
