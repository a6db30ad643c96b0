package com.melvinia.beacon.internal.presentation.ui.article;

import static com.melvinia.beacon.BeaconTestSupport.BEACON;
import static com.melvinia.beacon.BeaconTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import beaconserver.BeaconApiServer;

import com.melvinia.beacon.BeaconTestSupport;
import com.melvinia.beacon.internal.presentation.ui.home.HomeActivity;
import com.melvinia.beacon.ui.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cm.BeaconHelper;
import feedbackdialog.RatingDialog;

@RunWith(RobolectricTestRunner.class)
public class BeaconArticleTest {
    private BeaconApiServer server;

    @After
    public void stop() {
        System.clearProperty("robolectric.areWindowsMarkedVisible");
        BeaconTestSupport.tearDown(server);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the help from the main screen and its one suggested article, as a user does; answers the loaded card. */
    private View openArticle(String config) throws Exception {
        server = BeaconTestSupport.startServer(config);
        server.put(BEACON + "/docs/1", "{\"id\":\"1\",\"title\":\"Restore a deleted message\",\"text\":\"Open the app and pick the chat.\",\"deviceHasLeftFeedback\":false}");
        Application app = RuntimeEnvironment.getApplication();
        BeaconHelper.open(app, "mainactivity");
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        HomeActivity home = homeScreen.get();
        RecyclerView suggestions = home.I().b.e.b;
        await(() -> suggestions.getAdapter().getItemCount() == 1);
        row(suggestions, 0).performClick();

        // The rating animations play only in a shown window: the system shows the article's window
        // (Robolectric does when asked) and stops the home beneath it.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        homeScreen.pause();
        ArticleActivity screen = Robolectric.buildActivity(ArticleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        homeScreen.stop();
        RecyclerView cards = screen.B().b;
        await(() -> cards.getAdapter().getItemCount() == 1
                && ((TextView) row(cards, 0).findViewById(R.id.articleTitle)).getText().length() > 0);
        View card = row(cards, 0);
        assertEquals("Restore a deleted message", ((TextView) card.findViewById(R.id.articleTitle)).getText().toString());

        WebView page = card.findViewById(R.id.articleWebView);
        assertEquals("Open the app and pick the chat.", shadowOf(page).getLastLoadDataWithBaseURL().data);
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        return card;
    }

    /**
     * A finger's tap (down, then up) on a rating button, which plays its animation; the vote's
     * answer (here before the animation ends) comes as a feedback update of the same card.
     */
    private void rate(View button, BooleanSupplier outcome) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        await(() -> server.list(BEACON + "/docs/1/feedback").size() == 1);
        await(outcome);
    }

    private String sentRating() {
        await(() -> server.list(BEACON + "/docs/1/feedback").size() == 1);
        return server.list(BEACON + "/docs/1/feedback").get(0).getAsJsonObject().get("rating").getAsString().toLowerCase();
    }

    @Test
    public void aSuggestionOpensTheArticleAndAThumbsUpIsSentAndThanked() throws Exception {
        View card = openArticle("{\"id\":\"recover-messages-help\",\"docsEnabled\":true,\"messagingEnabled\":false}");
        rate(card.findViewById(R.id.btnPositiveRating), () -> card.findViewById(R.id.escalationFeedbackThanks).getVisibility() == View.VISIBLE
                && card.findViewById(R.id.ratingViewContent).getVisibility() == View.GONE);
        assertEquals("Thanks for the feedback", ((TextView) card.findViewById(R.id.thanks)).getText().toString());
        assertEquals("positive", sentRating());
    }

    @Test
    public void aThumbsDownIsSentAndOpensTheFeedbackDialog() throws Exception {
        View card = openArticle("{\"id\":\"recover-messages-help\",\"docsEnabled\":true,\"messagingEnabled\":true}");
        rate(card.findViewById(R.id.btnNegativeRating), () -> ShadowDialog.getLatestDialog() instanceof RatingDialog
                && ShadowDialog.getLatestDialog().isShowing() && card.findViewById(R.id.ratingView).getVisibility() == View.GONE);
        assertEquals("negative", sentRating());
    }
}
