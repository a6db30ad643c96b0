package com.zoho.livechat.android.ui.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.chat.ui3.ChatFragment;
import image.cache.ChatTitle;
import ui.ChatBaseActivity;

/**
 * The chat screen: hosts one ChatFragment, which gets this activity's extras ("chid", "convID",
 * "question") as its arguments, in the siq_articles_framelayout container, where the pre-chat
 * form and the chat that it starts are put too.
 */
public class ChatActivity extends ChatBaseActivity {
    public ChatFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(ChatTitle.themeResId);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(com.zoho.livechat.android.R.id.siq_articles_framelayout);
        setContentView(container);
        if (savedInstanceState == null) {
            fragment = new ChatFragment();
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction().add(com.zoho.livechat.android.R.id.siq_articles_framelayout, fragment, "chat").commitNow();
        } else {
            fragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag("chat");
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
