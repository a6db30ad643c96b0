package com.zoho.desk.asap.asap_community.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCommunityAPI;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.asap_community.activities.AddEditTopicActivity;
import com.zoho.desk.asap.asap_community.activities.AddEditTopicCommentActivity;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicEntity;

import java.util.ArrayList;
import java.util.List;

import callbacks.TopicDetailsCallback;
import community.topics.ui.TopicDetailsAdapter;
import replies.ReplyClickListener;

/**
 * A community topic with its comments (argument "topicId"); the owner edits or deletes the topic
 * from its options, comments are written (the menu's comment), replied to or edited on the comment
 * screen and load again after.
 */
public class CommunityTopicDetailsFragment extends CommunityBaseFragment implements TopicDetailsCallback {
    public final Gson gson = new Gson();
    public TopicDetailsAdapter adapter;
    public String topicId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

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
                requireActivity().invalidateOptionsMenu();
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

    /** Deletes the user's comment (or reply) after a confirmation; the comments load again. */
    public void deleteComment(final CommunityTopicCommentEntity comment) {
        new androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .setMessage(R.string.DeskPortal_Label_delete_comment_alert_msg)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ZDPortalCommunityAPI.deleteComment(new ZDPortalCallback.CommentDeleteCallback() {
                    @Override
                    public void onCommentDeleted() {
                        loadComments();
                    }

                    @Override
                    public void onException(ZDPortalException exception) {
                    }
                }, topicId, comment.isReply() ? comment.getCommentId() : comment.getId(), comment.isReply() ? comment.getId() : null, null))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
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

    /** A signed-in user follows (or unfollows) the topic, votes for it and comments on it. */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (adapter != null && adapter.topic != null && ZohoDeskPortalSDK.getInstance(requireContext()).isUserSignedIn()) {
            menu.add(Menu.NONE, R.id.community_follow, 0, adapter.topic.isFollowing() ? R.string.DeskPortal_Community_unfollow : R.string.DeskPortal_Community_follow);
            menu.add(Menu.NONE, R.id.community_vote, 1, adapter.topic.isVoted() ? R.string.DeskPortal_Community_voted : R.string.DeskPortal_Community_vote)
                    .setEnabled(!adapter.topic.isVoted());
            if (adapter.configuration == null || adapter.configuration.isReplyAllowed()) {
                menu.add(Menu.NONE, R.id.reply, 2, R.string.DeskPortal_Options_comment);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        TopicChanged changed = new TopicChanged();
        if (item.getItemId() == R.id.community_follow) {
            ZDPortalCommunityAPI.follow(changed, topicId, !adapter.topic.isFollowing(), null);
        } else if (item.getItemId() == R.id.community_vote) {
            ZDPortalCommunityAPI.voteTopic(changed, topicId, null);
        } else if (item.getItemId() == R.id.reply) {
            startActivityForResult(new Intent(requireContext(), AddEditTopicCommentActivity.class).putExtra("topicId", topicId), ReplyClickListener.REQUEST_COMMENT);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /** The topic loads again once the server took the follow or the vote. */
    public class TopicChanged implements ZDPortalCallback.CommunityFollowCallback, ZDPortalCallback.CommunityVoteTopicCallback {
        @Override
        public void onFollowSuccess() {
            loadTopic();
        }

        @Override
        public void onTopicVoted() {
            loadTopic();
        }

        @Override
        public void onException(ZDPortalException exception) {
        }
    }
}
