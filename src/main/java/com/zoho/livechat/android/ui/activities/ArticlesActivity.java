package com.zoho.livechat.android.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;

import model.ArticleEvent;
import image.cache.ChatTitle;
import ui.ChatBaseActivity;
import utils.ChatUtils;

/** One FAQ article ("article_id" extra), its title and content. */
public class ArticlesActivity extends ChatBaseActivity {
    public ArticleEvent article;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(ChatTitle.themeResId);
        super.onCreate(savedInstanceState);
        article = ChatUtils.getArticle(getIntent().getStringExtra("article_id"));
        WebView content = new WebView(this);
        setContentView(content);
        if (article != null) {
            setTitle(article.title);
            content.loadDataWithBaseURL(null, article.content == null ? "" : article.content, "text/html", "UTF-8", null);
        }
    }
}
