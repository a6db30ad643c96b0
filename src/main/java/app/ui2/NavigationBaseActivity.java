/*
 * Abstract base for drawer screens. In onCreate it reads an optional per-screen configuration from
 * the intent and inflates the drawer layout. It wires the toolbar, drawer and NavigationView,
 * hides the menu entries that the configuration, stored preferences or sign-in state rule out, and
 * checks the starting module. The toolbar's nav_menu item toggles the end-side drawer, and
 * onPrepareOptionsMenu hides that item when the configuration turns the drawer off. Subclasses
 * implement selectNavigationItem, and a null homeConfig leaves only the preference and sign-in
 * checks in force.
 */
package app.ui2;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.chat2.UtsMessageHandler;
import app.navigation.ItemSelectedListener;

import com.google.android.material.navigation.NavigationView;
import com.zoho.desk.asap.R;
import com.zoho.desk.asap.ZDPHomeConfiguration;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.common.activities.DeskBaseActivity;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.utils.ZDPortalHomeUtil;

import java.util.HashMap;

public abstract class NavigationBaseActivity extends DeskBaseActivity implements ItemSelectedListener {
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    /**
     * A position in the navigation menu's item list, not a menu id. It starts at 0 and may be
     * replaced by the moduleToBeOpened extra.
     */
    public int selectedModule;
    public TextView titleView;
    public ZohoDeskPrefUtil prefUtil = null;
    /**
     * The raw extra map. It stays null when the intent carries no screenSpecificConfig.
     */
    public HashMap screenConfig = null;
    /**
     * Built from a copy of screenConfig. When it is null, every configuration-based visibility
     * check passes.
     */
    public ZDPHomeConfiguration homeConfig = null;
    public int moduleIndex = 0;

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the toolbar's up button, which is handled as a back
        // press.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        // Items other than nav_menu and home go to the superclass, whose result is returned.
        if (menuItem.getItemId() != R.id.nav_menu) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Runs before either branch, so it happens on both opening and closing.
        checkAndHideKeyboard();
        // The same gravity constant is used for the check and the open; changing one means
        // changing both.
        if (this.drawerLayout.isDrawerOpen(8388613)) {
            this.drawerLayout.closeDrawers();
        } else {
            // Any focused view loses focus before the drawer opens.
            if (getCurrentFocus() != null) {
                getCurrentFocus().clearFocus();
            }
            this.drawerLayout.openDrawer(8388613);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        ZDPHomeConfiguration zDPHomeConfiguration = this.homeConfig;
        // Only an explicit isShowNavDrawer of false hides the item. With no configuration it stays
        // visible.
        if (zDPHomeConfiguration != null && !zDPHomeConfiguration.isShowNavDrawer()) {
            menu.findItem(R.id.nav_menu).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The extra is optional. Without it, both screenConfig and homeConfig stay null.
        if (getIntent() != null && getIntent().getSerializableExtra("screenSpecificConfig") != null) {
            this.screenConfig = (HashMap) getIntent().getSerializableExtra("screenSpecificConfig");
            // fromMap gets a new HashMap, so changes it makes to its map do not reach
            // screenConfig.
            this.homeConfig = ZDPHomeConfiguration.fromMap(new HashMap(this.screenConfig));
        }
        setContentView(R.layout.activity_desk_navigation);
        this.titleView = (TextView) findViewById(R.id.desk_title);
        this.fragmentContainerId = R.id.content_container;
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.prefUtil = ZohoDeskPrefUtil.getInstance(getApplicationContext());
        // Creates the shared UtsMessageHandler only once. Later activities reuse the existing
        // instance.
        if (UtsMessageHandler.instance == null) {
            UtsMessageHandler.instance = new UtsMessageHandler(null);
        }
        DeskCommonUtil.getInstance();
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.drawerLayout = drawerLayout;
        DrawerListener drawerListener = new DrawerListener(this);
        // The registered listener only stores this activity.
        drawerLayout.addDrawerListener(drawerListener);
        this.toolbarProgressbar = findViewById(R.id.tool_bar_progress_bar);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        this.navigationView = navigationView;
        // This activity receives the drawer's item selections and passes them on through its
        // listener methods.
        navigationView.setNavigationItemSelectedListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.selectedModule = 0;
        ZDPHomeConfiguration zDPHomeConfiguration = this.homeConfig;
        // Community is hidden when the configuration turns it off, the forum preference is off, or
        // the help center is not public and no user is signed in. A null configuration leaves only
        // the last two checks.
        if ((zDPHomeConfiguration != null && !zDPHomeConfiguration.isShowCommunity()) || !this.prefUtil.isForumVisible() || (!this.prefUtil.isHelpCenterPublic() && !ZohoDeskPortalSDK.getInstance(getApplication()).isUserSignedIn())) {
            this.navigationView.getMenu().findItem(R.id.desk_nav_community).setVisible(false);
        }
        // Live chat shows only when chat was initiated, the configuration allows it and business
        // hours allow it. If chat was never initiated, it is hidden without checking hours.
        if (this.prefUtil.isLiveChatInitiated()) {
            ZDPHomeConfiguration zDPHomeConfiguration2 = this.homeConfig;
            if ((zDPHomeConfiguration2 != null && !zDPHomeConfiguration2.isShowLiveChat()) || !ZDPortalHomeUtil.getInstance().isChatAllowedByBusinessHours(getApplicationContext())) {
                this.navigationView.getMenu().findItem(R.id.desk_nav_live_chat).setVisible(false);
            }
        } else {
            this.navigationView.getMenu().findItem(R.id.desk_nav_live_chat).setVisible(false);
        }
        ZDPHomeConfiguration zDPHomeConfiguration3 = this.homeConfig;
        // Uses the same rules as Community, with the KB preference in place of the forum
        // preference.
        if ((zDPHomeConfiguration3 != null && !zDPHomeConfiguration3.isShowKB()) || !this.prefUtil.isKBVisisble() || (!this.prefUtil.isHelpCenterPublic() && !ZohoDeskPortalSDK.getInstance(getApplication()).isUserSignedIn())) {
            this.navigationView.getMenu().findItem(R.id.desk_nav_help_center).setVisible(false);
        }
        ZDPHomeConfiguration zDPHomeConfiguration4 = this.homeConfig;
        // Create-ticket depends only on the configuration, so with no configuration it is never
        // hidden here.
        if (zDPHomeConfiguration4 != null && !zDPHomeConfiguration4.isShowCreateTicket()) {
            this.navigationView.getMenu().findItem(R.id.desk_nav_add_ticket).setVisible(false);
        }
        ZDPHomeConfiguration zDPHomeConfiguration5 = this.homeConfig;
        // My Tickets requires a signed-in user whatever the configuration says.
        if ((zDPHomeConfiguration5 != null && !zDPHomeConfiguration5.isShowMyTickets()) || !ZohoDeskPortalSDK.getInstance(getApplication()).isUserSignedIn()) {
            this.navigationView.getMenu().findItem(R.id.desk_nav_tickets_history).setVisible(false);
        }
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true);
        int statusBarColor = typedValue.data;
        getWindow().setStatusBarColor(statusBarColor);
        // This call overrides the previous one, so the status bar ends with color 0, which is
        // fully transparent.
        getWindow().setStatusBarColor(0);
        // When the extra is absent, the current value 0 is kept.
        this.selectedModule = getIntent().getIntExtra("moduleToBeOpened", this.selectedModule);
        NavigationView navView = this.navigationView;
        // getItem takes a position, and positions count hidden items too. For example, an extra of
        // 2 checks the third entry even if an earlier entry is hidden. An index at or past the
        // item count throws.
        navView.setCheckedItem(navView.getMenu().getItem(this.selectedModule).getItemId());
        ZDPHomeConfiguration zDPHomeConfiguration6 = this.homeConfig;
        if (zDPHomeConfiguration6 != null && !zDPHomeConfiguration6.isShowNavDrawer()) {
            // Lock mode 1 is LOCK_MODE_LOCKED_CLOSED, which stops swipes from opening the drawer,
            // in line with the hidden nav_menu item.
            this.drawerLayout.setDrawerLockMode(1);
        }
    }

    /**
     * NavSelectRunnable calls this after checking the item, and the subclass decides what the item
     * opens.
     */
    public abstract void selectNavigationItem(MenuItem menuItem);
}
