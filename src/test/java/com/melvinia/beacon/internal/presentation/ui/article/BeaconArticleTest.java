package com.melvinia.beacon.internal.presentation.ui.article;

import static com.melvinia.beacon.BeaconTestSupport.BEACON;
import static com.melvinia.beacon.BeaconTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import beaconserver.BeaconApiServer;

import com.google.gson.JsonObject;
import com.melvinia.beacon.BeaconTestSupport;
import com.melvinia.beacon.internal.presentation.ui.home.HomeActivity;
import com.melvinia.beacon.ui.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cm.BeaconHelper;

@RunWith(RobolectricTestRunner.class)
public class BeaconArticleTest {
    private BeaconApiServer server;

    @After
    public void stop() {
        BeaconTestSupport.tearDown(server);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aSuggestionOpensTheArticleAndAThumbsUpIsSentAsItsFeedback() throws Exception {
        server = BeaconTestSupport.startServer("{\"id\":\"recover-messages-help\",\"docsEnabled\":true,\"messagingEnabled\":false}");
        server.put(BEACON + "/docs/1", "{\"id\":\"1\",\"title\":\"Restore a deleted message\",\"text\":\"Open the app and pick the chat.\",\"deviceHasLeftFeedback\":false}");
        Application app = RuntimeEnvironment.getApplication();
        BeaconHelper.open(app, "mainactivity");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView suggestions = home.I().b.e.b;
        await(() -> suggestions.getAdapter().getItemCount() == 1);
        row(suggestions, 0).performClick();

        ArticleActivity screen = Robolectric.buildActivity(ArticleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView cards = screen.B().b;
        await(() -> cards.getAdapter().getItemCount() == 1
                && ((TextView) row(cards, 0).findViewById(R.id.articleTitle)).getText().length() > 0);
        View card = row(cards, 0);
        assertEquals("Restore a deleted message", ((TextView) card.findViewById(R.id.articleTitle)).getText().toString());

        WebView page = card.findViewById(R.id.articleWebView);
        assertEquals("Open the app and pick the chat.", shadowOf(page).getLastLoadDataWithBaseURL().data);
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        card.findViewById(R.id.btnPositiveRating).performClick();
        await(() -> server.list(BEACON + "/docs/1/feedback").size() == 1);
        JsonObject vote = server.list(BEACON + "/docs/1/feedback").get(0).getAsJsonObject();
        assertEquals("positive", vote.get("rating").getAsString().toLowerCase());
    }
}
