package com.zoho.desk.asap.kb.fragments;

import androidx.fragment.app.Fragment;

/**
 * Handles an article's language choice for the article screen; b is that screen's fragment.
 */
public final class a_2 {
    public final Fragment b;

    public a_2(Fragment b) {
        this.b = b;
    }
}
