package com.zoho.desk.asap.asap_tickets.adapters;

import android.view.View;

import app.chat.timezone.TimeZoneAdapter;

/**
 * Click on a row of a list dialog. Kind 2: a time-zone row of TimeZoneAdapter (owner); the
 * adapter's selection listener gets the row's position with the adapter's dialog, as if the dialog
 * had picked it.
 */
public final class AudioAttachmentViewHolder implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object owner;

    public AudioAttachmentViewHolder(int position, int kind, Object owner) {
        this.position = position;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TimeZoneAdapter adapter = (TimeZoneAdapter) this.owner;
        adapter.selectionListener.onClick(adapter.dialog, this.position);
    }
}
