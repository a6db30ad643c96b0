package com.zoho.desk.asap.kb;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.R;
import com.zoho.desk.asap.activities.DeskNavigationActivity;
import com.zoho.desk.asap.kb.activities.KBArticleActivity;
import com.zoho.desk.asap.kb.activities.KBArticleFeedbackActivity;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.asap.kb.fragments.DeskKBListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import helpcenter.HelpCenterServer;

import static com.zoho.desk.asap.HelpCenterTestSupport.await;
import static com.zoho.desk.asap.HelpCenterTestSupport.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterKnowledgeBaseTest {

    public HelpCenterServer server;

    @Before
    public void setUp() throws Exception {
        server = com.zoho.desk.asap.HelpCenterTestSupport.start();
        publish(server, "kbCategories", Map.of("id", "c1", "name", "Getting started"));
        publish(server, "kbCategories", Map.of("id", "s1", "name", "Backups", "parentCategoryId", "c1"));
        for (int i = 1; i <= 55; i++) {
            publish(server, "kbArticles", Map.of("id", "a" + i, "title", "Restore step " + i, "categoryId", "c1", "answer", "<p>Step " + i + "</p>"));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    public static RecyclerView laidOut(Activity activity) {
        return com.zoho.desk.asap.HelpCenterTestSupport.laidOut(activity.findViewById(R.id.kb_list));
    }

    public static DeskKBListFragment shownList(DeskNavigationActivity activity) {
        return (DeskKBListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    @Test
    public void browsesCategoriesPagesArticlesAndSearches() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZDPortalKB.startHelpCenterAfterCheck(host, true);
        DeskNavigationActivity kb = Robolectric.buildActivity(DeskNavigationActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> shownList(kb).adapter.items.size() == 1);
        laidOut(kb).findViewHolderForAdapterPosition(0).itemView.performClick();
        // the category shows its section, then the first page of 50 articles
        await(() -> shownList(kb).categoryId != null && shownList(kb).adapter.items.size() == 53);
        DeskKBListFragment category = shownList(kb);
        assertEquals("Backups", ((TextView) laidOut(kb).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.deskCategoryTitle)).getText().toString());
        RecyclerView list = laidOut(kb);
        list.scrollToPosition(category.adapter.getItemCount() - 1);
        laidOut(kb);
        await(() -> category.adapter.items.size() == 58);
        assertFalse(category.adapter.hasLoadMoreData);

        category.searchView.setQuery("step 55", true);
        await(() -> category.adapter.items.size() == 1 && category.adapter.items.get(0) instanceof KBArticleEntity);
        assertEquals("a55", ((KBArticleEntity) category.adapter.items.get(0)).getId());
        // the found article opens in the article screen
        laidOut(kb).findViewHolderForAdapterPosition(0).itemView.performClick();
        KBArticleActivity article = Robolectric.buildActivity(KBArticleActivity.class, shadowOf(kb).getNextStartedActivity()).setup().get();
        await(() -> article.article != null);
        assertEquals("Restore step 55", ((TextView) article.findViewById(R.id.kb_article_title)).getText().toString());
    }

    @Test
    public void articleIsLikedItsAttachmentOpenedAndADislikeAsksForFeedback() throws Exception {
        publish(server, "kbArticles/a1/attachments?name=guide.txt", "backup guide".getBytes(StandardCharsets.UTF_8));
        KBArticleActivity article = Robolectric.buildActivity(KBArticleActivity.class,
                new Intent().putExtra("articleId", "a1")).setup().get();
        await(() -> article.article != null && ((android.widget.LinearLayout) article.findViewById(R.id.kb_article_attachments)).getChildCount() == 1);
        assertEquals("Restore step 1", ((TextView) article.findViewById(R.id.kb_article_title)).getText().toString());
        article.findViewById(R.id.kb_article_like).performClick();
        await(() -> ((Number) server.find("kbArticles", "a1").getOrDefault("likeCount", 0)).intValue() == 1);
        assertEquals("1", ((TextView) article.findViewById(R.id.kb_article_like_count)).getText().toString());
        assertFalse(article.findViewById(R.id.kb_article_dislike).isEnabled());

        ((android.widget.LinearLayout) article.findViewById(R.id.kb_article_attachments)).getChildAt(0).performClick();
        await(() -> shadowOf(article).peekNextStartedActivity() != null);
        Intent view = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        File saved = new File(article.getFilesDir(), "ZDAttachments").listFiles()[0];
        assertEquals("backup guide", new String(java.nio.file.Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        KBArticleActivity second = Robolectric.buildActivity(KBArticleActivity.class,
                new Intent().putExtra("articleId", "a2")).setup().get();
        await(() -> second.article != null);
        second.findViewById(R.id.kb_article_dislike).performClick();
        await(() -> shadowOf(second).peekNextStartedActivity() != null);
        KBArticleFeedbackActivity feedback = Robolectric.buildActivity(KBArticleFeedbackActivity.class,
                shadowOf(second).getNextStartedActivity()).setup().get();
        ((EditText) feedback.findViewById(R.id.kb_feedback_email)).setText("ana@example.com");
        feedback.findViewById(R.id.kb_feedback_submit).performClick();
        // the feedback text is required
        assertTrue(feedback.p.isErrorEnabled());
        ((EditText) feedback.findViewById(R.id.kb_feedback_text)).setText("Mention the cloud backup");
        feedback.findViewById(R.id.kb_feedback_submit).performClick();
        await(() -> server.list("kbFeedbacks").size() == 1);
        Map<String, Object> sent = server.list("kbFeedbacks").get(0);
        assertEquals("a2", sent.get("articleId"));
        assertEquals("ana@example.com", sent.get("email"));
        assertEquals("Mention the cloud backup", sent.get("feedback"));
        await(feedback::isFinishing);
        List<Map<String, Object>> articles = server.list("kbArticles");
        assertNotNull(articles);
        assertEquals(1, ((Number) server.find("kbArticles", "a2").get("dislikeCount")).intValue());
    }

    @Test
    public void anArticlesPermalinkOpensItOverTheKnowledgeBase() throws Exception {
        publish(server, "kbArticles", Map.of("id", "a99", "title", "Restore to SD card", "categoryId", "c1", "permalink", "restore-to-sd-card", "answer", "<p>Yes</p>"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZDPortalKB.showArticleWithPermalink(host, "restore-to-sd-card", true);
        KBArticleActivity article = Robolectric.buildActivity(KBArticleActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(DeskNavigationActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        await(() -> article.article != null);
        assertEquals("Restore to SD card", ((TextView) article.findViewById(R.id.kb_article_title)).getText().toString());
    }
}
