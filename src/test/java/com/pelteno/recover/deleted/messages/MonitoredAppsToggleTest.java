package com.pelteno.recover.deleted.messages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppIconItem;
import app.notifications.AppViewHolder;

import com.pelteno.recover.deleted.messages.listener.NotificationListener;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Switching an app on in the monitored apps screen saves it for the listener and the next visit. */
@RunWith(RobolectricTestRunner.class)
public class MonitoredAppsToggleTest {
    @Test
    public void toggleSavesAppAndIsReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<AppIconItem> apps = new ArrayList<>();
        apps.add(new AppIconItem(new ColorDrawable(), "WhatsApp", "com.whatsapp"));
        apps.add(new AppIconItem(new ColorDrawable(), "Instagram", "com.instagram.android"));
        MainActivity.installedApps = apps;
        remoteconfig.RemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults); // as MainActivity does

        ActivityController<AllAppsListActivity> controller = Robolectric.buildActivity(AllAppsListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.appsList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ((AppViewHolder) list.findViewHolderForAdapterPosition(1)).toggle.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(NotificationListener.monitoredPackages(app).contains("com.instagram.android"));
        controller.pause().stop().destroy();

        apps.get(1).selected = false;
        AllAppsListActivity.trackedApps = new ArrayList<>();
        AllAppsListActivity again = Robolectric.buildActivity(AllAppsListActivity.class).setup().get();
        assertTrue(again.appItems.get(1).selected);
        assertFalse(again.limitDialog.isShowing());
    }
}
