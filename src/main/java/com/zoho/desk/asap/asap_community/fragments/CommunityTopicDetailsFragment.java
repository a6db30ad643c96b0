package com.zoho.desk.asap.asap_community.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCommunityAPI;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.asap_community.activities.AddEditTopicActivity;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicEntity;

import java.util.ArrayList;
import java.util.List;

import callbacks.TopicDetailsCallback;
import community.topics.ui.TopicDetailsAdapter;
import replies.ReplyClickListener;

/**
 * A community topic with its comments (argument "topicId"); the owner edits or deletes the topic
 * from its options, comments are replied to or edited on the comment screen and load again after.
 */
public class CommunityTopicDetailsFragment extends CommunityBaseFragment implements TopicDetailsCallback {
    public final Gson gson = new Gson();
    public TopicDetailsAdapter adapter;
    public String topicId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        topicId = requireArguments().getString("topicId");
        adapter = new TopicDetailsAdapter(list, null, null, requireActivity(), topicId, false, true);
        adapter.detailsFragment = this;
        adapter.callback = this;
        list.setAdapter(adapter);
        loadTopic();
        return list;
    }

    public void loadTopic() {
        ZDPortalCommunityAPI.getTopicDetails(new ZDPortalCallback.CommunityTopicDetailsCallback() {
            @Override
            public void onCommunityTopicDetailsDownloaded(CommunityTopic topic) {
                adapter.topic = gson.fromJson(gson.toJson(topic), CommunityTopicEntity.class);
                adapter.notifyDataSetChanged();
                loadComments();
            }

            @Override
            public void onException(ZDPortalException exception) {
            }
        }, topicId, null);
    }

    public void loadComments() {
        ZDPortalCommunityAPI.getTopicComments(new ZDPortalCallback.CommunityTopicCommentsCallback() {
            @Override
            public void onCommunityTopicCommentsDownloaded(List comments) {
                List<CommunityTopicCommentEntity> entities = gson.fromJson(gson.toJson(comments),
                        new TypeToken<ArrayList<CommunityTopicCommentEntity>>() { }.getType());
                adapter.updateComments(entities, -1);
            }

            @Override
            public void onException(ZDPortalException exception) {
            }
        }, topicId, null);
    }

    @Override
    public void deleteTopic(String topicId) {
        ZDPortalCommunityAPI.deleteTopic(new ZDPortalCallback.CommunityDeleteTopicCallback() {
            @Override
            public void onTopicDeleted() {
                requireActivity().finish();
            }

            @Override
            public void onException(ZDPortalException exception) {
            }
        }, topicId, null);
    }

    @Override
    public void editTopic(CommunityTopicEntity topic) {
        startActivity(new Intent(requireContext(), AddEditTopicActivity.class).putExtra("topicId", topic.getId()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ReplyClickListener.REQUEST_COMMENT && resultCode == Activity.RESULT_OK) {
            loadComments();
        }
    }
}
