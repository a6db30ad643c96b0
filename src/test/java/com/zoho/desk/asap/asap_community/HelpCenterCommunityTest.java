package com.zoho.desk.asap.asap_community;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCommunityAPI;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.asap_community.activities.CommunityTopicDetailsActivity;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.fragments.CommunityTopicDetailsFragment;
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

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

import community.data.CommunityCategoriesCallback;
import community.data.CommunityDataManager;
import community.data.CommunityFollowCallback;
import community.topics.ui.CommentViewHolder;
import community.topics.ui.TopicDetailsViewHolder;
import helpcenter.HelpCenterServer;

import static com.zoho.desk.asap.HelpCenterTestSupport.await;
import static com.zoho.desk.asap.HelpCenterTestSupport.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterCommunityTest {

    public HelpCenterServer server;

    @Before
    public void setUp() throws Exception {
        CommunityDataManager.instance = null;
        DeskCommunityDatabase.c = null;
        server = com.zoho.desk.asap.HelpCenterTestSupport.start();
        publish(server, "users?token=tok-ana", Map.of("id", "11", "fullName", "Ana", "emailId", "ana@example.com"));
        publish(server, "communityCategories", Map.of("id", "k1", "name", "Ideas"));
        publish(server, "communityCategories", Map.of("id", "k2", "name", "Questions"));
        boolean[] signedIn = new boolean[1];
        ZohoDeskPortalSDK.getInstance(RuntimeEnvironment.getApplication()).setUserToken("tok-ana", new ZDPortalCallback.SetUserCallback() {
            @Override
            public void onUserSetSuccess() {
                signedIn[0] = true;
            }

            @Override
            public void onException(ZDPortalException exception) {
            }
        });
        await(() -> signedIn[0]);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void categoriesAreKeptAndACategoryIsFollowed() {
        CommunityDataManager manager = CommunityDataManager.getInstance(RuntimeEnvironment.getApplication());
        ZDPortalCommunityAPI.getCommunityCategories(new CommunityCategoriesCallback(manager, new DeskModelWrapper()), null);
        await(() -> manager.categoriesLiveData.getValue() != null);
        List<CommunityCategoryEntity> categories = (List) ((DeskModelWrapper) manager.categoriesLiveData.getValue()).getData();
        assertEquals("Ideas", categories.get(0).getName());
        assertEquals(2, categories.size());

        DeskModelWrapper followed = new DeskModelWrapper();
        followed.setData(new ArrayList());
        manager.followLiveData.setValue(followed);
        MutableLiveData result = new MutableLiveData();
        ZDPortalCommunityAPI.follow(new CommunityFollowCallback(manager, false, "k2", new DeskModelWrapper(), result), "k2", true, null);
        await(() -> result.getValue() != null);
        assertEquals(Boolean.TRUE, ((DeskModelWrapper) result.getValue()).getData());
        assertTrue(manager.database.e().getCategory("k2").isFollowing());
        assertEquals(List.of("k2"), followed.getData());
        assertEquals("k2:11", server.list("follows").get(0).get("id"));
    }

    @Test
    public void aTopicOpensWithItsComments() throws Exception {
        publish(server, "communityTopics", Map.of("id", "p1", "subject", "Restore to SD card", "content", "<p>Please add it</p>", "type", "IDEA",
                "userId", "11", "creator", Map.of("id", "11", "name", "Ana"), "createdTime", "2024-01-01T10:00:00.000Z"));
        publish(server, "communityComments", Map.of("id", "m1", "topicId", "p1", "content", "<p>Planned</p>",
                "creator", Map.of("id", "9", "name", "Agent Bo"), "commentedTime", "2024-01-02T10:00:00.000Z"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZDPortalCommunity.startTopicDetailsAfterCheck(host, "p1", false);
        CommunityTopicDetailsActivity details = Robolectric.buildActivity(CommunityTopicDetailsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        CommunityTopicDetailsFragment topic = (CommunityTopicDetailsFragment) details.getSupportFragmentManager().findFragmentById(android.R.id.content);
        await(() -> topic.adapter.comments.size() == 1);
        RecyclerView list = (RecyclerView) topic.getView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        TopicDetailsViewHolder shown = (TopicDetailsViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Restore to SD card", shown.subjectView.getText().toString());
        // the writer may edit or delete it
        assertEquals(View.VISIBLE, shown.optionsView.getVisibility());
        assertEquals("Agent Bo", ((CommentViewHolder) list.findViewHolderForAdapterPosition(2)).nameView.getText().toString());
    }
}
