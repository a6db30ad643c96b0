package com.zoho.desk.asap.kb.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.R;
import com.zoho.desk.asap.api.ZDPortalKBAPI;
import com.zoho.desk.asap.common.adapters.DeskLoadmoreAdapter;
import com.zoho.desk.asap.common.entities.DeskSearchHistoryEntity;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.asap.kb.callbacks.KBArticlesSaveCallback;
import com.zoho.desk.asap.kb.utils.KBFragmentContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.kb.ui.KbListAdapter;
import app.kb.util.CategoryTitleFormatter;
import kb.viewmodel.CategoryViewModel;

/**
 * A knowledge base level: the top categories, or a category's sections and articles (a page at
 * a time), and the search over the articles.
 */
public class DeskKBListFragment extends DeskKBBaseFragment implements DeskLoadmoreAdapter.OnLoadMoreListener {

    public String categoryId;
    public RecyclerView recyclerView;
    public KbListAdapter adapter;
    public View progressView;
    public TextView emptyView;
    public CategoryViewModel viewModel;
    public MutableLiveData categoryLiveData;
    public SearchView searchView;
    public String searchQuery;
    public int articlesCount;

    public static DeskKBListFragment newInstance(String categoryId) {
        DeskKBListFragment fragment = new DeskKBListFragment();
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        categoryId = getArguments() != null ? getArguments().getString("categoryId") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_desk_kb_list, container, false);
        recyclerView = view.findViewById(R.id.kb_list);
        progressView = view.findViewById(R.id.kb_progress);
        emptyView = view.findViewById(R.id.kb_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new KbListAdapter(requireContext(), recyclerView, this);
        adapter.fragment = this;
        if (getActivity() instanceof KBFragmentContract.ListFragmentActivityContract) {
            adapter.listListener = (KBFragmentContract.ListFragmentActivityContract) getActivity();
        }
        recyclerView.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(CategoryViewModel.class);
        viewModel.repository = getRepository();
        categoryLiveData = viewModel.loadCategory(categoryId, 1, 0, false);
        categoryLiveData.observe(getViewLifecycleOwner(), this::showCategory);
        return view;
    }

    /**
     * Shows the kept or downloaded level: categories, or a "Sections" header with the sections and
     * then the articles.
     */
    public void showCategory(Object result) {
        if (searchQuery != null) {
            return;
        }
        DeskModelWrapper wrapper = (DeskModelWrapper) result;
        HashMap map = (HashMap) wrapper.getData();
        List items = new ArrayList();
        articlesCount = 0;
        boolean bgRunning = false;
        if (map != null) {
            bgRunning = Boolean.TRUE.equals(map.get("isBgRunning"));
            if (map.get("categories") != null) {
                items.addAll((List) map.get("categories"));
            }
            if (map.get("sections") != null) {
                items.add(getString(R.string.DeskPortal_Helpcenter_sections_subheading));
                items.addAll((List) map.get("sections"));
            }
            if (map.get("articles") != null) {
                articlesCount = ((List) map.get("articles")).size();
                items.add(getString(R.string.DeskPortal_Helpcenter_articles_subheading));
                items.addAll((List) map.get("articles"));
            }
            adapter.setHasLoadMoreData(Boolean.TRUE.equals(map.get("isLoadMoreAvail")));
        }
        adapter.searchQuery = null;
        adapter.items = items;
        adapter.notifyDataSetChanged();
        progressView.setVisibility(bgRunning ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(items.isEmpty() && !bgRunning ? View.VISIBLE : View.GONE);
        emptyView.setText(wrapper.getException() != null && wrapper.getException().getErrorCode() == 101
                ? R.string.DeskPortal_Nonetwork_msg : R.string.DeskPortal_Nodatamsg_articles);
    }

    @Override
    public void onLoadMore() {
        viewModel.repository.fetchArticles(categoryId, articlesCount + 1, categoryLiveData);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem searchItem = menu.add(Menu.NONE, R.id.kb_search, Menu.NONE, R.string.DeskPortal_Label_search);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView = new SearchView(requireContext());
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
                showCategory(categoryLiveData.getValue());
                return true;
            }
        });
    }

    public void showSearchHistory() {
        searchQuery = "";
        adapter.items = getRepository().database.getSearchHistory(DeskSearchHistoryEntity.SearchHistoryType.KB);
        adapter.setHasLoadMoreData(false);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Asks the server for the articles whose title or content has the query, and keeps the query.
     */
    public void search(String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        searchQuery = query;
        getRepository().database.addSearchSuggestion(query, DeskSearchHistoryEntity.SearchHistoryType.KB);
        progressView.setVisibility(View.VISIBLE);
        MutableLiveData searchLiveData = new MutableLiveData();
        searchLiveData.observe(getViewLifecycleOwner(), this::showSearchResults);
        HashMap<String, String> params = new HashMap<>();
        params.put("searchStr", query);
        params.put("locale", CategoryTitleFormatter.getLocale(requireContext()));
        if (!TextUtils.isEmpty(categoryId)) {
            params.put("categoryId", categoryId);
        }
        ZDPortalKBAPI.searchArticles(new KBArticlesSaveCallback(getRepository(), searchLiveData, query, categoryId), params);
    }

    public void showSearchResults(Object result) {
        HashMap map = (HashMap) result;
        if (searchQuery == null || !searchQuery.equals(map.get("searchQuery"))) {
            return;
        }
        List items = (List) map.get("searchResults");
        adapter.searchQuery = searchQuery.toLowerCase(Locale.getDefault());
        adapter.items = items;
        adapter.setHasLoadMoreData(false);
        adapter.notifyDataSetChanged();
        progressView.setVisibility(View.GONE);
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        emptyView.setText(R.string.DeskPortal_Nodatamsg_search);
    }

    @Override
    public void onSearchHistoryItemClicked(String query) {
        if (searchView != null) {
            searchView.setQuery(query, true);
        } else {
            search(query);
        }
    }
}
