package com.zoho.livechat.android.ui.activities;

import android.os.Bundle;

import app.chat.ui3.ChatFragment;
import image.cache.ChatTitle;
import ui.ChatBaseActivity;

/**
 * The chat screen: hosts one ChatFragment, which gets this activity's extras ("chid", "convID",
 * "question") as its arguments.
 */
public class ChatActivity extends ChatBaseActivity {
    public ChatFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(ChatTitle.themeResId);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            fragment = new ChatFragment();
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "chat").commitNow();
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
