/*
 * Builds the settings screen by inflating its layout, checking that each required child view is
 * present and wrapping the found views in a SettingsBinding. It then shows a banner ad, sets the
 * night-mode switch from the stored preference and attaches a SettingsClickListener with a
 * distinct selector to each option. onResume hides the upgrade views for premium users, back
 * presses go through AdHelper, and callSuperOnBackPressed lets callbacks reach the plain back
 * handling.
 */
package com.pelteno.recover.deleted.messages;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import actions.ActivityCallable;
import ads.AdHelper;
import app.subscription.BaseActivity;
import app.subscription.BillingManager;
import layouts.SettingsBinding;
import app.proto.AccountsUrls;
import androidx.viewbinding.ViewBindings;

public class SettingsActivity extends BaseActivity {
    public static final int initialValue = 0;
    /**
     * Set only when onCreate finds every required view; onResume and the listeners rely on it
     * being non-null.
     */
    public SettingsBinding binding;

    @Override
    public final void onBackPressed() {
        // The base back handling runs before the ad helper is asked to show an interstitial or run
        // the ActivityCallable with selector 4.
        super.onBackPressed();

        AdHelper adHelper = AdHelper.INSTANCE;
        AdHelper.showInterOrRunCallback(new ActivityCallable(this, 4), true, "Home screen notification history pressed");

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        //setting view binding
        View view = getLayoutInflater().inflate(2131623987, null, false);
        // every view the layout must contain is checked in order; the first missing one is reported
        int id = R.id.banner_layout;
        // id is assigned before each lookup, which is what lets the throw after this block name
        // the view that caused the break.
        missingId:
        {
            View bannerLayout = ViewBindings.findChildViewById(view, id);
            if (bannerLayout == null) {
                break missingId;
            }
            id = 2131427691;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131427692;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingId;
            }
            // These ids need only a presence check and are not kept; assigning id inside the loop
            // keeps the failing one available after the break.
            for (int requiredId : new int[]{2131427829, 2131428427, 2131428434}) {
                id = requiredId;
                if (ViewBindings.findChildViewById(view, id) == null) {
                    break missingId;
                }
            }
            id = 2131428548;
            ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (firstLayout == null) {
                break missingId;
            }
            for (int requiredId : new int[]{2131428581, 2131428583, 2131428584, 2131428585, 2131428586,
                    2131428587, 2131428589, 2131428590, 2131428591, 2131428592, 2131428594, 2131428595,
                    2131428596, 2131428597, 2131428599, 2131428712}) {
                id = requiredId;
                if (ViewBindings.findChildViewById(view, id) == null) {
                    break missingId;
                }
            }
            id = 2131428714;
            ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (secondLayout == null) {
                break missingId;
            }
            id = 2131428872;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }
            id = 2131429006;
            Group group = (Group) ViewBindings.findChildViewById(view, id);
            if (group == null) {
                break missingId;
            }
            id = 2131429828;
            SwitchCompat nightModeSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, id);
            if (nightModeSwitch == null) {
                break missingId;
            }
            for (int requiredId : new int[]{2131430000, 2131430005, 2131430006, 2131430012}) {
                id = requiredId;
                if (ViewBindings.findChildViewById(view, id) == null) {
                    break missingId;
                }
            }
            id = 2131430062;
            View plainView = ViewBindings.findChildViewById(view, id);
            if (plainView == null) {
                break missingId;
            }
            id = 2131430072;
            ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (thirdLayout == null) {
                break missingId;
            }
            id = 2131430084;
            ConstraintLayout fourthLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (fourthLayout == null) {
                break missingId;
            }
            id = 2131430085;
            ConstraintLayout fifthLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (fifthLayout == null) {
                break missingId;
            }
            id = 2131430089;
            ConstraintLayout sixthLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (sixthLayout == null) {
                break missingId;
            }
            id = 2131430090;
            ConstraintLayout seventhLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (seventhLayout == null) {
                break missingId;
            }

            // Reaching here means every lookup succeeded; the inflated root must be a
            // NestedScrollView or this cast throws ClassCastException.
            NestedScrollView root = (NestedScrollView) view;
            this.binding = new SettingsBinding(root, bannerLayout, textView, firstLayout, secondLayout,
                    imageView, group, nightModeSwitch, plainView, thirdLayout, fourthLayout, fifthLayout,
                    sixthLayout, seventhLayout);
            // The content view must be set before findViewById below, which searches the
            // activity's current content.
            setContentView(root);

            AdHelper adHelper = AdHelper.INSTANCE;
            // Looks up a view with the same id as the one checked at the top of the block, this
            // time through the activity.
            AdHelper.renderPreloadedBanner(initialValue, this, findViewById(R.id.banner_layout), false);


            binding.upgradeBanner.setOnClickListener(new SettingsClickListener(this,0));
            SharedPreferences sharedPreferences = AccountsUrls.getPreferences(this);
            // The default 1 equals MODE_NIGHT_NO, so with no saved value the switch starts
            // unchecked; only a stored 2, MODE_NIGHT_YES, checks it.
            int nightMode = sharedPreferences.getInt("night_mode", 1);

            if (nightMode == AppCompatDelegate.MODE_NIGHT_YES) {
               binding.nightModeSwitch.setChecked(true);
            } else {
               binding.nightModeSwitch.setChecked(false);
            }

            // Selectors 1 to 8 give each control its own branch in SettingsClickListener; 0 went
            // to the upgrade banner above.
            binding.nightModeSwitch.setOnClickListener(new SettingsClickListener(this,1));
           binding.firstOption.setOnClickListener(new SettingsClickListener(this,2));
           binding.secondOption.setOnClickListener(new SettingsClickListener(this,3));
           binding.thirdOption.setOnClickListener(new SettingsClickListener(this,4));
           binding.fourthOption.setOnClickListener(new SettingsClickListener(this,5));
            binding.fifthOption.setOnClickListener(new SettingsClickListener(this,6));

            // extraOption is made visible whatever its layout state before it gets selector 7.
            binding.extraOption.setVisibility(View.VISIBLE);
            binding.extraOption.setOnClickListener(new SettingsClickListener(this,7));

            binding.lastOption.setOnClickListener(new SettingsClickListener(this,8));
            return;
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Premium hides the upgrade icon and banner; when it is false nothing is made visible
        // again, so views hidden earlier in this instance stay hidden.
        if(BillingManager.premium){
           binding.upgradeIcon.setVisibility(View.GONE);
           binding.upgradeBanner.setVisibility(View.GONE);    }



    }

    public SettingsActivity() {
        super(5);
    }

    // Lets callbacks run the default back handling of this activity
    public static void callSuperOnBackPressed(SettingsActivity activity) {
        // Static so code outside the class can reach the private superOnBackPressed.
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        // Calls BaseActivity's onBackPressed directly, bypassing this class's override, so the
        // AdHelper call there is not repeated.
        super.onBackPressed();
    }

}
