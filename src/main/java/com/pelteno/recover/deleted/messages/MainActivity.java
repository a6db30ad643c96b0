/*
 * Hosts the main screen: a three-page pager (Home, Chat, Files) with matching custom tabs, wrapped
 * at runtime in a sliding left drawer whose rows, theme switch and buttons get their click
 * handlers here. onCreate sets everything up in a fixed order. It starts the notification service,
 * applies any saved language and starts a background migration when its flag is unset. It then
 * starts a remote config fetch and builds the pager, then the drawer, then the tabs, and finally
 * picks the first page and handles any notification-button extra. The same chat fragment instance
 * is pager page 1 and the target of selectApp, so picking an app filters that page. For
 * non-premium users, back opens an exit sheet with a native ad instead of leaving.
 */
package com.pelteno.recover.deleted.messages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.emoji2.text.w_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import ads.AdHelper;
import analytics.Analytics;
import app.toggle.AppToggleListener;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import dialogs.ActionDialog;
import gestures.ViewPagerTouchListener;
import app.proto.AppUtils;
import init.InitCallable;
import language.select.SelectLanguageItem;
import app.model.AppIconItem;
import ads.applovin.AdRequest2;
import overlay.MenuOverlayView;
import app.fenteno.RequestHolder;
import remoteconfig.RemoteConfig;
import app.crash.SkuDetailsStore;
import app.subscription.BaseActivity;
import app.subscription.BillingManager;
import app.tabs.TabSelectionHandler;
import transitions.SimpleTransformation;
import transitions.Transformation;
import transitions.TransformationChain;
import app.ui6.ChatHistoryFragment;
import app.ui6.DeletedMediaFragment;
import ui.HomeFragment;
import util.StringUtils;

public class MainActivity extends BaseActivity implements AppToggleListener {

    /**
     * Simple class name, passed as the source tag to analytics and log calls.
     */
    public final String classTag;
    public ViewPager viewPager;
    public boolean splashShown = false;
    public String[] tabTitles;
    /**
     * The drawer assembled in onCreate; null until that step runs.
     */
    public slidingrootnav.d_2 slidingRootNav;
    public MainPagerAdapter pagerAdapter;
    /**
     * Created once per activity instance, so the pager page and selectApp work on the same object.
     */
    public final ChatHistoryFragment appsFragment;

    /**
     * Drawer rows in order: home, saved, rate, share, feedback, privacy, exit, premium.
     */
    public LinearLayout navRow1, navRow2, navRow3, navRow4, navRow5, navRow6, navRow7, navRow8;
    public ImageView navIcon1, navIcon2, navIcon3, navIcon4, navIcon5, navIcon6, navIcon7, navIcon8;
    /**
     * Labels follow the row order except that navLabel7 is bound to the premium label and
     * navLabel8 to the exit label, pairing them with navIcon8 and navIcon7.
     */
    public TextView navLabel1, navLabel2, navLabel3, navLabel4, navLabel5, navLabel6, navLabel7, navLabel8;

    public AppCompatTextView titleText;
    public SwitchCompat nightModeSwitch;
    public RelativeLayout themeToggleRow;
    /**
     * Indexed by tab position in the same order as the pager pages and tabTitles; its length of 3
     * bounds the positions createTabView accepts.
     */
    public final int[] tabIcons = {
            R.drawable.ic_rounded_home,
            R.drawable.ic_rounded_chat,
            R.drawable.img_file
    };
    public TabLayout tabLayout;
    public LinearLayout appSelectionView;
    public boolean skipTabSelection = false;

    public MainActivity() {
        super(4);
        this.classTag = getClass().getSimpleName();
        this.appsFragment = new ChatHistoryFragment();
    }

    /**
     * Resets all eight drawer rows to the primary color. navIcon8 goes with navLabel7 and navIcon7
     * with navLabel8, so each icon is tinted together with the label of its own row.
     */
    public final void tintMenuIcons() {

        tintIconAndLabel(navIcon1, navLabel1, R.color.colorPrimary);
        tintIconAndLabel(navIcon2, navLabel2, R.color.colorPrimary);
        tintIconAndLabel(navIcon3, navLabel3, R.color.colorPrimary);
        tintIconAndLabel(navIcon4, navLabel4, R.color.colorPrimary);
        tintIconAndLabel(navIcon5, navLabel5, R.color.colorPrimary);
        tintIconAndLabel(navIcon6, navLabel6, R.color.colorPrimary);
        tintIconAndLabel(navIcon8, navLabel7, R.color.colorPrimary);
        tintIconAndLabel(navIcon7, navLabel8, R.color.colorPrimary);
    }

    @Override
    public final void onBackPressed() {

        // Only non-premium users get the exit sheet; premium users fall through to the default
        // back handling below.
        if (!BillingManager.premium) {
            ActionDialog actionDialog = new ActionDialog(this, R.style.BottomSheetDialogTheme);
            actionDialog.setContentView(R.layout.dialog_exit);
            actionDialog.exitDialog = true;

            // The sheet's behavior is created lazily, so it is ensured first to keep setState from
            // running on null.
            if (actionDialog.behavior == null) {
                actionDialog.ensureBehavior();
            }
            // Expanded so the whole sheet, including the ad, is visible at once.
            actionDialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            Integer num = 0 ;
            LinearLayout linearLayout = (LinearLayout) actionDialog.findViewById(R.id.adcontainer);
            if (num == null) {
                throw new NullPointerException("set level its null");
            } else if (linearLayout == null) {
                throw new NullPointerException("set adcontainer its null, in case youre making a loading ad call make sure to set isCallForLoad as true in build of native template builder");
            } else {
                // Fills the sheet's ad container with an ad that was loaded earlier, so nothing is
                // fetched while the sheet opens.
                AdRequest2 adRequest2 = new AdRequest2(1005, 1000, num, this, linearLayout);
                AdHelper.renderPreloadedNative(adRequest2);
            }

            final AppCompatTextView btnGo = (AppCompatTextView) actionDialog.findViewById(R.id.btn_nah);
            final AppCompatTextView btnExit = (AppCompatTextView) actionDialog.findViewById(R.id.btn_yes);


            // The stay button's listener is bound to the sheet, the exit button's to this
            // activity.
            btnGo.setOnClickListener(new BottomSheetClickListener(actionDialog, 1));
            btnExit.setOnClickListener(new MainClickListener(this, 3));
            actionDialog.show();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Must come before the drawer wrap below, which requires the content root to hold exactly
        // this one child.
        setContentView(R.layout.activity_main_naveview);
        // The fixed notification with its shortcuts runs while the app is in use.
        ContextCompat.startForegroundService(this, new Intent(this, AutoStartService.class));

        // Apply the saved app language, if one was chosen
        new SkuDetailsStore();
        // A null result means no language was chosen, and the system locale stays in effect.
        SelectLanguageItem selectedLanguage = SkuDetailsStore.loadSelectedLanguage();
        if (selectedLanguage != null) {
            String languageCode = selectedLanguage.languageCode;
            Configuration mConfiguration = getResources().getConfiguration();
            Locale locale = new Locale(languageCode);
            // The default locale and this activity's resource configuration are both updated, so
            // strings loaded afterwards, such as the tab titles, come out in the chosen language.
            Locale.setDefault(locale);
            mConfiguration.setLocale(locale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                createConfigurationContext(mConfiguration);
            }
            Resources resources = getResources();
            resources.updateConfiguration(mConfiguration, resources.getDisplayMetrics());
        }

        final SharedPreferences sharedPreferencesforload = getSharedPreferences("migrateData", MODE_PRIVATE);
        boolean databaseMigrated = false;
        // getBoolean throws if the key holds a non-boolean value; catching it treats such data as
        // not migrated.
        try {
            databaseMigrated = sharedPreferencesforload.getBoolean("databaseMigrated", false);
        } catch (Exception e) {
        }
        if (!databaseMigrated) {
            // The migration runs on its own thread to keep the main thread free, and it receives
            // the activity and the preference file.
            new Thread(new com.melvinia.beacon.internal.presentation.common.widget.b_2(2, this, sharedPreferencesforload)).start();
        }

        AdHelper.renderPreloadedBanner(0, this, findViewById(R.id.adContainer), false);
        appSelectionView = findViewById(R.id.ll_update);


        // The config settings are applied on the config's own executor through Tasks.call;
        // defaults are then registered before the fetch, so reads have values until fetched ones
        // arrive.
        final RemoteConfig mFirebaseRemoteConfig = RemoteConfig.getInstance();

        w_2 configBuilder = new w_2(4);
        configBuilder.a(4800L);
        final w_2 config = new w_2(configBuilder);

        Tasks.call(mFirebaseRemoteConfig.executor, new InitCallable(5, mFirebaseRemoteConfig, config));

        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        mFirebaseRemoteConfig.fetch();

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // Fragments and titles are parallel lists, so index i of one must match index i of the
        // other. The order Home 0, Chat 1, Files 2 is relied on by every setCurrentItem call in
        // this class.
        this.pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        HomeFragment homeFragment = new HomeFragment();

        String homeTitle = getResources().getString(R.string.tab_home);
        pagerAdapter.fragments.add(homeFragment);
        pagerAdapter.titles.add(homeTitle);

        ChatHistoryFragment chatFragment = appsFragment;

        String chatTitle = getResources().getString(R.string.chat);
        pagerAdapter.fragments.add(chatFragment);

        pagerAdapter.titles.add(chatTitle);

        DeletedMediaFragment deletedMediaFragment = new DeletedMediaFragment();

        String filesTitle = getResources().getString(R.string.files);
        pagerAdapter.fragments.add(deletedMediaFragment);
        pagerAdapter.titles.add(filesTitle);


        this.viewPager.setAdapter(this.pagerAdapter);

        // Set with setOnPageChangeListener; the listener added further down with
        // addOnPageChangeListener also receives page events.
        this.viewPager.setOnPageChangeListener(new MainPageChangeListener(this, 0));
        // The flag lives on the MyApp instance and is cleared here, so the home-loaded event and
        // the splash dispatch happen once while that instance lives, not on every activity
        // recreation.
        if (MyApp.mainInstance.isFirstLaunch) {


            Analytics.getInstance().logEvent("event_app_home_screen_loaded", classTag, "home screen loaded");

            MyApp.mainInstance.isFirstLaunch = false;
            RequestHolder.dispatch(getSupportFragmentManager(), "splash_android", "Opend From Home", new MainProCallable(this, 0));
        }
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // A share of type image/png or video/mp4 matches and shows an interstitial; text/plain, or
        // an intent with no type, does not.
        if (Intent.ACTION_SEND.equals(action) && type != null && ("application/pdf".equals(type) || type.startsWith("image/") || type.startsWith("video/"))) {
            AdHelper.showInterOrRunCallback(null, false, "APPOPENINTENT");

        }


        // Hides status and navigation bars; a swipe shows them briefly and they hide again.
        Window window = getWindow();
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        fab = (FloatingActionButton) findViewById(R.id.fab);


        // Each entry holds an icon, a display label and a package name; the finished list replaces
        // the static installedApps, including any list left by an earlier instance.
        ArrayList<AppIconItem> arrayList = new ArrayList<>();

        arrayList.add(new AppIconItem(getResources().getDrawable(R.drawable.ic_logo_whatsapp), "WhatsApp", "com.whatsapp"));
        arrayList.add(new AppIconItem(getResources().getDrawable(R.drawable.ic_logo_instagram), "Instagram", "com.instagram.android"));

        arrayList.add(new AppIconItem(getResources().getDrawable(R.drawable.ic_logo_telegram), "Telegram", "org.telegram.messenger"));
        arrayList.add(new AppIconItem(getResources().getDrawable(R.drawable.ic_logo_facebook), "Facebook", "com.facebook.katana"));
        arrayList.add(new AppIconItem(getResources().getDrawable(R.drawable.ic_logo_hangoutchat), "Google Chat", "com.google.android.apps.dynamite"));
        arrayList.add(new AppIconItem(getResources().getDrawable(R.drawable.ic_logo_messenger), "Facebook Messenger", "com.facebook.orca"));
        arrayList.add(new AppIconItem(getResources().getDrawable(R.drawable.ic_logo_x), "X", "com.twitter.android"));

        arrayList.add(new AppIconItem(getResources().getDrawable(R.drawable.ic_logo_snapchat), "Snapchat", "com.snapchat.android"));
        arrayList.add(new AppIconItem(getResources().getDrawable(R.drawable.ic_logo_linkedin), "Linkedin", "com.linkedin.android"));
        arrayList.add(new AppIconItem(getResources().getDrawable(R.drawable.ic_logo_reddit), "Reddit", "com.reddit.frontpage"));
        arrayList.add(new AppIconItem(getResources().getDrawable(R.drawable.ic_logo_discord), "Discord", "com.discord"));
        arrayList.add(new AppIconItem(getResources().getDrawable(R.drawable.ic_logo_kik), "Kik", "kik.android"));
        arrayList.add(new AppIconItem(getResources().getDrawable(R.drawable.ic_logo_line), "Line", "jp.naver.line.android"));
        arrayList.add(new AppIconItem(getResources().getDrawable(R.drawable.ic_logo_pintrest), "Pinterest", "com.pinterest"));


        installedApps = arrayList;

        titleText = findViewById(R.id.titleText);

        titleText.setText(getString(R.string.app_name));
        // The title is only clickable when AdHelper.toastEnabled is set.
        if (AdHelper.toastEnabled) {
            titleText.setOnClickListener(new MainClickListener(this, 0));
        }
        findViewById(R.id.btn_back).setOnClickListener(new MainClickListener(this, 1));
        findViewById(R.id.menuBtn).setOnClickListener(new MainClickListener(this, 2));

        // Wrap the current content view in the sliding drawer layout
        slidingrootnav.b_2 builder = new slidingrootnav.b_2(this);
        builder.j = false;
        builder.k = false;
        builder.l = bundle;
        builder.d = R.layout.menu_left_drawer;
        if (builder.b == null) {
            builder.b = (ViewGroup) findViewById(android.R.id.content);
        }
        // The single child becomes the drawer's root view. Any other count means the layout cannot
        // be moved as one piece.
        if (builder.b.getChildCount() != 1) {
            throw new IllegalStateException(getString(R.string.root_view_expection));
        }
        ViewGroup container = builder.b;
        View oldContent = container.getChildAt(0);
        container.removeAllViews();
        slidingrootnav.d_2 slidingRootNav = new slidingrootnav.d_2(this);
        slidingRootNav.setId(R.id.mr_sliding_root_nav);
        ArrayList transformations = builder.e;
        Transformation transformation;
        // With no custom transformations, a chain of two is used, built from 0.65 and from 8 dp
        // converted to pixels (16 px at density 2.0).
        if (transformations.isEmpty()) {
            transformation = new TransformationChain(Arrays.<Transformation>asList(new SimpleTransformation(0.65f, 1), new SimpleTransformation(Math.round(8 * getResources().getDisplayMetrics().density), 0)));
        } else {
            transformation = new TransformationChain(transformations);
        }
        slidingRootNav.setRootTransformation(transformation);
        slidingRootNav.setMaxDragDistance(builder.h);
        slidingRootNav.setGravity(builder.i);
        slidingRootNav.setRootView(oldContent);
        slidingRootNav.setContentClickableWhenMenuOpened(builder.k);
        for (Object listener : builder.f) {
            Objects.requireNonNull(listener);
            slidingRootNav.n.add(null);
        }
        for (Object listener2 : builder.g) {
            Objects.requireNonNull(listener2);
            slidingRootNav.o.add(null);
        }
        // d was set to the menu layout above, so the menu is inflated here unless a view was
        // supplied in c.
        if (builder.c == null) {
            if (builder.d == 0) {
                throw new IllegalStateException(getString(R.string.menu_resource_expection));
            } else {
                builder.c = LayoutInflater.from(this).inflate(builder.d, slidingRootNav, false);
            }
        }
        View menuLayout = builder.c;
        MenuOverlayView menuView = new MenuOverlayView(this);
        menuView.setMenuHost(slidingRootNav);
        // Child order matters: the menu first, then the overlay, then the old content last, so the
        // content draws above the menu.
        slidingRootNav.addView(menuLayout);
        slidingRootNav.addView(menuView);
        slidingRootNav.addView(oldContent);
        container.addView(slidingRootNav);
        // Opens the menu at start only when there is no saved state and j is set.
        if (builder.l == null && builder.j) {
            slidingRootNav.a(1.0f, false);
        }
        slidingRootNav.setMenuLocked(false);
        this.slidingRootNav = slidingRootNav;

        // These lookups work only now, because the drawer menu was just added to the activity's
        // view hierarchy.
        navRow1   = findViewById(R.id.row_home);
        themeToggleRow = findViewById(R.id.row_theme_toggle);
        navRow2 = findViewById(R.id.row_batssaved);
        navRow3  = findViewById(R.id.row_rate);
        navRow4  = findViewById(R.id.row_share);
        navRow5   = findViewById(R.id.row_feedback);
        navRow6 = findViewById(R.id.row_privacy);
        navRow7 = findViewById(R.id.row_exit);
        navRow8  = findViewById(R.id.row_premium);
        
        navIcon1 = findViewById(R.id.icon_home);
        navIcon2 = findViewById(R.id.icon_batssaved);
        navIcon3  = findViewById(R.id.icon_rate);
        navIcon4  = findViewById(R.id.icon_share);
        navIcon5   = findViewById(R.id.icon_feedback);
        navIcon6 = findViewById(R.id.icon_privacy);
        navIcon7 = findViewById(R.id.icon_exit);
        navIcon8  = findViewById(R.id.icon_premium);
        
        navLabel1 = findViewById(R.id.label_home);
        navLabel2 = findViewById(R.id.label_batssaved);
        navLabel3  = findViewById(R.id.label_rate);
        navLabel4  = findViewById(R.id.label_share);
        navLabel5   = findViewById(R.id.label_feedback);
        navLabel6 = findViewById(R.id.label_privacy);
        navLabel8 = findViewById(R.id.label_exit);
        navLabel7  = findViewById(R.id.label_premium);

        navRow1.setOnClickListener(new NavDrawerClickListener(this));
        navRow2.setOnClickListener(new NavDrawerClickListener(this));
        navRow3.setOnClickListener(new NavDrawerClickListener(this));
        navRow4.setOnClickListener(new NavDrawerClickListener(this));
        navRow5.setOnClickListener(new NavDrawerClickListener(this));
        navRow6.setOnClickListener(new NavDrawerClickListener(this));
        navRow7.setOnClickListener(new NavDrawerClickListener(this));
        navRow8.setOnClickListener(new NavDrawerClickListener(this));
         nightModeSwitch = findViewById(R.id.btnTheme);
        // Reads the stored night mode, defaulting to MODE_NIGHT_NO when the key is missing.
        int nightMode = AppUtils.getPreferences(this).getInt("night_mode", AppCompatDelegate.MODE_NIGHT_NO);
        StringUtils.logMessage(" Mode value from SharePref: ", nightMode, classTag);

        // Only MODE_NIGHT_YES shows the switch as on; any other stored mode, such as
        // follow-system, shows it off.
        nightModeSwitch.setChecked(nightMode == AppCompatDelegate.MODE_NIGHT_YES);
        nightModeSwitch.setOnClickListener(new MainClickListener(this, 4));
        themeToggleRow.setOnClickListener(new MainClickListener(this, 5));

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        // Filled in pager order before createTabView runs, since that method indexes this array.
        tabTitles = new String[3];
        tabTitles[0] = getResources().getString(R.string.tab_home);
        tabTitles[1] = getResources().getString(R.string.chat);
        tabTitles[2] = getResources().getString(R.string.files);
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        // Replaces each tab's default view with an icon-and-title view tinted as unselected.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            //    noinspection ConstantConditions
            tabLayout.getTabAt(i).setCustomView(createTabView(i));
        }
        
        // Tab 0 gets a fresh view colored with the accent so it looks selected at start.
        // setCustomView(null) first clears the unselected view set in the loop above.
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_row, (ViewGroup) null);
        
        TextView textView = (TextView) tabView.findViewById(R.id.txtTabName);
        textView.setText(tabTitles[0]);
        textView.setTextColor(getResources().getColor(R.color.colorAccent));
        ((ImageView) tabView.findViewById(R.id.iconImg)).setImageResource(tabIcons[0]);
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        firstTab.setCustomView((View) null);
        firstTab.setCustomView(tabView);

        // Tab selection and page changes each get their own handler, and touches on the pager are
        // routed through a gesture listener.
        this.tabLayout.addOnTabSelectedListener(new TabSelectionHandler(this, 2));
        this.viewPager.addOnPageChangeListener(new MainPageChangeListener(this, 1));
        this.viewPager.setOnTouchListener(new ViewPagerTouchListener(this, 2));
        // The flag means the first run has already happened. The first run opens Home (0) and
        // saves the flag; every later run opens Chat (1).
        boolean firstTimeShown = getSharedPreferences("appList", MODE_PRIVATE).getBoolean("isfirsttime", false);
        if (firstTimeShown) {
            viewPager.setCurrentItem(1);
        } else {
            getSharedPreferences("appList", MODE_PRIVATE).edit().putBoolean("isfirsttime", true).apply();
            viewPager.setCurrentItem(0);
        }

        fab.setOnClickListener(new NavDrawerClickListener(this, 0));
        // Skipped when restoring saved state, so a notification action is not repeated after
        // recreation; onNewIntent handles intents delivered to a running instance.
        if (bundle == null) {
            openFixedNotiContent(getIntent());
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openFixedNotiContent(intent);
    }

    /**
     * Opens what a button of AutoStartService's notification names in its "FixedNotiContent"
     * extra: the Home or the Chat page, the settings screen, or (Close) stops the service, whose
     * onDestroy removes the notification.
     */
    public final void openFixedNotiContent(Intent intent) {
        String content = intent.getStringExtra("FixedNotiContent");
        if ("HomeFragment".equals(content)) {
            viewPager.setCurrentItem(0);
        } else if ("NotificationFragment".equals(content)) {
            viewPager.setCurrentItem(1);
        } else if ("SettingsFragment".equals(content)) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if ("CloseFixedNoti".equals(content)) {
            stopService(new Intent(this, AutoStartService.class));
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 21 is handled here; other codes reach only the superclass.
        if (requestCode == 21) {
            if (AppUtils.hasMissingPermissions(this, null)) {
                Toast.makeText(this, "Allow permission to storage access", Toast.LENGTH_SHORT).show();
                // From API 23, a false rationale after a denial means the system will not show the
                // dialog again, so the app's settings page is opened instead. Both returns skip
                // the granted event.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                    return;
                }
                return;
            }
            // Logged only when the permission check finds nothing missing.
            Analytics.getInstance().logEvent("event_app_onboarding_multimedia_access_granted", "WrappDeletedMediaFrag", "event_app_onboarding_multimedia_access_granted");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("tag_onresume", "treerter");
        // Runs after onCreate too, so the banner is rendered again on each return to the
        // foreground.
        AdHelper.renderPreloadedBanner(0, this, findViewById(R.id.adContainer), false);

    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Static, so it is shared by all instances; each onCreate replaces it.
     */
    public static ArrayList installedApps;
    public FloatingActionButton fab;

    /**
     * Switches to the chat page and filters it by the item's subtitle; a null item clears the
     * filter with an empty query. Example: label Mail logs event_app_apps_tab_Mail_selected.
     */
    public final void selectApp(AppIconItem appIconItem) {
        viewPager.setCurrentItem(1);
        ChatHistoryFragment chatFragment = appsFragment;
        if (appIconItem != null) {
            if (chatFragment != null) {
                chatFragment.setSearchQuery(appIconItem.subtitle);
                String eventName = "event_app_apps_tab_" + appIconItem.label + "_selected";
                Analytics.getInstance().logEvent(eventName, classTag, eventName);
            }
        } else {
            chatFragment.setSearchQuery("");
        }
        Log.d("dsf", "sdf");
    }

    /**
     * position must be 0 to 2, matching the tabTitles and tabIcons entries; each call inflates a
     * new unattached view.
     */
    public final View createTabView(int position) {
        View v = LayoutInflater.from(this).inflate(R.layout.tab_row, null);
        TextView txtTabName = (TextView) v.findViewById(R.id.txtTabName);
        txtTabName.setText(tabTitles[position]);
        ImageView iconImg = (ImageView) v.findViewById(R.id.iconImg);
        iconImg.setImageResource(tabIcons[position]);

        // Initial state: unselected
        tintIconAndLabel(iconImg, txtTabName, R.color.colorPrimary);

        return v;
    }

    /**
     * SRC_IN keeps the icon's shape and replaces its color with the resource color. A null icon is
     * skipped, but the label must not be null.
     */
    public final void tintIconAndLabel(ImageView icon, TextView label, int colorRes) {
        if (icon != null) {
            icon.setColorFilter(ContextCompat.getColor(this, colorRes), PorterDuff.Mode.SRC_IN);
        }
        label.setTextColor(getResources().getColor(colorRes));
    }

    
    
    @Override
    public final void onItemAction(AppIconItem appIconItem, int appPosition) {

        viewPager.setCurrentItem(1);

    }
}
