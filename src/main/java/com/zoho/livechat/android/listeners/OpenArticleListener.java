package com.zoho.livechat.android.listeners;

import listeners.SelectionListener;

/** The chat screens' receiver of picker results (the time zone a card asked for). */
public interface OpenArticleListener extends SelectionListener {
}
