package com.zoho.desk.asap.asap_community;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.R;
import com.zoho.desk.asap.ZDPHomeConfiguration;
import com.zoho.desk.asap.ZDPortalHome;
import com.zoho.desk.asap.activities.DeskMainActivity;
import com.zoho.desk.asap.activities.DeskNavigationActivity;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.asap_community.activities.AddEditTopicActivity;
import com.zoho.desk.asap.asap_community.activities.AddEditTopicCommentActivity;
import com.zoho.desk.asap.asap_community.activities.CommunityTopicDetailsActivity;
import com.zoho.desk.asap.asap_community.fragments.DeskCommunityListFragment;
import com.zoho.desk.asap.asap_community.fragments.CommunityTopicDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import community.data.CommunityDataManager;
import community.topics.ui.CommentViewHolder;
import community.topics.ui.DialogNegativeClickListener;
import community.topics.ui.TopicDetailsViewHolder;
import helpcenter.HelpCenterServer;
import popup.AdState;

import static com.zoho.desk.asap.HelpCenterTestSupport.await;
import static com.zoho.desk.asap.HelpCenterTestSupport.laidOut;
import static com.zoho.desk.asap.HelpCenterTestSupport.signIn;
import static com.zoho.desk.asap.HelpCenterTestSupport.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterCommunityTest {

    public HelpCenterServer server;

    @Before
    public void setUp() throws Exception {
        server = com.zoho.desk.asap.HelpCenterTestSupport.start();
        publish(server, "communityCategories", Map.of("id", "k1", "name", "Ideas"));
        publish(server, "communityCategories", Map.of("id", "k2", "name", "Questions"));
        signIn(server, "tok-ana", Map.of("id", "11", "fullName", "Ana", "emailId", "ana@example.com"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aChosenCategoryIsFollowedAndKeptAsFollowed() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeskNavigationActivity modules = Robolectric.buildActivity(DeskNavigationActivity.class,
                new Intent(host, DeskNavigationActivity.class).putExtra("moduleToBeOpened", 1)).setup().get();
        await(() -> modules.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof DeskCommunityListFragment);
        DeskCommunityListFragment community = (DeskCommunityListFragment) modules.getSupportFragmentManager().findFragmentById(R.id.content_container);
        await(() -> community.categories.size() == 2);
        community.categorySpinner.getSpinner().setSelection(2);
        await(() -> "k2".equals(community.categoryId));
        CommunityDataManager manager = CommunityDataManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("Questions", manager.database.e().getCategory("k2").getName());

        shadowOf(modules).clickMenuItem(R.id.community_follow);
        await(() -> manager.database.e().getCategory("k2").isFollowing());
        assertEquals("k2:11", server.list("follows").get(0).get("id"));
    }

    @Test
    public void aTopicOpensByItsPermalinkWithItsComments() throws Exception {
        publish(server, "communityTopics", Map.of("id", "p1", "subject", "Restore to SD card", "content", "<p>Please add it</p>", "type", "IDEA",
                "userId", "11", "creator", Map.of("id", "11", "name", "Ana"), "createdTime", "2024-01-01T10:00:00.000Z", "permalink", "restore-to-sd-card"));
        publish(server, "communityComments", Map.of("id", "m1", "topicId", "p1", "content", "<p>Planned</p>",
                "creator", Map.of("id", "9", "name", "Agent Bo"), "commentedTime", "2024-01-02T10:00:00.000Z"));
        publish(server, "communityComments", Map.of("id", "m2", "topicId", "p1", "content", "<p>Thanks</p>", "userId", "11",
                "creator", Map.of("id", "11", "name", "Ana"), "commentedTime", "2024-01-03T10:00:00.000Z"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // opened by its permalink, over the community
        ZDPortalCommunity.showTopicWithPermalink(host, "restore-to-sd-card", true);
        assertEquals(DeskNavigationActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        CommunityTopicDetailsActivity details = Robolectric.buildActivity(CommunityTopicDetailsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        CommunityTopicDetailsFragment topic = (CommunityTopicDetailsFragment) details.getSupportFragmentManager().findFragmentById(android.R.id.content);
        await(() -> topic.adapter.comments.size() == 2);
        RecyclerView list = laidOut((RecyclerView) topic.getView());
        TopicDetailsViewHolder shown = (TopicDetailsViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Restore to SD card", shown.subjectView.getText().toString());
        // the writer may edit or delete it
        assertEquals(View.VISIBLE, shown.optionsView.getVisibility());
        assertEquals("Agent Bo", ((CommentViewHolder) list.findViewHolderForAdapterPosition(2)).nameView.getText().toString());
        // the user deletes their own comment
        AdState options = (AdState) ((DialogNegativeClickListener) shadowOf(((CommentViewHolder) list.findViewHolderForAdapterPosition(3)).replyView).getOnClickListener()).target;
        options.menu.performIdentifierAction(R.id.delete, 0);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> topic.adapter.comments.size() == 1);
        assertEquals(null, server.find("communityComments", "m2"));
    }

    /** A locked category is left out of the new topic's categories; the one the form opens for is shown and kept. */
    @Test
    public void aNewTopicsFormChoosesItsCategoryPastALockedOne() {
        server.list("communityCategories").add(0, new java.util.HashMap<>(Map.of("id", "k0", "name", "News", "isLocked", true)));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddEditTopicActivity form = Robolectric.buildActivity(AddEditTopicActivity.class,
                new Intent(host, AddEditTopicActivity.class).putExtra("categoryId", "k2")).setup().get();
        await(() -> form.chosenCategoryId != null);
        assertEquals(2, form.categorySpinner.getSpinner().getCount());
        assertEquals("Questions", form.categorySpinner.getSpinner().getSelectedItem());
        assertEquals("k2", form.selectedCategoryId);
    }

    /** Past a category with a sub-category, one whose sub-categories are all locked shows none. */
    @Test
    public void aCategoryWithOnlyLockedSubCategoriesShowsNone() {
        server.list("communityCategories").add(new java.util.HashMap<>(Map.of("id", "k3", "name", "Photos", "parentCategoryId", "k1")));
        server.list("communityCategories").add(new java.util.HashMap<>(Map.of("id", "k4", "name", "Staff", "parentCategoryId", "k2", "isLocked", true)));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddEditTopicActivity form = Robolectric.buildActivity(AddEditTopicActivity.class,
                new Intent(host, AddEditTopicActivity.class).putExtra("categoryId", "k1")).setup().get();
        await(() -> form.subCategorySpinner.getVisibility() == View.VISIBLE);
        form.categorySpinner.getSpinner().setSelection(1);
        await(() -> "k2".equals(form.selectedCategoryId));
        assertEquals(View.INVISIBLE, form.subCategorySpinner.getVisibility());
    }

    /** The rows a list is told of: its adapter's rows at the start, then each change told. */
    public static int[] toldRows(RecyclerView.Adapter adapter) {
        int[] rows = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rows[0] = adapter.getItemCount();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                rows[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                rows[0] -= count;
            }
        });
        return rows;
    }

    /** A topic's first comments, and those that come after, are told to its list as rows. */
    @Test
    public void aTopicsCommentsAreToldToItsList() throws Exception {
        publish(server, "communityTopics", Map.of("id", "p1", "subject", "Restore to SD card", "type", "IDEA",
                "userId", "9", "creator", Map.of("id", "9", "name", "Bo"), "createdTime", "2024-01-01T10:00:00.000Z"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityTopicDetailsActivity details = Robolectric.buildActivity(CommunityTopicDetailsActivity.class,
                new Intent(host, CommunityTopicDetailsActivity.class).putExtra("topicId", "p1")).setup().get();
        CommunityTopicDetailsFragment topic = (CommunityTopicDetailsFragment) details.getSupportFragmentManager().findFragmentById(android.R.id.content);
        int[] rows = toldRows(topic.adapter);
        await(() -> topic.adapter.topic != null);
        for (int count : new int[]{3, 5}) {
            while (server.list("communityComments").size() < count) {
                publish(server, "communityComments", Map.of("topicId", "p1", "content", "<p>Same here</p>",
                        "creator", Map.of("id", "9", "name", "Bo"), "commentedTime", "2024-01-02T10:00:00.000Z"));
            }
            topic.loadComments();
            await(() -> topic.adapter.comments.size() == count);
            assertEquals(topic.adapter.getItemCount(), rows[0]);
        }
    }

    /** Scrolled to its end, the list loads the next page of topics under the first. */
    @Test
    public void theNextPageOfTopicsShowsUnderTheFirst() throws Exception {
        for (int i = 1; i <= 23; i++) {
            publish(server, "communityTopics", Map.of("id", "p" + i, "subject", "Topic " + i, "type", "IDEA",
                    "userId", "9", "creator", Map.of("id", "9", "name", "Bo"), "createdTime", "2024-01-01T10:00:00.000Z"));
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeskNavigationActivity modules = Robolectric.buildActivity(DeskNavigationActivity.class,
                new Intent(host, DeskNavigationActivity.class).putExtra("moduleToBeOpened", 1)).setup().get();
        await(() -> modules.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof DeskCommunityListFragment);
        DeskCommunityListFragment community = (DeskCommunityListFragment) modules.getSupportFragmentManager().findFragmentById(R.id.content_container);
        await(() -> community.adapter.topics.size() == 20);
        int[] rows = toldRows(community.adapter);
        RecyclerView list = community.recyclerView;
        // the server holds the next page until the list shows its loading row
        synchronized (server) {
            list.scrollToPosition(19);
            await(() -> community.adapter.isLoading());
            list.scrollToPosition(20);
            await(() -> list.findViewHolderForAdapterPosition(20) != null);
        }
        await(() -> community.adapter.topics.size() == 23);
        list.scrollToPosition(22);
        await(() -> list.findViewHolderForAdapterPosition(22) != null);
        assertEquals("Topic 23", ((community.topics.ui.TopicListViewHolder) list.findViewHolderForAdapterPosition(22)).topicView.getText().toString());
        assertEquals(list.getAdapter().getItemCount(), rows[0]);
    }

    /** A comment the server turns down (its topic is gone) stays in the open form, to be sent again. */
    @Test
    public void aCommentThatFailsStaysToBeSentAgain() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddEditTopicCommentActivity comment = Robolectric.buildActivity(AddEditTopicCommentActivity.class,
                new Intent(host, AddEditTopicCommentActivity.class).putExtra("topicId", "p9")).setup().get();
        comment.content.setText("Same here");
        comment.findViewById(R.id.reply_send).performClick();
        await(() -> comment.addLoader.getVisibility() == View.GONE);
        assertFalse(comment.isFinishing());
        assertEquals("Same here", comment.content.getText().toString());
    }

    public static List<String> subjects(DeskCommunityListFragment community) {
        List<String> subjects = new ArrayList<>();
        for (Object topic : community.adapter.topics) {
            subjects.add(((CommunityTopic) topic).getSubject());
        }
        return subjects;
    }

    @Test
    public void theHomesCommunityListsACategorysTopicsSearchesAndATopicIsVotedFollowedAndCommentedOn() throws Exception {
        publish(server, "communityTopics", Map.of("id", "p1", "subject", "Restore to SD card", "categoryId", "k1", "type", "IDEA",
                "userId", "9", "creator", Map.of("id", "9", "name", "Bo"), "createdTime", "2024-01-01T10:00:00.000Z"));
        publish(server, "communityTopics", Map.of("id", "p2", "subject", "Backup fails", "categoryId", "k2", "type", "PROBLEM",
                "userId", "9", "creator", Map.of("id", "9", "name", "Bo"), "createdTime", "2024-01-01T10:00:00.000Z"));
        Activity plan = Robolectric.buildActivity(Activity.class).setup().get();
        ZDPortalHome.show(plan, new ZDPHomeConfiguration.Builder().showKB(true).showCommunity(true).showNavDrawer(true).build());
        DeskMainActivity home = Robolectric.buildActivity(DeskMainActivity.class, shadowOf(plan).getNextStartedActivity()).setup().get();
        await(() -> home.findViewById(R.id.desk_home_community).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.desk_home_community).performClick();
        DeskNavigationActivity modules = Robolectric.buildActivity(DeskNavigationActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        await(() -> modules.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof DeskCommunityListFragment);
        DeskCommunityListFragment community = (DeskCommunityListFragment) modules.getSupportFragmentManager().findFragmentById(R.id.content_container);
        await(() -> community.adapter.topics.size() == 2 && community.categories.size() == 2);

        community.categorySpinner.getSpinner().setSelection(2);
        await(() -> subjects(community).equals(List.of("Backup fails")));
        community.search("sd card");
        await(() -> community.adapter.topics.isEmpty() && community.emptyView.getVisibility() == View.VISIBLE);
        community.categorySpinner.getSpinner().setSelection(0);
        await(() -> community.categoryId == null);
        community.search("sd card");
        await(() -> subjects(community).equals(List.of("Restore to SD card")));
        community.showSearchHistory();
        assertEquals(1, community.adapter.searchHistory.size());

        community.search("restore");
        await(() -> community.adapter.topics.size() == 1);
        laidOut(community.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        CommunityTopicDetailsActivity details = Robolectric.buildActivity(CommunityTopicDetailsActivity.class,
                shadowOf(modules).getNextStartedActivity()).setup().get();
        CommunityTopicDetailsFragment topic = (CommunityTopicDetailsFragment) details.getSupportFragmentManager().findFragmentById(android.R.id.content);
        await(() -> topic.adapter.topic != null);
        // another writer's topic: no edit or delete
        assertEquals(View.INVISIBLE, ((TopicDetailsViewHolder) laidOut((RecyclerView) topic.getView()).findViewHolderForAdapterPosition(0)).optionsView.getVisibility());
        shadowOf(details).clickMenuItem(R.id.community_vote);
        await(() -> topic.adapter.topic.isVoted());
        shadowOf(details).clickMenuItem(R.id.community_follow);
        await(() -> topic.adapter.topic.isFollowing());
        assertEquals(1, ((Number) server.find("communityTopics", "p1").get("likeCount")).intValue());
        assertEquals("p1:11", server.list("follows").get(0).get("id"));

        // the user's own comment on the topic, from the topic's menu
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(details);
        details.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu);
        assertEquals("Comment", menu.findItem(R.id.reply).getTitle().toString());
        details.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.reply));
        Intent write = shadowOf(details).getNextStartedActivity();
        assertEquals(AddEditTopicCommentActivity.class.getName(), write.getComponent().getClassName());
        AddEditTopicCommentActivity comment = Robolectric.buildActivity(AddEditTopicCommentActivity.class, write).setup().get();
        comment.content.setText("Same here");
        comment.findViewById(R.id.reply_send).performClick();
        await(comment::isFinishing);
        shadowOf(details).receiveResult(write, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        await(() -> topic.adapter.comments.size() == 1);
        Map<String, Object> stored = server.list("communityComments").get(0);
        assertEquals(List.of("p1", "Same here", "11"), List.of(stored.get("topicId"), stored.get("content"), stored.get("userId")));
        assertEquals(null, stored.get("commentId"));
        assertEquals("Ana", ((CommentViewHolder) laidOut((RecyclerView) topic.getView()).findViewHolderForAdapterPosition(2)).nameView.getText().toString());
    }

    @Test
    public void aTopicIsDraftedPostedEditedAndDeleted() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeskNavigationActivity modules = Robolectric.buildActivity(DeskNavigationActivity.class,
                new Intent(host, DeskNavigationActivity.class).putExtra("moduleToBeOpened", 1)).setup().get();
        shadowOf(modules).clickMenuItem(R.id.community_add_topic);
        AddEditTopicActivity form = Robolectric.buildActivity(AddEditTopicActivity.class, shadowOf(modules).getNextStartedActivity()).setup().get();
        await(() -> form.selectedCategoryId != null);
        form.subjectView.setText("Dark theme");
        // kept as a draft first, then gone on with from the form's drafts and posted
        shadowOf(form).clickMenuItem(2);
        await(form::isFinishing);
        assertEquals("DRAFT", server.list("communityTopics").get(0).get("status"));
        shadowOf(modules).clickMenuItem(R.id.community_add_topic);
        AddEditTopicActivity again = Robolectric.buildActivity(AddEditTopicActivity.class, shadowOf(modules).getNextStartedActivity()).setup().get();
        await(() -> again.t == 1 && again.selectedCategoryId != null);
        ((community.topics.ui.TopicDraftViewHolder) laidOut(again.s).findViewHolderForAdapterPosition(0)).metaLayout.performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Dark theme".equals(again.subjectView.getText().toString()));
        shadowOf(again).clickMenuItem(1);
        await(again::isFinishing);
        Map<String, Object> written = server.list("communityTopics").get(0);
        assertEquals(1, server.list("communityTopics").size());
        assertEquals("PUBLISHED", written.get("status"));

        ZDPortalCommunity.startTopicDetailsAfterCheck(modules, (String) written.get("id"), false);
        CommunityTopicDetailsActivity details = Robolectric.buildActivity(CommunityTopicDetailsActivity.class,
                shadowOf(modules).getNextStartedActivity()).setup().get();
        CommunityTopicDetailsFragment topic = (CommunityTopicDetailsFragment) details.getSupportFragmentManager().findFragmentById(android.R.id.content);
        await(() -> topic.adapter.topic != null);
        View options = ((TopicDetailsViewHolder) laidOut((RecyclerView) topic.getView()).findViewHolderForAdapterPosition(0)).optionsView;
        AdState menu = (AdState) ((DialogNegativeClickListener) shadowOf(options).getOnClickListener()).target;
        menu.menu.performIdentifierAction(R.id.edit, 0);
        AddEditTopicActivity edit = Robolectric.buildActivity(AddEditTopicActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        await(() -> "Dark theme".equals(edit.subjectView.getText().toString()));
        edit.subjectView.setText("Dark theme, please");
        shadowOf(edit).clickMenuItem(1);
        await(edit::isFinishing);
        assertEquals("Dark theme, please", written.get("subject"));

        menu.menu.performIdentifierAction(R.id.delete, 0);
        await(details::isFinishing);
        assertTrue(server.list("communityTopics").isEmpty());
    }
}
