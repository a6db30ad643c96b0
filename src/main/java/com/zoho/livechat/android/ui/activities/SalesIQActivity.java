package com.zoho.livechat.android.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import android.database.Cursor;

import java.util.ArrayList;

import com.google.android.material.tabs.TabLayout;
import com.zoho.livechat.android.R;

import app.chat.ui.ArticleSearchAdapter;
import app.chat.ui.ChatPagerAdapter;
import com.zoho.livechat.android.provider.CursorUtility;
import model.ArticleEvent;
import app.ui3.TabPageChangeListener;
import image.cache.ChatTitle;
import ui.ChatBaseActivity;
import utils.ChatUtils;

/**
 * The chat's home screen: the visitor's conversations and the FAQ articles, each on a tab when
 * both are enabled.
 */
public class SalesIQActivity extends ChatBaseActivity {
    public TabLayout c;
    public ViewPager pager;
    public ChatPagerAdapter adapter;
    /** The articles' search is open. */
    public boolean searching;
    /** The articles' search: its query, its results' adapter and its state (1 results, 3 none found). */
    public String m = "";
    public ArticleSearchAdapter j;
    public int searchState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(ChatTitle.themeResId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.siq_activity_home);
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
            pager.addOnPageChangeListener(new TabPageChangeListener(this, 0));
        } else {
            c.setVisibility(View.GONE);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        s();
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
