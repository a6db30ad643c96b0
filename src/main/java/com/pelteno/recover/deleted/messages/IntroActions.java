/*
 * Holds onboarding-screen actions in one Kotlin no-argument function object, with the step picking
 * the behavior. Steps 0, 1 and 2 each log an analytics event. Step 0 then moves the intro pager to
 * page 2, step 1 leaves onboarding for the language picker, and step 2 moves the pager back to
 * page 0. Any other step makes invoke return a NotificationAdapter built from three new instances
 * for steps 0, 1 and 2, so an out-of-range step acts as a factory for the three handlers.
 */
package com.pelteno.recover.deleted.messages;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.selrivio.ads_module.language.SelectLanguageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ads.AdHelper;

import analytics.Analytics;

import app.notifications.NotificationAdapter;

import app.proto.AppUtils;

import app.chat.ui4.ItemViewHolder;

import kotlin.jvm.internal.Lambda;

public final class IntroActions extends Lambda implements Function0 {
    public final int step;
    public final IntroActivity activity;

    @Override
    public final Object invoke() {
        final Object result;
        switch (step) {
            case 0:
                this.performStep();
                result = Unit.INSTANCE;
                break;
            case 1:
                this.performStep();
                result = Unit.INSTANCE;
                break;
            case 2:
                this.performStep();
                result = Unit.INSTANCE;
                break;
            default:
                result = new NotificationAdapter(new IntroActions(activity, 0), new IntroActions(activity, 1),
                        new IntroActions(activity, 2));
                break;
        }
        return result;
    }

    public final void performStep() {
        ItemViewHolder binding;
        switch (step) {
            case 0:
                Analytics.getInstance().logEvent("event_app_onboarding_next_pressed", activity.TAG, "onboarding Next Click");
                binding = activity.binding;
                ViewPager2 nextPager = (ViewPager2) binding.labelView;
                // Page indexes are absolute: Next always jumps to page 2 and Back always to page
                // 0, whatever page is showing.
                nextPager.setCurrentItem(2);
                break;
            case 1:
                Analytics.getInstance().logEvent("event_app_onboarding_finish_pressed", activity.TAG, "onboarding Next Click");
                Intent intent = new Intent(activity, SelectLanguageActivity.class);
                intent.putExtra("select_language_redirection_class", "com.pelteno.recover.deleted.messages.MainActivity");
                activity.startActivity(intent);
                // Finishing after startActivity takes the intro off the back stack. The extra
                // hands the picker MainActivity's class name under the redirection key.
                activity.finish();
                AdHelper.onboardingFinished = true;
                // Stores the onboarding-done flag through apply, which writes asynchronously,
                // after finish has already been requested.
                AppUtils.getPreferences(activity).edit().putBoolean("isOnBoardingDone", true).apply();
                break;
            default:
                Analytics.getInstance().logEvent("event_app_onboarding_back_pressed", activity.TAG, "onboarding Next Click");
                binding = activity.binding;
                ViewPager2 backPager = (ViewPager2) binding.labelView;
                backPager.setCurrentItem(0);
        }
    }

    public IntroActions(IntroActivity activity, int step) {
        // Passing 0 to the Kotlin Lambda base sets its arity to zero, matching Function0.
        super(0);
        this.step = step;
        this.activity = activity;
    }
}
