/*
 * Decides whether the rating prompt may appear, shows it, and switches its layout between the star
 * prompt and the low-rating view. show reads the last-shown time and the shown count from
 * AppPreferences. It calls showDialog only when the minimum interval has passed and the count is
 * under the configured cap, or when forceShow is set; otherwise it finishes the host after an ad
 * hand-off. showDialog stores the new timestamp and count, adds the fragment and logs.
 * onCreateView inflates the binding, builds the review manager and wires the listeners that call
 * back into this dialog's fields and setLowRatingMode.
 */
package app.ratedialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.FragmentManager;

import adcallbacks.AdCallback;

import ads.AdHelper;

import analytics.Analytics;

import basedialog.BaseDialogFragment;

import bindings.RateAppBinding;

import com.selrivio.utilities.R;
import com.pelteno.recover.deleted.messages.wapp.WAMsgByUserActivity;

import reporting.ErrorReporter;

import java.util.HashMap;

import preferences.AppPreferences;

import prefsprovider.PreferencesProvider;

import reviewmanager.InAppReviewManager;

import reviewservice.ReviewServiceClient;

import analytics.AnalyticsTracker;

/**
 * Rating prompt. The activity field must be assigned before show, because it uses it without a
 * null check; onCreateView falls back to the host activity when the field is unset.
 */
public final class RateAppDialog extends BaseDialogFragment {
    public Activity activity;
    /**
     * Optional callback, and when non-null it must be a WAMsgByUserActivity, since every caller
     * casts it to that class.
     */
    public final DialogNegativeClickListener listener;
    public final String logTag;
    /**
     * Ratings at or below this value (3), such as 3.0, open the low-rating layout, while 3.5 and
     * above do not.
     */
    public final int minRating;
    /**
     * Sent as the "openedFrom" parameter of the shown event, and stays empty unless the caller
     * sets it.
     */
    public String openedFrom;
    public RateAppBinding binding;
    /**
     * When true, show displays the dialog even if the interval or cap check fails.
     */
    public boolean forceShow;
    /**
     * Built in onCreateView, so it is null until the view exists.
     */
    public InAppReviewManager reviewManager;

    public RateAppDialog() {
        // The no-argument constructor leaves listener null, so every path that calls back into the
        // host is skipped.
        this(null);
    }

    public RateAppDialog(DialogNegativeClickListener dialogNegativeClickListener) {
        this.openedFrom = "";
        this.logTag = "RATEAPP";
        this.minRating = 3;
        this.listener = dialogNegativeClickListener;
    }

    /**
     * Switches between the rating prompt and the low-rating layout. The low-layout event is logged
     * only when switching to low.
     */
    public final void setLowRatingMode(boolean lowRating) {
        if (lowRating) {
            this.binding.promptHeader.setVisibility(View.GONE);
            this.binding.promptBody.setVisibility(View.GONE);
            this.binding.maybeLaterButton.setVisibility(View.GONE);
            this.binding.lowRatingLayout.setVisibility(View.VISIBLE);
            Analytics analytics = AnalyticsTracker.Companion;
            AnalyticsTracker tracker = Analytics.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_app_low_rating_layout_shown", null);
                return;
            }
            return;
        }
        this.binding.promptHeader.setVisibility(View.VISIBLE);
        this.binding.promptBody.setVisibility(View.VISIBLE);
        this.binding.maybeLaterButton.setVisibility(View.VISIBLE);
        this.binding.lowRatingLayout.setVisibility(View.GONE);
    }

    public final void showDialog(FragmentManager fragmentManager) {
        try {
            PreferencesProvider preferencesProvider = AppPreferences.Companion;
            AppPreferences appPreferences = preferencesProvider.getInstance(this.activity);
            long currentTimeMillis = System.currentTimeMillis();
            // The timestamp is committed before the fragment transaction, so it stays saved even
            // when adding the fragment throws. commit writes synchronously, so the next show call
            // already sees it.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) appPreferences.editor.getValue();
            if (editor != null) {
                SharedPreferences.Editor putLong = editor.putLong("rate_dialog_last_show", currentTimeMillis);
                if (putLong != null) {
                    putLong.commit();
                }
            }
            // getClass throws NullPointerException for a null manager, which the catch below turns
            // into a log entry.
            fragmentManager.getClass();
            // Adds the fragment directly instead of through DialogFragment.show, and allowing
            // state loss lets this run even after the host has saved its state.
            fragmentManager.beginTransaction().add(this, getTag()).commitAllowingStateLoss();
            // A cap of 0 means no limit, and then the count is neither incremented here nor
            // checked in show.
            if (this.activity.getResources().getInteger(R.integer.rate_dialog_Show_time) != 0) {
                AppPreferences appPreferences2 = preferencesProvider.getInstance(this.activity);
                SharedPreferences sharedPreferences = (SharedPreferences) preferencesProvider.getInstance(this.activity).sharedPreferences.getValue();
                Integer valueOf = sharedPreferences != null ? Integer.valueOf(sharedPreferences.getInt("rateDialogShownNumber", 0)) : null;
                // Increments the stored count, so 2 becomes 3. With a cap of 3, show then refuses
                // the dialog unless forceShow is set.
                int intValue = valueOf.intValue() + 1;
                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) appPreferences2.editor.getValue();
                if (editor2 != null) {
                    SharedPreferences.Editor putInt = editor2.putInt("rateDialogShownNumber", intValue);
                    if (putInt != null) {
                        putInt.commit();
                    }
                }
            }
            HashMap hashMap = new HashMap();
            hashMap.put("openedFrom", this.openedFrom);
            Analytics analytics = AnalyticsTracker.Companion;
            AnalyticsTracker tracker = Analytics.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_app_rating_dialog_shown", hashMap);
            }
            Log.d(this.logTag, "onShow");
        } catch (Exception e) {
            Log.d(this.logTag, String.valueOf(e.getMessage()));
            android.support.v4.media.session.a_2.t(e, ErrorReporter.getInstance());
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.b_2.a;
        RateAppBinding rateAppBinding = (RateAppBinding) androidx.databinding.e_2.m0(layoutInflater, R.layout.layout_rate_app, viewGroup);
        this.binding = rateAppBinding;
        if (this.activity == null) {
            this.activity = getActivity();
        }
        Activity activity = this.activity;
        // Falls back to the activity itself when it has no application context.
        Context applicationContext = activity.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = activity;
        }
        // A new manager and client are created every time the view is created.
        this.reviewManager = new InAppReviewManager(new ReviewServiceClient(applicationContext));
        this.binding.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        // Action codes 0 and 1 select the later and feedback behaviour in ButtonClickListener.
        this.binding.maybeLaterButton.setOnClickListener(new ButtonClickListener(this, 0));
        this.binding.submitFeedbackButton.setOnClickListener(new ButtonClickListener(this, 1));
        androidx.databinding.e_2 rootBinding = this.binding;
        View view = rootBinding.j;
        return view;
    }

    /**
     * Replaces DialogFragment.show without calling super, and the tag argument is not passed on
     * because showDialog uses getTag instead.
     */
    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        PreferencesProvider preferencesProvider = AppPreferences.Companion;
        SharedPreferences sharedPreferences = (SharedPreferences) preferencesProvider.getInstance(this.activity).sharedPreferences.getValue();
        // A missing timestamp reads as 0, so a first call always sees the interval as elapsed.
        Long valueOf = sharedPreferences != null ? Long.valueOf(sharedPreferences.getLong("rate_dialog_last_show", 0L)) : null;
        long longValue = valueOf.longValue();
        DialogNegativeClickListener dialogNegativeClickListener = this.listener;
        if (dialogNegativeClickListener != null) {
            System.currentTimeMillis();
            this.activity.getResources().getInteger(R.integer.rate_dialog_time_in_minutes);
        }
        boolean withinCap = false;
        // Shows only when more than the configured minutes have passed. With 60 minutes the limit
        // is 3,600,000 ms, so a last show 30 minutes ago fails the check. The product is int
        // arithmetic and stays exact only up to 35,791 minutes.
        if (System.currentTimeMillis() - longValue > this.activity.getResources().getInteger(R.integer.rate_dialog_time_in_minutes) * 60 * 1000) {
            if (this.activity.getResources().getInteger(R.integer.rate_dialog_Show_time) != 0) {
                SharedPreferences sharedPreferences2 = (SharedPreferences) preferencesProvider.getInstance(this.activity).sharedPreferences.getValue();
                Integer valueOf2 = sharedPreferences2 != null ? Integer.valueOf(sharedPreferences2.getInt("rateDialogShownNumber", 0)) : null;
                int intValue = valueOf2.intValue();
                // With a cap of 3, a stored count of 2 passes and a count of 3 does not.
                if (intValue < this.activity.getResources().getInteger(R.integer.rate_dialog_Show_time)) {
                    withinCap = true;
                }
            } else {
                withinCap = true;
            }
            if (withinCap) {
                showDialog(fragmentManager);
                return;
            }
        }
        // Reached when the interval has not passed or the cap is used up.
        if (this.forceShow) {
            showDialog(fragmentManager);
            return;
        }
        Log.d(this.logTag, "show: not required to show dialog");
        // Without a listener, a refused show does nothing further.
        if (dialogNegativeClickListener != null) {
            Activity hostActivity = (WAMsgByUserActivity) dialogNegativeClickListener;
            AdHelper adHelper = AdHelper.INSTANCE;
            AdHelper.showInterOrRunCallback(new AdCallback(11), true, "Back pressed from detail chat screen");
            // As with the later button, the host is finished straight after the ad call, but here
            // with an AdCallback built from 11.
            hostActivity.finish();
        }
    }
}
