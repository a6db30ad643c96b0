package com.zoho.desk.asap.asap_community.viewmodels;

import androidx.lifecycle.ViewModel;

import community.data.CommunityDataManager;

/**
 * What the topic form keeps for its category choosers: the community data, whose kept categories
 * give each category's sub-categories.
 */
public final class OptionViewHolder extends ViewModel {
    public CommunityDataManager categoryRepository;
}
