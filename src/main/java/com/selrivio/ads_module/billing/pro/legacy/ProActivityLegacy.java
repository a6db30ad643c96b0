/*
 * Shows a paid-plan screen with two selectable plan cards, a list of plan features and a bottom
 * button whose text follows the chosen card. onCreate logs an analytics event and reads the
 * caller's "pro_opened_from" extra into eventParams. It applies a theme taken from an intent
 * extra, binds the views and wires their listeners, and starts a remote config fetch. It then
 * builds the shared feature list from substrings of the app name and shows a cancelable progress
 * dialog while plan data loads. When SKU details arrive, work is handed to the UI thread, and a
 * back press either shows a discount dialog or goes through the ad helper, depending on where the
 * screen was opened from.
 */
package com.selrivio.ads_module.billing.pro.legacy;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.f_2;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.w_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ProActivityBase;

import com.selrivio.ads_module.R;
import com.google.android.gms.tasks.Tasks;

import ads.AdHelper;

import app.discount.DiscountDialogFragment;
import app.ui5.DiscountDialogConfig;
import app.support.DispatchCallable;
import observers.SkuObserver;

import utils.StringUtils;

import analytics.Analytics;

import pro.ActionClickListener;
import pro.ProClickListener;
import pro.ProFeature;
import pro.ProFeatures;
import pro.ProFeaturesAdapter;
import pro.ProgressCancelListener;

import tasks.FetchCallable;

import remoteconfig.RemoteConfig;

import injector.Injector;

import customtabs.CustomTabs;

import toast.ToastMaker;

import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

public class ProActivityLegacy extends ProActivityBase {
    /**
     * Raw value of the "pro_opened_from" intent extra, read in onCreate and null when the extra is
     * absent.
     */
    public String openedFrom;
    public ProgressDialog progressDialog;
    public boolean pricesLoaded = false;
    /**
     * Raw map sent with the screen-shown analytics event, and read again by onBackPressed under
     * the key "pro_opened_from" to choose the back behaviour.
     */
    public HashMap eventParams;
    //Ui components for ProActivity Plans Layout
    public ConstraintLayout card1Layout;
    public ConstraintLayout card2Layout;
    /**
     * Set in onCreate by casting each card layout's background, so both layouts must have a
     * GradientDrawable background. The selectCard methods only change the stroke of these
     * drawables.
     */
    public GradientDrawable card1Background;
    public GradientDrawable card2Background;
    public RadioButton card1RadioButton;
    public RadioButton card2RadioButton;
    public TextView benefitText;
    public ConstraintLayout benefitsTableLayout;
    public RecyclerView proRecyclerView;
    public ImageView benefitDropdownIcon;
    public ImageView moreIcon;
    public ImageView backIcon;
    public Toolbar proToolbar;
    public ScrollView proScrollView;
    public LinearLayout benefitsTableHead;
    public Button bottomCardButton;
    public LinearLayout needHelpLayout;
    /**
     * Static, so the value is shared by every instance. onCreate sets it from the intent only for
     * non-scanner apps, and otherwise it keeps whatever value it last held.
     */
    public static boolean isDarkTheme = false;
    /**
     * onCreate observes this object's plans only when it and its getPlans() result are both
     * non-null.
     */
    public Injector billingClient;

    public ProActivityLegacy() {
        super(2);
        eventParams = new HashMap();
        // Stays null until onCreate manages to show the loading dialog.
        progressDialog = null;
    }

    /**
     * Sets both radio buttons explicitly so that exactly one stays checked. The chosen card gets a
     * 3 px blue stroke and the other a white one. The bottom button then reads as a free-trial
     * start; selectCard2 mirrors this with the subscription text.
     */
    public final void selectCard1() {
        card1RadioButton.setChecked(true);
        card2RadioButton.setChecked(false);
        card1Background.setStroke(3, Color.parseColor("#0984e3"));
        card2Background.setStroke(3, getResources().getColor(com.selrivio.utilities.R.color.white));
        bottomCardButton.setText(getResources().getString(R.string.start_free_trial));
    }

    public final void selectCard2() {
        card1RadioButton.setChecked(false);
        card2RadioButton.setChecked(true);
        card2Background.setStroke(3, Color.parseColor("#0984e3"));
        card1Background.setStroke(3, getResources().getColor(com.selrivio.utilities.R.color.white));
        bottomCardButton.setText(getResources().getString(R.string.start_subscription));
    }

    @Override
    public final void onBackPressed() {
        // Determine the context from which the ProActivity was opened
        DiscountDialogConfig discountDialogConfig = new DiscountDialogConfig(this, 18);
        boolean isFromSavePdf = false;
        DiscountDialogFragment discountDialogFragment = new DiscountDialogFragment(discountDialogConfig);
        // This is null both when the caller passed no extra and when onCreate stored an explicit
        // null under the key.
        String proOpenedFrom = (String) eventParams.get("pro_opened_from");
        if (proOpenedFrom != null) {
            // The comparison ignores case, so "Save_As_PDF" counts the same as "save_as_pdf".
            if (proOpenedFrom.equalsIgnoreCase("save_as_pdf") || proOpenedFrom.equalsIgnoreCase("editor_save_pressed")) {
                isFromSavePdf = true;
            }
            if (isFromSavePdf) {
                // Returning here keeps the ad helper path from also running while the discount
                // dialog is on screen.
                discountDialogFragment.show(getSupportFragmentManager(), "proDialog");
                return;
            }
        }
        AdHelper adHelper = AdHelper.INSTANCE;
        // Every other origin, including a null one, goes here: AdHelper either shows an
        // interstitial or runs the DispatchCallable.
        AdHelper.showInterOrRunCallback(new DispatchCallable(this, 4), true, "back pressed from pro activity");
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Re-applies the system UI flags each time the window regains focus, because the
            // system can clear them, for example after a dialog or when the user reveals the bars.
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // To hide the status bar and navigation bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // A fresh map on every creation, so entries from an earlier instance never leak into this
        // screen's events.
        eventParams = new HashMap();
        openedFrom = getIntent().getStringExtra("pro_opened_from");
        if (getIntent() != null) {
            if (getIntent().getStringExtra("pro_opened_from") != null ) {
                // The key is stored even when its value is null (HashMap accepts null values), so
                // lookups of "pro_opened_from" return null in both cases.
                eventParams.put("pro_opened_from", openedFrom);
            } else {
                eventParams.put("pro_opened_from", null);
            }
        }
        Analytics analytics = AnalyticsTracker.INSTANCE;
        Analytics.getInstance().logEvent("event_app_subscription_screen_shown", eventParams);

        boolean payServicesAvailable = getResources().getBoolean(R.bool.play_services_enabled);
        if (!payServicesAvailable) {
            ToastMaker.makeToast(this, "Subscription service is not available for this app").show();
            finish();
        }
        String appName = getResources().getString(R.string.app_name);
        // The check is case-insensitive. For example, "PDF Scanner" lowercases to "pdf scanner"
        // and matches, so the theme extra is skipped and isDarkTheme keeps its static value.
        boolean isScannerApp = appName.toLowerCase().contains("scanner");
        if (!isScannerApp) {
            try {
                // If the intent has no extras, getExtras() returns null; the resulting exception
                // is caught and the light theme is used. A missing "isDark" key yields false,
                // which also gives the light theme. The theme is set before setContentView so the
                // inflated views pick it up.
                isDarkTheme = this.getIntent().getExtras().getBoolean("isDark");
                Log.d("ProActivityLegacy", "isDark = " + isDarkTheme);
                // Apply the theme requested by the caller
                if (isDarkTheme) {
                    this.setTheme(R.style.DarkTheme);
                } else {
                    setTheme(R.style.LightTheme);
                }
            } catch (Exception e) {
                setTheme(R.style.LightTheme);
                e.printStackTrace();
            }
        }
        this.setContentView(R.layout.activity_pro_plan_legacy);
        /*----------------- INITIALISING THE LAYOUTS -----------------*/
        card1Layout = this.findViewById(R.id.card1_layout);
        card2Layout = this.findViewById(R.id.card2_layout);
        card1Background = (GradientDrawable) card1Layout.getBackground();
        card2Background = (GradientDrawable) card2Layout.getBackground();
        card1RadioButton = this.findViewById(R.id.card1_radio_btn);
        card2RadioButton = this.findViewById(R.id.card2_radio_btn);
        benefitText = this.findViewById(R.id.benefit_text);
        benefitsTableLayout = this.findViewById(R.id.benefits_table_layout);
        ConstraintLayout benefitsLayout = this.findViewById(R.id.features_layout);
        benefitDropdownIcon = this.findViewById(R.id.benefit_dropdown_icon);
        backIcon = this.findViewById(R.id.back_icon);
        moreIcon = this.findViewById(R.id.more_icon);
        proToolbar = this.findViewById(R.id.pro_toolbar);
        proRecyclerView = this.findViewById(R.id.pro_recyclerview);
        proScrollView = this.findViewById(R.id.pro_scroll);
        benefitsTableHead = this.findViewById(R.id.benefits_table_head);
        bottomCardButton = this.findViewById(R.id.bottom_card_btn);
        needHelpLayout = this.findViewById(R.id.layNeedHelp);
        // The toolbar and table-head colours follow isDarkTheme, which for scanner apps may not
        // match the theme actually applied above.
        if (isDarkTheme) {
            proToolbar.setBackgroundColor(getResources().getColor(R.color.window_background_dark));
            proToolbar.setTitleTextColor(getResources().getColor(com.selrivio.utilities.R.color.white));
            benefitsTableHead.setBackgroundColor(Color.parseColor("#24DFDDDD"));
        } else {
            proToolbar.setBackgroundColor(getResources().getColor(R.color.window_background));
            proToolbar.setTitleTextColor(getResources().getColor(R.color.black));
            benefitsTableHead.setBackgroundColor(Color.parseColor("#e6e6e6"));
        }
        benefitText.setOnClickListener(new ProClickListener(this, 0));
        backIcon.setOnClickListener(new ProClickListener(this, 1));
        card1Layout.setOnClickListener(new ProClickListener(this, 2));
        card1RadioButton.setOnCheckedChangeListener(new ActionClickListener(this, 0));
        card2Layout.setOnClickListener(new ProClickListener(this, 3));
        card2RadioButton.setOnCheckedChangeListener(new ActionClickListener(this, 1));
        // The settings object is built through the builder and the fetch is queued on remote
        // config's own executor. Defaults then come from the XML resource before fetchAndActivate
        // runs.
        RemoteConfig firebaseRemoteConfig = RemoteConfig.getInstance();
        w_2 settingsBuilder = new w_2(4);
        settingsBuilder.a(3600L);
        w_2 settings = new w_2(settingsBuilder);
        FetchCallable fetchCallable = new FetchCallable(5, firebaseRemoteConfig, settings);
        Executor executor = firebaseRemoteConfig.executor;
        Tasks.call(executor, fetchCallable);
        firebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        // The listener is registered with this activity, so the Tasks API drops it when the
        // activity stops and no callback reaches a stopped screen.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new CustomTabs(this, firebaseRemoteConfig, 10));
        moreIcon.setOnClickListener(new ProClickListener(this, 4));
        bottomCardButton.setOnClickListener(new ProClickListener(this, 5));
        needHelpLayout.setOnClickListener(new ProClickListener(this, 6));

        // brief about the pro features
        if (ProFeatures.INSTANCE == null) {
            ProFeatures.INSTANCE = new ProFeatures();
        }
        ProFeatures.features = new ArrayList<>();

        // The checks below run on the lowercased app name. For example, "PDF Reader" becomes "pdf
        // reader" and gives: Edit PDF, Basic Document Operations, the three Word items, E
        // Signature, the three PDF/picture items, Share PDF as link, Remove Ads and More
        // Privileges.
        if (getResources().getString(R.string.app_name).toLowerCase().contains("scanner")) {
            StringUtils.addFeature("Unlimited Batch mode Scans", false, ProFeatures.features);
            StringUtils.addFeature("Unlimited HD quality Scans", false, ProFeatures.features);
            StringUtils.addFeature("Set Password in PDF", false, ProFeatures.features);
            StringUtils.addFeature("Unlimited Scans into PDF", false, ProFeatures.features);
        }
        // Only the first matching branch adds an item, so a name like "pdf to word" gets Edit PDF
        // and not Edit Word.
        if (getResources().getString(R.string.app_name).toLowerCase().contains("ppt")) {
            StringUtils.addFeature("Edit PPT Files", false, ProFeatures.features);
            StringUtils.addFeature("Create PPT Presentation", false, ProFeatures.features);
            StringUtils.addFeature("Create PDF Presentation", false, ProFeatures.features);
            StringUtils.addFeature("PPT to PDF Converter", false, ProFeatures.features);
        } else if (getResources().getString(R.string.app_name).toLowerCase().contains("xls")) {
            StringUtils.addFeature("Edit XLS", false, ProFeatures.features);
        } else if (getResources().getString(R.string.app_name).toLowerCase().contains("pdf")) {
            StringUtils.addFeature("Edit PDF", false, ProFeatures.features);
        } else if (getResources().getString(R.string.app_name).toLowerCase().contains("word")) {
            StringUtils.addFeature("Edit Word", false, ProFeatures.features);
        }

        // Added directly with its flag set to true, unlike the entries added through
        // StringUtils.addFeature with false around it.
        ProFeatures.features.add(new ProFeature("Basic Document Operations", true));
        if (!getResources().getString(R.string.app_name).toLowerCase().contains("ppt")) {
            StringUtils.addFeature("Edit Word Files", false, ProFeatures.features);
            StringUtils.addFeature("Create Word Files", false, ProFeatures.features);
            StringUtils.addFeature("Doc to Pdf", false, ProFeatures.features);
        }
        ProFeatures.features.add(new ProFeature("E Signature", false));
        // Skipped when the name contains either "docx" or "ppt"; both conditions must fail for
        // these three items to be added.
        if (!getResources().getString(R.string.app_name).toLowerCase().contains("docx") && !getResources().getString(R.string.app_name).toLowerCase().contains("ppt")) {
            StringUtils.addFeature("PDF Signature", false, ProFeatures.features);
            StringUtils.addFeature("Pdf to Doc", false, ProFeatures.features);
            StringUtils.addFeature("Picture to PDF", false, ProFeatures.features);
        }
        if (getResources().getString(R.string.app_name).toLowerCase().contains("xls")) {
            StringUtils.addFeature("Share XLS as link", false, ProFeatures.features);
        } else if (getResources().getString(R.string.app_name).toLowerCase().contains("pdf")) {
            StringUtils.addFeature("Share PDF as link", false, ProFeatures.features);
        } else if (getResources().getString(R.string.app_name).toLowerCase().contains("word")) {
            StringUtils.addFeature("Share Doc as link", false, ProFeatures.features);
        } else if (getResources().getString(R.string.app_name).toLowerCase().contains("docx")) {
            StringUtils.addFeature("Share word file as link", false, ProFeatures.features);
        }
        StringUtils.addFeature("Remove Ads", false, ProFeatures.features);
        ProFeatures.features.add(new ProFeature("More Privileges", false));
        // Unlike the checks above, this match is case-sensitive. It clears everything added so
        // far, so these apps list only the four mail features.
        if (getResources().getString(R.string.app_name).contains("UltraMail") || getResources().getString(R.string.app_name).contains("LiteMail")) {
            ProFeatures.features.clear();
            StringUtils.addFeature("Unlimited Accounts", true, ProFeatures.features);
            StringUtils.addFeature("100% Ads Free", false, ProFeatures.features);
            StringUtils.addFeature("End to End Encryption", false, ProFeatures.features);
            StringUtils.addFeature("24X7 Support", false, ProFeatures.features);
        }

        // The adapter gets the same list object held in ProFeatures.features.
        ProFeaturesAdapter proFeaturesAdapter = new ProFeaturesAdapter(this, ProFeatures.features, isDarkTheme);
        getApplicationContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, with the item order not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        proRecyclerView.setLayoutManager(linearLayoutManager);
        proRecyclerView.setAdapter(proFeaturesAdapter);

        try {
            // The dialog is indeterminate and cancelable, and cancelling it goes to
            // ProgressCancelListener. Any exception while showing it is caught, so the screen
            // still opens without the dialog.
            ProgressDialog progressDialogShow = ProgressDialog.show(this, "Fetching the prices -", "Loading. Please wait...", true);
            progressDialog = progressDialogShow;
            progressDialogShow.setOnCancelListener(new ProgressCancelListener(this, 0));
            progressDialog.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Injector injector = billingClient;
        if (injector != null && injector.getPlans() != null) {
            // Observing with this activity as the lifecycle owner means SkuObserver only gets
            // updates while the screen is active.
            billingClient.getPlans().observe(this, new SkuObserver(this, 1));
        }
        Log.d("ProActivityLegacy", "onCreate");
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTracker.getInstance().logEvent("event_app_subscription_screen_init", new HashMap());
    }

    @Override
    public final void onSKUDetailsAvailable() {
        Log.d("ProActivityLegacy", "onSKUDetailsAvailable");
        super.onSKUDetailsAvailable();
        Log.d("ProActivityLegacy", "populatePricingInfo");
        f_2 taskRunnable = new f_2(this, 19);
        Log.d("ProActivityLegacy", "calling runnable");
        this.runOnUiThread(taskRunnable);
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
