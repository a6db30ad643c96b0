package com.zoho.livechat.android.ui.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.chat.ui3.RatingView;
import model.ArticleEvent;
import image.cache.ChatTitle;
import ui.ChatBaseActivity;
import utils.ChatUtils;

/** One FAQ article ("article_id" extra): its title, and RatingView with its content and vote. */
public class ArticlesActivity extends ChatBaseActivity {
    public ArticleEvent article;
    public RatingView fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(ChatTitle.themeResId);
        super.onCreate(savedInstanceState);
        article = ChatUtils.getArticle(getIntent().getStringExtra("article_id"));
        FrameLayout container = new FrameLayout(this);
        container.setId(com.zoho.livechat.android.R.id.siq_articles_framelayout);
        setContentView(container);
        if (article != null) {
            setTitle(article.title);
        }
        if (savedInstanceState == null) {
            fragment = new RatingView();
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction().add(com.zoho.livechat.android.R.id.siq_articles_framelayout, fragment, "article").commitNow();
        } else {
            fragment = (RatingView) getSupportFragmentManager().findFragmentByTag("article");
        }
    }
}
