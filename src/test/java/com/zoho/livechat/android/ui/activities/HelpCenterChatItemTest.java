package com.zoho.livechat.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.zoho.desk.asap.HelpCenterTestSupport;
import com.zoho.desk.asap.R;
import com.zoho.desk.asap.ZDPHomeConfiguration;
import com.zoho.desk.asap.ZDPortalHome;
import com.zoho.desk.asap.activities.DeskMainActivity;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.common.ZDPortalConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.chat.model.ThemeUtils;
import helpcenter.HelpCenterServer;

/** The help center, once set up, starts the visitor chat; its chat item opens it. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterChatItemTest {
    HelpCenterServer server;
    final com.pelteno.recover.deleted.messages.OpenScreens screens = new com.pelteno.recover.deleted.messages.OpenScreens();

    @Before
    public void start() throws Exception {
        server = HelpCenterTestSupport.start();
    }

    @After
    public void stop() {
        screens.closeAll();
        server.stop();
        ZDPortalConfiguration.setThemeResource(-1);
    }

    /** Opens the help center's home as the app does, taps its chat item and answers what it started. */
    Intent openedFromChatItem() {
        Activity plan = screens.open(Activity.class, null);
        ZDPortalHome.show(plan, new ZDPHomeConfiguration.Builder().showKB(true).showLiveChat(true).build());
        DeskMainActivity home = screens.open(DeskMainActivity.class, shadowOf(plan).getNextStartedActivity());
        HelpCenterTestSupport.await(() -> home.findViewById(R.id.desk_home_live_chat).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.desk_home_live_chat).performClick();
        HelpCenterTestSupport.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void chatItemOpensTheChatHome() {
        // the set-up portal started its chat
        assertTrue(ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication()).isLiveChatInitiated());
        Intent opened = openedFromChatItem();
        assertEquals(SalesIQActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void chatTakesThePortalsTheme() {
        // as the app opens the help center
        ZDPortalConfiguration.setThemeResource(com.pelteno.recover.deleted.messages.R.style.ZohoTheme);
        SalesIQActivity chat = screens.open(SalesIQActivity.class, openedFromChatItem());
        assertEquals(com.pelteno.recover.deleted.messages.R.style.ZohoTheme, (int) shadowOf(chat).callGetThemeResId());
        assertEquals(chat.getColor(R.color.desk_light_theme_colorPrimary), ThemeUtils.resolveColor(R.attr.colorPrimary, chat));
        assertNotEquals(Color.TRANSPARENT, ThemeUtils.resolveColor(com.zoho.livechat.android.R.attr.siq_toolbar_backgroundcolor, chat));
    }

    @Test
    public void signedInUserIsTheChatsVisitor() throws Exception {
        HelpCenterTestSupport.signIn(server, "tok-ana", Map.of("id", "u1", "fullName", "Ana", "emailId", "ana@example.com"));
        assertEquals("Ana", io.grpc.f_2.I().getString("livechatname", null));
        assertEquals("ana@example.com", io.grpc.f_2.I().getString("livechatemail", null));
    }

    @Test
    public void pushTokenReachesTheChat() {
        ZohoDeskPortalSDK.getInstance(RuntimeEnvironment.getApplication()).enablePush("device-1", true, new ZDPortalCallback.PushRegisterCallback() {
            @Override
            public void onPushRegistered() {
            }

            @Override
            public void onException(ZDPortalException exception) {
            }
        });
        assertEquals("device-1", io.grpc.f_2.I().getString("fcmid", null));
        assertTrue(io.grpc.f_2.I().getBoolean("enablepush", false));
    }
}
