package com.zoho.livechat.android.ui.activities;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;

import app.chat.transfer.ChatState;
import app.chat.ui3.ChatFragment;
import app.chat.ui3.PreChatFormFragment;
import image.cache.ChatTitle;
import ui.ChatBaseActivity;
import utils.ChatUtils;

/**
 * The chat screen: hosts one ChatFragment, which gets this activity's extras ("chid", "convID",
 * "question") as its arguments, in the siq_articles_framelayout container; a new chat whose
 * pre-chat form (ChatState.chatIntroduction) is not asked in the conversation and was not filled
 * yet shows the form there first, which puts the chat it starts in its place; below a toolbar when the theme has no
 * action bar.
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
        Bundle arguments = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        h_2 form = ChatState.chatIntroduction;
        if (savedInstanceState == null && form != null && !"conversation".equalsIgnoreCase((String) form.e) && !ChatUtils.isIntroductionCompleted(form) && ChatUtils.getChat(arguments.getString("chid")) == null) {
            // a new chat asks the pre-chat form first; its submit puts the chat in the same container
            PreChatFormFragment preChatForm = new PreChatFormFragment();
            preChatForm.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(com.zoho.livechat.android.R.id.siq_articles_framelayout, preChatForm, PreChatFormFragment.class.getName()).commitNow();
        } else if (savedInstanceState == null) {
            fragment = new ChatFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(com.zoho.livechat.android.R.id.siq_articles_framelayout, fragment, "chat").commitNow();
        }
    }

    /** The chat shown, whether this screen put it or the pre-chat form did (or it was restored). */
    @Override
    public void onAttachFragment(Fragment attached) {
        if (attached instanceof ChatFragment) {
            fragment = (ChatFragment) attached;
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment == null || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
