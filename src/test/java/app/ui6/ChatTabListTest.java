package app.ui6;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import app.messages.MessageItem;

import com.pelteno.recover.deleted.messages.listener.NotificationListener;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import notifications.NotificationEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** With access granted, the Chat tab lists a captured group with its unseen count; a free user's rows past the limit are locked. */
@RunWith(RobolectricTestRunner.class)
public class ChatTabListTest {
    @Test
    public void listsCapturedGroupWithUnseenCount() throws Exception {
        com.pelteno.recover.deleted.messages.db.RecoveryDatabase.instance = null; // the singleton outlives a test's app
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.pelteno.recover.deleted.messages.R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        Settings.Secure.putString(host.getContentResolver(), "enabled_notification_listeners", host.getPackageName() + "/.listener.NotificationListener");
        Executors.newSingleThreadExecutor().submit(() -> {
            NotificationListener.store(host, new NotificationEntity(0, "Dana", "Dana", "one", false, "01/02/24 10:00 AM", 5000L, "com.whatsapp"));
            NotificationListener.store(host, new NotificationEntity(0, "Dana", "Dana", "two", false, "01/02/24 10:01 AM", 6000L, "com.whatsapp"));
            for (int i = 1; i <= 5; i++) { // older chats: the sixth row is past the free limit (5)
                NotificationListener.store(host, new NotificationEntity(0, "Old" + i, "Old" + i, "hi", false, "01/02/24 09:00 AM", 1000L - i, "com.whatsapp"));
            }
        }).get();

        java.util.ArrayList<app.model.AppIconItem> apps = new java.util.ArrayList<>(); // MainActivity's list
        apps.add(new app.model.AppIconItem(new android.graphics.drawable.ColorDrawable(), "WhatsApp", "com.whatsapp"));
        com.pelteno.recover.deleted.messages.MainActivity.installedApps = apps;
        remoteconfig.RemoteConfig.getInstance().setDefaults(com.pelteno.recover.deleted.messages.R.xml.remote_config_defaults); // as MainActivity does
        ChatHistoryFragment fragment = new ChatHistoryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int i = 0; i < 200 && fragment.adapter == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        MessageItem row = null;
        for (MessageItem item : (List<MessageItem>) fragment.adapter.extra) {
            if (item.title.equals("Dana")) row = item;
        }
        assertEquals("2", row.count);

        app.subscription.BillingManager.premium = false; // a free user (static state outlives other tests)
        app.billing.MultiTypeAdapter adapter = fragment.adapter;
        androidx.recyclerview.widget.RecyclerView.ViewHolder locked = adapter.createViewHolder(fragment.recyclerView, adapter.getItemViewType(5));
        adapter.bindViewHolder(locked, 5);
        locked.itemView.performClick();
        assertEquals("Unlock the Extraordinary: Go Premium to access Limitless Chats!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A chat last seen on an earlier day shows that day, not only the time. */
    @Test
    public void rowOfAnEarlierDayShowsItsDate() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.pelteno.recover.deleted.messages.R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        com.pelteno.recover.deleted.messages.MainActivity.installedApps = new java.util.ArrayList<>();
        remoteconfig.RemoteConfig.getInstance().setDefaults(com.pelteno.recover.deleted.messages.R.xml.remote_config_defaults); // as MainActivity does
        app.billing.MultiTypeAdapter adapter = new app.billing.MultiTypeAdapter(2, List.of(
                new MessageItem(1, "Dana", "one", "01/02/24 10:00 AM", "", "yes", 5000L, "com.whatsapp")));
        app.notifications.DetailViewHolder row = (app.notifications.DetailViewHolder) adapter.createViewHolder(new android.widget.FrameLayout(host), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("01/02/24", row.dateText.getText().toString());
    }
}
