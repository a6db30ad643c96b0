package com.zoho.livechat.android.ui.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Timer;

import com.google.android.material.tabs.TabLayout;
import com.zoho.livechat.android.R;

import app.chat.ui.ArticleSearchAdapter;
import app.chat.ui.ChatPagerAdapter;
import app.livechat.core.DelayedActionTask;
import app.ui5.EventReceiver;
import listeners.SearchListener;
import com.zoho.livechat.android.provider.CursorUtility;
import model.ArticleEvent;
import app.ui3.TabPageChangeListener;
import image.cache.ChatTitle;
import ui.ChatBaseActivity;
import utils.ChatUtils;

/**
 * The chat's home screen: the visitor's conversations and the FAQ articles, each on a tab when
 * both are enabled. On the articles page the action bar's search looks the articles up on the
 * server (DelayedActionTask kind 1 starts ArticleTask's search half a second after the last
 * keystroke); its answer (EventReceiver kind 11) fills the results list.
 */
public class SalesIQActivity extends ChatBaseActivity implements SearchListener {
    public TabLayout c;
    public ViewPager pager;
    public ChatPagerAdapter adapter;
    /** The articles' search is open. */
    public boolean searching;
    /** The articles' search: its query, its results' adapter and its state (1 results, 3 none found). */
    public String m = "";
    public ArticleSearchAdapter j;
    public int searchState;
    public final EventReceiver searchReceiver = new EventReceiver(this, 11);
    public RecyclerView results;
    public Toolbar toolbar;
    Timer searchTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(ChatTitle.themeResId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.siq_activity_home);
        // A theme without an action bar (the help center's) gets a toolbar for the title and search.
        if (getSupportActionBar() == null) {
            toolbar = new Toolbar(this);
            ((ViewGroup) findViewById(R.id.siq_tablayout).getParent()).addView(toolbar, 0);
            setSupportActionBar(toolbar);
        }
        c = findViewById(R.id.siq_tablayout);
        pager = findViewById(R.id.siq_viewpager);
        boolean conversations = ChatUtils.isConversationsEnabled();
        boolean articles = ChatUtils.isArticlesEnabled();
        adapter = new ChatPagerAdapter(getSupportFragmentManager(), conversations, articles);
        pager.setAdapter(adapter);
        if (conversations && articles) {
            c.setupWithViewPager(pager);
            addTab(0, R.drawable.salesiq_vector_chat_floating, getString(R.string.livechat_conversation_title));
            addTab(1, R.drawable.salesiq_vector_chat_floating, getString(R.string.livechat_faq_title));
            pager.addOnPageChangeListener(new TabPageChangeListener(this, 4));
        } else {
            c.setVisibility(View.GONE);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        s();
        LocalBroadcastManager.getInstance(this).registerReceiver(searchReceiver, new IntentFilter("receivearticles"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(searchReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!ChatUtils.isArticlesEnabled()) {
            return super.onCreateOptionsMenu(menu);
        }
        SearchView searchView = new SearchView(this);
        MenuItem item = menu.add(R.string.livechat_faq_title);
        item.setActionView(searchView);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                r(true);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                r(false);
                search("");
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                search(text);
                return true;
            }
        });
        return true;
    }

    /** Searches the articles for the text; an empty text hides the results. */
    public void search(String query) {
        m = query.trim();
        if (j == null) {
            j = new ArticleSearchAdapter(this);
            results = new RecyclerView(this);
            results.setLayoutManager(new LinearLayoutManager(this));
            results.setAdapter(j);
            ((ViewGroup) pager.getParent()).addView(results, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        results.setVisibility(m.isEmpty() ? View.GONE : View.VISIBLE);
        pager.setVisibility(m.isEmpty() ? View.VISIBLE : View.GONE);
        if (!m.isEmpty()) {
            j.loading = true;
            searchTimer = new Timer();
            searchTimer.schedule(new DelayedActionTask(this, 1), 500L);
        }
    }

    @Override
    public void onArticleClicked(ArticleEvent article) {
        ChatUtils.recordArticleOpen(article.id);
        startActivity(new Intent(this, ArticlesActivity.class).putExtra("article_id", article.id));
    }

    void addTab(int position, int icon, String text) {
        TabLayout.Tab tab = c.getTabAt(position);
        if (tab == null) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.siq_item_tab, c, false);
        ((ImageView) view.findViewById(R.id.siq_tab_icon)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.siq_tab_text)).setText(text);
        tab.setCustomView(view);
    }

    /** The search of the articles opened or closed: the tabs hide while it is open. */
    public void r(boolean expanded) {
        searching = expanded;
        if (adapter.getCount() > 1) {
            c.setVisibility(expanded ? View.GONE : View.VISIBLE);
        }
    }

    /** Titles the screen for the page shown. */
    public void s() {
        if (getSupportActionBar() == null) {
            return;
        }
        boolean articlesShown = adapter.getCount() > 1 ? pager.getCurrentItem() == 1 : !ChatUtils.isConversationsEnabled();
        String title = articlesShown ? ChatUtils.getFaqTitle() : ChatUtils.getConversationTitle();
        getSupportActionBar().setTitle(title != null ? title : getString(articlesShown ? R.string.livechat_faq_title : R.string.livechat_conversation_title));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /** The stored articles whose title holds the query. */
    public static ArrayList o(String query) {
        ArrayList articles = new ArrayList();
        if (CursorUtility.db == null || query == null) {
            return articles;
        }
        try (Cursor cursor = CursorUtility.db.getReadableDatabase().rawQuery("SELECT * FROM SIQ_ARTICLES WHERE TITLE LIKE ?", new String[]{"%" + query + "%"})) {
            while (cursor.moveToNext()) {
                articles.add(new ArticleEvent(cursor));
            }
        }
        return articles;
    }

    /** Shows the search's state: 1 its results, 3 that nothing was found. */
    public void q(int state) {
        searchState = state;
        if (j != null) {
            j.notifyDataSetChanged();
        }
    }
}
