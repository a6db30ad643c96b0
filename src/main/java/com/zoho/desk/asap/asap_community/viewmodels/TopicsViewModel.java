package com.zoho.desk.asap.asap_community.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCommunityAPI;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicEntity;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.HashMap;

/**
 * The topic form's data: the user's drafts, five a page, and a topic's details.
 */
public final class TopicsViewModel extends ViewModel {

    /** A page of the user's drafts, starting at from (1 first). */
    public static LiveData getTopics(int from) {
        final MutableLiveData liveData = new MutableLiveData();
        HashMap params = new HashMap();
        params.put("from", String.valueOf(from));
        params.put("limit", "5");
        params.put("status", "DRAFT");
        ZDPortalCommunityAPI.getMyTopics(new ZDPortalCallback.CommunityTopicsCallback() {
            @Override
            public void onCommunityTopicsDownloaded(DeskTopicsList list) {
                liveData.setValue(list);
            }

            @Override
            public void onException(ZDPortalException exception) {
            }
        }, params);
        return liveData;
    }

    /** A topic's details, as a CommunityTopicEntity in the wrapper (or the error). */
    public LiveData e(String topicId, boolean withComments) {
        final MutableLiveData liveData = new MutableLiveData();
        final DeskModelWrapper wrapper = new DeskModelWrapper();
        HashMap params = new HashMap();
        if (withComments) {
            params.put("include", "comments");
        }
        ZDPortalCommunityAPI.getTopicDetails(new ZDPortalCallback.CommunityTopicDetailsCallback() {
            @Override
            public void onCommunityTopicDetailsDownloaded(CommunityTopic topic) {
                Gson gson = new Gson();
                wrapper.setData(gson.fromJson(gson.toJson(topic), CommunityTopicEntity.class));
                liveData.setValue(wrapper);
            }

            @Override
            public void onException(ZDPortalException exception) {
                wrapper.setException(exception);
                liveData.setValue(wrapper);
            }
        }, topicId, params);
        return liveData;
    }
}
