package com.zoho.livechat.android.listeners;

import java.util.ArrayList;

/** Told the article categories the app asked for. */
public interface FAQCategoryListener {
    void onSuccess(ArrayList categories);
}
