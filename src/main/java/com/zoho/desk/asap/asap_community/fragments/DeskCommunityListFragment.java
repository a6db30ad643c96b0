package com.zoho.desk.asap.asap_community.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCommunityAPI;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.asap_community.activities.AddEditTopicActivity;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_community.utils.CommunityFragmentContract;
import com.zoho.desk.asap.common.adapters.DeskLoadmoreAdapter;
import com.zoho.desk.asap.common.entities.DeskSearchHistoryEntity;
import com.zoho.desk.asap.common.utils.DeskLabelTextSpinner;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.dispatch3.MultiModeAsyncTask;
import community.data.CommunityCategoriesCallback;
import community.data.CommunityDataManager;
import community.topics.ui.TopicListAdapter;

/**
 * The community: its categories to choose from (none chosen: every category), the chosen
 * categories' topics a page at a time, the search over the topics, and the new topic form.
 */
public class DeskCommunityListFragment extends CommunityBaseFragment implements DeskLoadmoreAdapter.OnLoadMoreListener,
        DeskLabelTextSpinner.OnItemChosenListener {
    public static final int PAGE = 20;

    public CommunityDataManager manager;
    public DeskLabelTextSpinner categorySpinner;
    public List<CommunityCategoryEntity> categories = new ArrayList<>();
    public String categoryId;
    public RecyclerView recyclerView;
    public TopicListAdapter adapter;
    public TextView emptyView;
    public final ArrayList topics = new ArrayList();
    public String searchQuery;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        LinearLayout view = new LinearLayout(requireContext());
        view.setOrientation(LinearLayout.VERTICAL);
        categorySpinner = new DeskLabelTextSpinner(requireContext());
        categorySpinner.setOnItemChosenListener(this);
        view.addView(categorySpinner);
        FrameLayout frame = new FrameLayout(requireContext());
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new TopicListAdapter(recyclerView, this, requireActivity());
        if (getActivity() instanceof CommunityFragmentContract.TopicListFragmentAdapterContract) {
            adapter.contract = (CommunityFragmentContract.TopicListFragmentAdapterContract) getActivity();
        }
        adapter.itemClickListener = item -> search((String) item.getTag());
        recyclerView.setAdapter(adapter);
        frame.addView(recyclerView);
        emptyView = new TextView(requireContext());
        emptyView.setVisibility(View.GONE);
        frame.addView(emptyView, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
        view.addView(frame, new LinearLayout.LayoutParams(-1, -1));
        manager = CommunityDataManager.getInstance(requireContext().getApplicationContext());
        manager.categoriesLiveData = new MutableLiveData();
        manager.categoriesLiveData.observe(getViewLifecycleOwner(), this::showCategories);
        ZDPortalCommunityAPI.getCommunityCategories(new CommunityCategoriesCallback(manager, new DeskModelWrapper()), null);
        loadTopics(1);
        return view;
    }

    /** The kept top-level categories, after a blank entry that stands for all of them. */
    public void showCategories(Object result) {
        categories = (List<CommunityCategoryEntity>) ((DeskModelWrapper) result).getData();
        List<String> names = new ArrayList<>();
        names.add("");
        for (CommunityCategoryEntity category : categories) {
            names.add(category.getName());
        }
        categorySpinner.setItemsArray(names, true);
    }

    @Override
    public void onItemChosen(View spinner, AdapterView<?> parent, View view, int position, long id) {
        categoryId = categories.get(position - 1).getId();
        loadTopics(1);
        requireActivity().invalidateOptionsMenu();
    }

    @Override
    public void onNothingChosen(View spinner, AdapterView<?> parent) {
        if (categoryId != null) {
            categoryId = null;
            loadTopics(1);
            requireActivity().invalidateOptionsMenu();
        }
    }

    /** A page of topics from the from-th on; the first page replaces the list. */
    public void loadTopics(int from) {
        HashMap params = new HashMap();
        params.put("from", from);
        params.put("limit", PAGE);
        if (categoryId != null) {
            params.put("categoryId", categoryId);
        }
        ZDPortalCommunityAPI.getTopics(new TopicsPage(null, from), params);
    }

    @Override
    public void onLoadMore() {
        if (searchQuery == null) {
            loadTopics(topics.size() + 1);
        }
    }

    /** Shows a page that came back, unless a search (or another search) took the list since. */
    public void showTopics(String query, int from, DeskTopicsList page, ZDPortalException exception) {
        if (getView() == null || !TextUtils.equals(query, searchQuery)) {
            return;
        }
        if (from == 1) {
            topics.clear();
        }
        if (page != null && page.getData() != null) {
            topics.addAll(page.getData());
        }
        adapter.searchHistory = null;
        adapter.searchQuery = query == null ? null : query.toLowerCase(Locale.getDefault());
        adapter.updateTopics(new ArrayList(topics), from == 1);
        // the loading row under the topics goes as the loading ends
        if (adapter.isLoading()) {
            adapter.notifyItemRemoved(topics.size());
        }
        adapter.setHasLoadMoreData(query == null && page != null && page.getData() != null && page.getData().size() == PAGE);
        adapter.setLoadMoreFinished();
        emptyView.setVisibility(topics.isEmpty() ? View.VISIBLE : View.GONE);
        emptyView.setText(exception != null && exception.getErrorCode() == 101 ? R.string.DeskPortal_Nonetwork_msg
                : query != null ? R.string.DeskPortal_Nodatamsg_search : R.string.DeskPortal_Nodatamsg_topics);
    }

    /** Asks for the topics whose subject has the query, and keeps the query. */
    public void search(String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        searchQuery = query;
        new MultiModeAsyncTask(this, 3).execute(new String[]{query});
        HashMap params = new HashMap();
        params.put("searchStr", query);
        if (categoryId != null) {
            params.put("categoryId", categoryId);
        }
        ZDPortalCommunityAPI.searchTopics(new TopicsPage(query, 1), params);
    }

    public void showSearchHistory() {
        searchQuery = "";
        adapter.clearItems();
        adapter.searchHistory = manager.database.getSearchHistory(DeskSearchHistoryEntity.SearchHistoryType.COMMUNITY);
        adapter.setHasLoadMoreData(false);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem searchItem = menu.add(Menu.NONE, R.id.community_search, Menu.NONE, R.string.DeskPortal_Label_search);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchView = new SearchView(requireContext());
        searchItem.setActionView(searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query.trim());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                if (TextUtils.isEmpty(text)) {
                    showSearchHistory();
                }
                return true;
            }
        });
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                showSearchHistory();
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                searchQuery = null;
                loadTopics(1);
                return true;
            }
        });
        menu.add(Menu.NONE, R.id.community_add_topic, Menu.NONE, R.string.DeskPortal_Community_add_topic);
        // the chosen category can be followed (CommunityFollowCallback keeps its state)
        CommunityCategoryEntity category = categoryId == null ? null : manager.database.e().getCategory(categoryId);
        if (category != null) {
            menu.add(Menu.NONE, R.id.community_follow, Menu.NONE, category.isFollowing() ? R.string.DeskPortal_Community_unfollow : R.string.DeskPortal_Community_follow);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.community_add_topic) {
            startActivity(new Intent(requireContext(), AddEditTopicActivity.class).putExtra("categoryId", categoryId));
            return true;
        }
        if (item.getItemId() == R.id.community_follow) {
            boolean following = manager.database.e().getCategory(categoryId).isFollowing();
            MutableLiveData followed = new MutableLiveData();
            followed.observe(getViewLifecycleOwner(), result -> requireActivity().invalidateOptionsMenu());
            ZDPortalCommunityAPI.follow(new community.data.CommunityFollowCallback(manager, following, categoryId, new DeskModelWrapper(), followed), categoryId, !following, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // a topic written, edited or deleted meanwhile shows
        if (searchQuery == null && adapter != null && !topics.isEmpty()) {
            loadTopics(1);
        }
    }

    /** One page of topics for the list (query: the search it answers, or null). */
    public class TopicsPage implements ZDPortalCallback.CommunityTopicsCallback {
        public final String query;
        public final int from;

        public TopicsPage(String query, int from) {
            this.query = query;
            this.from = from;
        }

        @Override
        public void onCommunityTopicsDownloaded(DeskTopicsList list) {
            showTopics(query, from, list, null);
        }

        @Override
        public void onException(ZDPortalException exception) {
            showTopics(query, from, null, exception);
        }
    }
}
