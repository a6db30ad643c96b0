package com.zoho.livechat.android.ui.activities;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.chat.ui3.ChatFragment;
import image.cache.ChatTitle;
import ui.ChatBaseActivity;

/**
 * The chat screen: hosts one ChatFragment, which gets this activity's extras ("chid", "convID",
 * "question") as its arguments, in the siq_articles_framelayout container, where the pre-chat
 * form and the chat that it starts are put too; below a toolbar when the theme has no action bar.
 */
public class ChatActivity extends ChatBaseActivity {
    public ChatFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(ChatTitle.themeResId);
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        container.setId(com.zoho.livechat.android.R.id.siq_articles_framelayout);
        // A theme without an action bar (the help center's) gets a toolbar for the chat's title.
        if (getSupportActionBar() == null) {
            Toolbar toolbar = new Toolbar(this);
            screen.addView(toolbar);
            setSupportActionBar(toolbar);
        }
        screen.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(screen);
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
