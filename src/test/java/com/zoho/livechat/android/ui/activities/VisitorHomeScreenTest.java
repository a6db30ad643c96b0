package com.zoho.livechat.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.chat.ChatUtil;
import com.zoho.desk.chat.ZDPortalChat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The visitor chat started through the help center's chat interface opens its home screen. */
@RunWith(RobolectricTestRunner.class)
public class VisitorHomeScreenTest {
    final com.pelteno.recover.deleted.messages.OpenScreens screens = new com.pelteno.recover.deleted.messages.OpenScreens();

    @After
    public void stop() {
        screens.closeAll();
    }

    @Test
    public void showOpensTheHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChatUtil.getInstance().chatInterface.initChat(app, "app-key", "access-key", ZohoDeskPortalSDK.DataCenter.US, false, null);
        Activity host = screens.open(Activity.class, null);
        ZDPortalChat.startChatAfterCheck(host, false);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SalesIQActivity.class.getName(), next.getComponent().getClassName());
        SalesIQActivity home = screens.open(SalesIQActivity.class, next);
        assertEquals(1, home.adapter.getCount());
    }
}
