package com.zoho.desk.asap.kb.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.desk.asap.R;
import com.zoho.desk.asap.api.ZDPortalKBAPI;
import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.common.activities.DeskBaseActivity;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.asap.kb.callbacks.AttachmentsDownloadCallback;
import com.zoho.desk.asap.kb.callbacks.KBRepository;
import com.zoho.desk.asap.kb.entities.KBArticleAttachmentEntity;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.filechooser.ZDFileChooserUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import app.attachments.AttachmentDownloadCallback;
import app.attachments.AttachmentViewModel;
import kb.viewmodel.ArticleFeedbackViewModel;
import storage.ApplicationContextModule;

/**
 * One knowledge base article: its content, its likes and dislikes (a dislike asks for feedback)
 * and its attachments, downloaded and opened on a tap.
 */
public class KBArticleActivity extends DeskBaseActivity {

    public String articleId;
    public KBArticleEntity article;
    public KBRepository repository;
    public ArticleFeedbackViewModel feedbackViewModel;
    public AttachmentViewModel attachmentViewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_kb_article);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (KBRepository.instance == null) {
            KBRepository.instance = new KBRepository(getApplicationContext());
        }
        repository = KBRepository.instance;
        feedbackViewModel = new ViewModelProvider(this).get(ArticleFeedbackViewModel.class);
        feedbackViewModel.repository = repository;
        attachmentViewModel = new ViewModelProvider(this).get(AttachmentViewModel.class);
        attachmentViewModel.storage = new ApplicationContextModule(this);
        String permalink = getIntent().getStringExtra("articlePermalink");
        articleId = getIntent().getStringExtra("articleId");
        MutableLiveData articleLiveData = permalink != null ? repository.getArticle(permalink, true) : repository.getArticle(articleId, false);
        feedbackViewModel.article = articleLiveData;
        articleLiveData.observe(this, this::showArticle);
        findViewById(R.id.kb_article_like).setOnClickListener(view -> vote(true));
        findViewById(R.id.kb_article_dislike).setOnClickListener(view -> vote(false));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showArticle(Object result) {
        DeskModelWrapper wrapper = (DeskModelWrapper) result;
        findViewById(R.id.kb_article_progress).setVisibility(View.GONE);
        if (wrapper.getException() != null || wrapper.getData() == null) {
            if (wrapper.getException() != null) {
                handleError(wrapper.getException());
            }
            return;
        }
        article = (KBArticleEntity) wrapper.getData();
        articleId = article.getId();
        ((TextView) findViewById(R.id.desk_title)).setText(article.getTitle());
        ((TextView) findViewById(R.id.kb_article_title)).setText(article.getTitle());
        WebView content = findViewById(R.id.kb_article_content);
        DeskCommonUtil.getInstance().setWebViewProps(this, content);
        content.loadDataWithBaseURL(ZohoDeskAPIImpl.getDomainFromResponse(this), article.getAnswer() == null ? "" : article.getAnswer(), "text/html", "utf-8", null);
        showVotes();
        MutableLiveData attachmentsLiveData = new MutableLiveData();
        attachmentsLiveData.observe(this, this::showAttachments);
        ZDPortalKBAPI.getArticleAttachments(new AttachmentsDownloadCallback(repository, articleId, attachmentsLiveData), articleId, new HashMap());
    }

    public void showVotes() {
        ((TextView) findViewById(R.id.kb_article_like_count)).setText(String.valueOf(article.getLikeCount()));
        ((TextView) findViewById(R.id.kb_article_dislike_count)).setText(String.valueOf(article.getDislikeCount()));
        boolean voted = article.getLikeOrDislike() != 0;
        findViewById(R.id.kb_article_like).setEnabled(!voted);
        findViewById(R.id.kb_article_dislike).setEnabled(!voted);
    }

    /**
     * Likes or dislikes the article once; after a dislike the user is asked what was missing.
     */
    public void vote(boolean isLike) {
        if (article == null || article.getLikeOrDislike() != 0) {
            return;
        }
        LiveData result = feedbackViewModel.vote(article.getId(), article.getLocale(), isLike);
        showVotes();
        result.observe(this, value -> {
            DeskModelWrapper wrapper = (DeskModelWrapper) value;
            if (wrapper.getException() != null) {
                handleError(wrapper.getException());
                return;
            }
            if (!isLike) {
                Intent intent = new Intent(this, KBArticleFeedbackActivity.class);
                intent.putExtra("articleId", article.getId());
                intent.putExtra("locale", article.getLocale());
                startActivity(intent);
            }
        });
    }

    public void showAttachments(Object result) {
        LinearLayout layout = findViewById(R.id.kb_article_attachments);
        layout.removeAllViews();
        for (KBArticleAttachmentEntity attachment : (List<KBArticleAttachmentEntity>) result) {
            TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_kb_attachment, layout, false);
            row.setText(attachment.getName());
            row.setOnClickListener(view -> download(attachment));
            layout.addView(row);
        }
    }

    /**
     * Downloads the attachment unless it is already kept, then opens it.
     */
    public void download(KBArticleAttachmentEntity attachment) {
        ASAPAttachment item = new ASAPAttachment();
        item.setId(attachment.getId());
        item.setName(attachment.getName());
        item.setSize(attachment.getSize());
        MutableLiveData downloadLiveData = new MutableLiveData();
        downloadLiveData.observe(this, value -> {
            DeskModelWrapper wrapper = (DeskModelWrapper) value;
            if (wrapper.getException() != null) {
                handleError(wrapper.getException());
                return;
            }
            for (Object path : ((HashMap) wrapper.getData()).keySet()) {
                ZDFileChooserUtil.openIntentChooser(this, new File((String) path));
            }
        });
        AttachmentDownloadCallback callback = new AttachmentDownloadCallback(attachmentViewModel, item, new DeskModelWrapper(), downloadLiveData);
        if (!callback.checkCached()) {
            ZDPortalKBAPI.downloadArticleAttachment(callback, articleId, item.getId(), item.getName(), new HashMap());
        }
    }
}
