package com.zoho.desk.asap.common.adapters;

import com.zoho.desk.asap.common.adapters.DeskLoadmoreAdapter;

/** Tells a load-more list that its loading row was added. */
public final class a_2 {
    public final DeskLoadmoreAdapter c;

    public a_2(DeskLoadmoreAdapter adapter) {
        this.c = adapter;
    }
}
