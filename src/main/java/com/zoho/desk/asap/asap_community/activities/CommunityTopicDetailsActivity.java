package com.zoho.desk.asap.asap_community.activities;

import android.os.Bundle;

import com.zoho.desk.asap.common.activities.DeskBaseActivity;

import com.zoho.desk.asap.asap_community.fragments.CommunityTopicDetailsFragment;

/**
 * Holds the community topic's screen, CommunityTopicDetailsFragment, for the topic given as
 * "topicId".
 */
public class CommunityTopicDetailsActivity extends DeskBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        CommunityTopicDetailsFragment fragment = new CommunityTopicDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("topicId", getIntent().getStringExtra("topicId"));
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
