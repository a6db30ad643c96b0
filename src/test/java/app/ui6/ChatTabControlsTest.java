package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.messages.MessageItem;

import com.pelteno.recover.deleted.messages.MainActivity;
import com.pelteno.recover.deleted.messages.R;
import com.pelteno.recover.deleted.messages.db.RecoveryDatabase;
import com.pelteno.recover.deleted.messages.listener.NotificationListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import notifications.NotificationEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ui.HomeFragment;

/**
 * The Chat tab of the main screen: while access is off its button opens the access settings and the
 * list loads once access is on; sort, search, pull to refresh, and the Home page's app row filter it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTabControlsTest {
    @Test
    public void accessSortSearchRefreshAndFilter() throws Exception {
        RecoveryDatabase.instance = null; // the singleton outlives a test's app
        app.subscription.BillingManager.premium = false;
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", ""); // access off
        store(app, "Dana", "see you", 5000L, "com.whatsapp");
        store(app, "Gus", "lunch?", 6000L, "com.whatsapp");
        store(app, "Finn", "hi", 7000L, "com.instagram.android");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatHistoryFragment chat = main.appsFragment;

        chat.getView().findViewById(R.id.goIV).performClick(); // the enable-access button of the empty page
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.getAction());
        Settings.Secure.putString(main.getContentResolver(), "enabled_notification_listeners", main.getPackageName() + "/.listener.NotificationListener");
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals("[Finn, Gus, Dana]", waitFor(chat, "[Finn, Gus, Dana]"));

        chat.getView().findViewById(R.id.ivSortChats).performClick();
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        sort.findViewById(R.id.ascendingOrder).performClick();
        sort.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[Dana, Gus, Finn]", titles(chat));

        chat.searchView.setQuery("LUNCH", false);
        assertEquals("[Gus]", titles(chat));

        store(main, "Hana", "new one", 8000L, "com.whatsapp");
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener"); // what a pull calls
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(chat.refreshLayout)).onRefresh();
        assertEquals("[Dana, Gus, Finn, Hana]", waitFor(chat, "[Dana, Gus, Finn, Hana]"));

        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        RecyclerView apps = home.appList;
        apps.measure(0, 0);
        apps.layout(0, 0, 1000, 2000);
        apps.findViewHolderForAdapterPosition(0).itemView.performClick(); // WhatsApp
        assertEquals("[Hana, Gus, Dana]", waitFor(chat, "[Hana, Gus, Dana]")); // newest first, as getGroupsBySenderApp gives them
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    /** A message whose sender and text both hold the query is found once. */
    @Test
    public void searchListsAMatchOnce() throws Exception {
        RecoveryDatabase.instance = null; // the singleton outlives a test's app
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/.listener.NotificationListener");
        store(app, "Gus", "Gus here", 6000L, "com.whatsapp");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatHistoryFragment chat = main.appsFragment;
        assertEquals("[Gus]", waitFor(chat, "[Gus]"));

        chat.searchView.setQuery("gus", false);
        assertEquals("[Gus]", titles(chat));
    }

    /** While access is off the tab keeps its enable-access page up, whatever was captured before. */
    @Test
    public void accessOffKeepsTheAccessPage() throws Exception {
        RecoveryDatabase.instance = null; // the singleton outlives a test's app
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", ""); // access off
        store(app, "Dana", "see you", 5000L, "com.whatsapp");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatHistoryFragment chat = main.appsFragment;
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, chat.emptyScroll.getVisibility());
    }

    private static void store(android.content.Context main, String sender, String text, long time, String app) throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> NotificationListener.store(main,
                new NotificationEntity(0, sender, sender, text, false, "01/02/24 10:00 AM", time, app))).get();
    }

    private static String titles(ChatHistoryFragment chat) {
        List<String> titles = new ArrayList<>();
        if (chat.adapter != null) {
            for (MessageItem item : (List<MessageItem>) chat.adapter.extra) titles.add(item.title);
        }
        return titles.toString();
    }

    private static String waitFor(ChatHistoryFragment chat, String expected) throws Exception {
        // the list shown must be the last load's (the first page load may still be shown while the next runs)
        for (int i = 0; i < 1000 && !(titles(chat).equals(expected) && chat.loadTask.getStatus() == android.os.AsyncTask.Status.FINISHED
                && chat.adapter.extra == chat.notifications); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        return titles(chat);
    }
}
