package com.zoho.desk.asap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.zoho.desk.asap.R;
import com.zoho.desk.asap.ZDPHomeConfiguration;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.common.activities.DeskBaseActivity;
import com.zoho.desk.asap.livechat.ZDPortalLiveChat;
import com.zoho.desk.asap.utils.ZDPortalHomeUtil;

import java.util.HashMap;

import app.ui2.CommunityClickListener;
import app.ui2.KbClickListener;
import app.ui2.LiveChatClickListener;
import app.ui2.MainClickListener;
import app.ui2.MyTicketsClickListener;
import app.ui2.SubmitTicketClickListener;
import app.ui2.SyncCallback;

/**
 * The portal home: once the portal details are there it offers each module the configuration,
 * the portal and the user's sign-in allow.
 */
public class DeskMainActivity extends DeskBaseActivity {

    /**
     * The module the home opened last.
     */
    public static int v;

    public ZohoDeskPrefUtil s;
    public HashMap screenConfig;
    public ZDPHomeConfiguration homeConfig;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_desk_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        s = ZohoDeskPrefUtil.getInstance(getApplicationContext());
        if (getIntent().getSerializableExtra("screenSpecificConfig") != null) {
            screenConfig = (HashMap) getIntent().getSerializableExtra("screenSpecificConfig");
            homeConfig = ZDPHomeConfiguration.fromMap(screenConfig);
        }
        findViewById(R.id.desk_home_retry).setOnClickListener(new MainClickListener(this, 0));
        ZohoDeskAPIImpl.getInstance(this).checkASAPSync(new SyncCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void q(DeskMainActivity activity, int visibility) {
        activity.findViewById(R.id.desk_home_content).setVisibility(visibility);
    }

    /**
     * Shows the modules that are on.
     */
    public void o() {
        findViewById(R.id.desk_home_error).setVisibility(View.GONE);
        boolean signedIn = ZohoDeskPortalSDK.getInstance(this).isUserSignedIn();
        boolean helpCenterOpen = s.isHelpCenterPublic() || signedIn;
        showModule(R.id.desk_home_kb, (homeConfig == null || homeConfig.isShowKB()) && s.isKBVisisble() && helpCenterOpen, new KbClickListener(this));
        showModule(R.id.desk_home_community, (homeConfig == null || homeConfig.isShowCommunity()) && s.isForumVisible() && helpCenterOpen, new CommunityClickListener(this));
        showModule(R.id.desk_home_my_tickets, (homeConfig == null || homeConfig.isShowMyTickets()) && signedIn, new MyTicketsClickListener(this));
        showModule(R.id.desk_home_submit_ticket, homeConfig == null || homeConfig.isShowCreateTicket(), new SubmitTicketClickListener(this));
        showModule(R.id.desk_home_live_chat, (homeConfig == null || homeConfig.isShowLiveChat()) && s.isLiveChatInitiated()
                && ZDPortalHomeUtil.getInstance().isChatAllowedByBusinessHours(this), new LiveChatClickListener(this));
        showModule(R.id.desk_home_chat, ZDPortalLiveChat.isInited, new MainClickListener(this, 1));
    }

    public void showModule(int viewId, boolean show, View.OnClickListener listener) {
        View view = findViewById(viewId);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        view.setOnClickListener(listener);
    }

    /**
     * Opens the module at this position of the navigation drawer's menu.
     */
    public void p(int module) {
        v = module;
        Intent intent = new Intent(this, DeskNavigationActivity.class);
        intent.putExtra("moduleToBeOpened", module);
        if (screenConfig != null) {
            intent.putExtra("screenSpecificConfig", screenConfig);
        }
        startActivity(intent);
    }

    /**
     * Asks for the portal details again after an error.
     */
    public void r() {
        findViewById(R.id.desk_home_error).setVisibility(View.GONE);
        findViewById(R.id.desk_home_retry).setVisibility(View.GONE);
        findViewById(R.id.loading_bar).setVisibility(View.VISIBLE);
        ZohoDeskAPIImpl.getInstance(this).checkASAPSync(new SyncCallback(this));
    }
}
