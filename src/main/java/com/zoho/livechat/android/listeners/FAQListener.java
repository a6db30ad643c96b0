package com.zoho.livechat.android.listeners;

import java.util.ArrayList;

/** Told the articles the app asked for, or why they could not be had. */
public interface FAQListener {
    void onSuccess(ArrayList articles);

    void onFailure(int code, String message);
}
