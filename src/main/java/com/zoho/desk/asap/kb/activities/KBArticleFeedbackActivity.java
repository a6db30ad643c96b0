package com.zoho.desk.asap.kb.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;

import app.ui.observer.ResultObserver;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.desk.asap.R;
import com.zoho.desk.asap.api.ZDPortalKBAPI;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.common.activities.DeskBaseActivity;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.asap.kb.callbacks.ArticleFeedbackObserver;

import java.util.HashMap;

import app.feedback.ui.FeedbackFocusListener;
import app.feedback.ui.FeedbackSkipListener;

/**
 * Asks what an article missed after a dislike: an email address and the feedback, both checked
 * before they are sent.
 */
public class KBArticleFeedbackActivity extends DeskBaseActivity {

    /** The article id. */
    public String i;
    /** The feedback text. */
    public String j;
    /** The email address. */
    public String k;
    /** The article's locale. */
    public String l;
    public EditText m;
    public EditText n;
    public TextInputLayout o;
    public TextInputLayout p;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_kb_article_feedback);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        i = getIntent().getStringExtra("articleId");
        l = getIntent().getStringExtra("locale");
        m = findViewById(R.id.kb_feedback_email);
        n = findViewById(R.id.kb_feedback_text);
        o = findViewById(R.id.kb_feedback_email_layout);
        p = findViewById(R.id.kb_feedback_text_layout);
        if (ZohoDeskPrefUtil.getInstance(this).getUserPref() != null) {
            k = ZohoDeskPrefUtil.getInstance(this).getUserPref().getEmailId();
            m.setText(k);
        }
        m.setOnFocusChangeListener(new FeedbackFocusListener(this, 0));
        n.setOnFocusChangeListener(new FeedbackFocusListener(this, 1));
        findViewById(R.id.kb_feedback_skip).setOnClickListener(new FeedbackSkipListener(this));
        findViewById(R.id.kb_feedback_submit).setOnClickListener(this::sendComments);
    }

    /**
     * Checks both fields as leaving them does, then sends the feedback.
     */
    public void sendComments(View view) {
        new FeedbackFocusListener(this, 0).onFocusChange(m, false);
        new FeedbackFocusListener(this, 1).onFocusChange(n, false);
        if (o.isErrorEnabled() || p.isErrorEnabled()) {
            return;
        }
        HashMap feedback = new HashMap();
        feedback.put("email", k);
        feedback.put("feedback", j);
        MutableLiveData liveData = new MutableLiveData();
        liveData.observe(this, new ResultObserver(this, 8));
        ZDPortalKBAPI.postFeedback(new ArticleFeedbackObserver(new DeskModelWrapper(), liveData), i, l, feedback, new HashMap());
    }
}
