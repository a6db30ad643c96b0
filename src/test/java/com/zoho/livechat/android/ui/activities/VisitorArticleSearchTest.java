package com.zoho.livechat.android.ui.activities;

import static com.zoho.livechat.android.ui.activities.VisitorChatSocketTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.chat.ChatUtil;
import com.zoho.livechat.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import app.chat.messages.SearchArticleViewHolder;
import chatserver.VisitorChatServer;
import utils.ChatUtils;

/** The chat home's articles search asks the server and lists what it found; a found article takes a vote. */
@RunWith(RobolectricTestRunner.class)
public class VisitorArticleSearchTest {
    VisitorChatServer server;
    final com.pelteno.recover.deleted.messages.OpenScreens screens = new com.pelteno.recover.deleted.messages.OpenScreens();

    @Before
    public void start() throws Exception {
        server = new VisitorChatServer();
        System.setProperty("livechat.url", server.url());
    }

    @After
    public void stop() throws Exception {
        screens.closeAll();
        server.stop();
        io.grpc.f_2.I().edit().remove("enablearticles").remove("annonid").apply(); // the SDK's preferences outlive the test
    }


    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The chat home with articles on, its action bar's search showing what the query found. */
    SalesIQActivity searchFor(String query, String found) {
        Application app = RuntimeEnvironment.getApplication();
        ChatUtil.getInstance().chatInterface.initChat(app, "app-key", "access-key", ZohoDeskPortalSDK.DataCenter.US, false, null);
        // the chat's settings: articles on, the visitor's screen (what registration hands the SDK)
        io.grpc.f_2.I().edit().putBoolean("enablearticles", true).putString("screenname", "screen").apply();
        SalesIQActivity home = screens.open(SalesIQActivity.class, new Intent(app, SalesIQActivity.class));
        home.pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        android.view.MenuItem item = home.toolbar.getMenu().getItem(0);
        item.expandActionView();
        SearchView search = (SearchView) item.getActionView();
        search.setQuery(query, false);
        await(() -> home.searchState == 1 && shows(home.results, found));
        return home;
    }

    @Test
    public void searchListsTheArticlesFound() throws Exception {
        server.articles.add(new JSONObject().put("id", "a1").put("title", "Recover deleted photos").put("content", "Open the app."));
        server.articles.add(new JSONObject().put("id", "a2").put("title", "Change the language").put("content", "Settings."));
        SalesIQActivity home = searchFor("photos", "Recover deleted photos");
        assertTrue(!shows(home.results, "Change the language"));
    }

    @Test
    public void aSearchTheServerCannotAnswerStopsLoadingWithNothingFound() throws Exception {
        server.articles.add(new JSONObject().put("id", "a1").put("title", "Recover deleted photos").put("content", "Open the app."));
        SalesIQActivity home = searchFor("photos", "Recover deleted photos");
        server.stop(); // the connection is lost
        ((SearchView) home.toolbar.getMenu().getItem(0).getActionView()).setQuery("voice", false);
        await(() -> home.searchState == 3 && !home.j.loading);
    }

    @Test
    public void likeOnAnOpenedArticleIsCountedByTheServerAndShown() throws Exception {
        server.articles.add(new JSONObject().put("id", "v1").put("title", "Restore a voice note").put("content", "Tap it.").put("liked", 4));
        io.grpc.f_2.I().edit().putString("annonid", "visitor-1").apply(); // the registered visitor, whom a vote names
        SalesIQActivity home = searchFor("voice", "Restore a voice note");
        ((SearchArticleViewHolder) home.results.findViewHolderForAdapterPosition(0)).titleLayout.performClick();
        ArticlesActivity opened = screens.open(ArticlesActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("Restore a voice note", opened.getTitle().toString());
        TextView likes = opened.fragment.getView().findViewById(R.id.siq_article_like_count);
        assertEquals("4", likes.getText().toString());
        opened.fragment.getView().findViewById(R.id.siq_article_like).performClick();
        await(() -> server.articles.get(0).optInt("liked") == 5 && "5".equals(likes.getText().toString()) && likes.isShown());
        assertEquals(0, server.articles.get(0).optInt("disliked"));
        assertEquals(3, ChatUtils.getArticle("v1").ratedType); // the counted vote is kept, so the article takes no second one
    }

    @Test
    public void likeThatCannotReachTheServerIsAnswered() throws Exception {
        server.articles.add(new JSONObject().put("id", "v2").put("title", "Restore a sticker").put("content", "Tap it."));
        SalesIQActivity home = searchFor("sticker", "Restore a sticker");
        io.grpc.f_2.I().edit().putString("annonid", "visitor-1").apply();
        ((SearchArticleViewHolder) home.results.findViewHolderForAdapterPosition(0)).titleLayout.performClick();
        ArticlesActivity opened = screens.open(ArticlesActivity.class, shadowOf(home).getNextStartedActivity());
        server.stop(); // the vote finds no server
        opened.fragment.getView().findViewById(R.id.siq_article_like).performClick();
        await(() -> opened.getString(R.string.livechat_feedback_ask_rating).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }
}
