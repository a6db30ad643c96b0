package com.melvinia.beacon.internal.presentation.ui.home;

import static com.melvinia.beacon.BeaconTestSupport.BEACON;
import static com.melvinia.beacon.BeaconTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import beaconserver.BeaconApiServer;
import cm.BeaconHelper;

import com.melvinia.beacon.BeaconTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.pelteno.recover.deleted.messages.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class BeaconHomeTest {
    private BeaconApiServer server;

    @After
    public void stop() {
        BeaconTestSupport.tearDown(server);
    }

    @Test
    public void homeFromTheSettingsHelpRowShowsSuggestionsAndFindsArticlesForASearchTerm() throws Exception {
        server = BeaconTestSupport.startServer("{\"id\":\"recover-messages-help\",\"docsEnabled\":true,\"messagingEnabled\":true}");
        server.put(BEACON + "/docs/1", "{\"id\":\"1\",\"title\":\"Restore a deleted message\",\"text\":\"Open the app and pick the chat.\"}");
        server.put(BEACON + "/docs/2", "{\"id\":\"2\",\"title\":\"Turn on notifications\",\"text\":\"Allow notification access.\"}");
        Application app = RuntimeEnvironment.getApplication();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.secondOption.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();

        RecyclerView list = home.I().b.e.b;
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, home.I().i.getVisibility());

        TextView search = home.I().b.e.e;
        search.setText("restore");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.melvinia.beacon.ui.R.id.articleTitle);
        assertEquals("Restore a deleted message", title.getText().toString());
        assertFalse(home.I().e.getChatButton().isShown());
    }

    private static final String AGENT = "{\"id\":1,\"name\":\"Sam Doe\",\"initials\":\"SD\"}";

    private ActivityController<HomeActivity> openHome(String config) throws Exception {
        server = BeaconTestSupport.startServer(config);
        Application app = RuntimeEnvironment.getApplication();
        BeaconHelper.open(app, "setting_screen");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        await(() -> controller.get().y().getStateData().getValue() instanceof app.article3.ArticleEvent);
        assertFalse(controller.get().I().e.getChatButton().isShown());
        return controller;
    }

    @Test
    public void askOnlyHomeOffersChatOnResumeOnceAnAgentIsOnline() throws Exception {
        ActivityController<HomeActivity> controller = openHome("{\"id\":\"recover-messages-help\",\"docsEnabled\":false,\"messaging\":{\"chatEnabled\":true}}");
        server.put("/v1/chat/agents/1", AGENT);
        controller.pause().resume();
        await(() -> controller.get().I().e.getChatButton().isShown());
    }

    @Test
    public void askTabOffersChatOnceAnAgentIsOnline() throws Exception {
        ActivityController<HomeActivity> controller = openHome("{\"id\":\"recover-messages-help\",\"docsEnabled\":true,\"messaging\":{\"chatEnabled\":true}}");
        server.put("/v1/chat/agents/1", AGENT);
        controller.get().I().i.getTabAt(0).select();
        controller.get().I().i.getTabAt(1).select();
        await(() -> controller.get().I().e.getChatButton().isShown());
        assertTrue(controller.get().I().i.getTabAt(1).isSelected());
    }
}
