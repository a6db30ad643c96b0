package com.zoho.desk.asap.asap_community;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCommunityAPI;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import community.data.CommunityCategoriesCallback;
import community.data.CommunityDataManager;
import community.data.CommunityFollowCallback;
import helpcenter.HelpCenterServer;

import static com.zoho.desk.asap.HelpCenterTestSupport.await;
import static com.zoho.desk.asap.HelpCenterTestSupport.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterCommunityTest {

    public HelpCenterServer server;

    @Before
    public void setUp() throws Exception {
        CommunityDataManager.instance = null;
        DeskCommunityDatabase.c = null;
        server = com.zoho.desk.asap.HelpCenterTestSupport.start();
        publish(server, "users?token=tok-ana", Map.of("id", "u1", "fullName", "Ana", "emailId", "ana@example.com"));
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
        assertEquals("k2:u1", server.list("follows").get(0).get("id"));
    }
}
