/*
 * List adapter for time zone names, with filtering through a TimeZoneFilter that is created on
 * first use. Each row is a freshly inflated TextView that carries the name as its text and tag,
 * plus a click handler built from its position. The filter replaces the adapter's contents and
 * shows or hides emptyView.
 */
package app.chat.timezone;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.conversation.ui.DialogOptionListener;

import com.zoho.desk.asap.asap_tickets.adapters.AudioAttachmentViewHolder;
import com.zoho.desk.conversation.R;

import java.util.ArrayList;
import java.util.List;

public final class TimeZoneAdapter extends ArrayAdapter {
    public AlertDialog dialog;
    public TimeZoneFilter filter;
    public final List<String> items;
    public final TextView emptyView;
    public DialogOptionListener selectionListener;
    public final Context context;

    public TimeZoneAdapter(Context context, ArrayList<String> list, TextView textView) {
        // Resource 0 goes unused because getView inflates its own layout. ArrayAdapter keeps this
        // same list, so the filter's clear and add calls also change items.
        super(context, 0, list);
        this.context = context;
        this.items = list;
        this.emptyView = textView;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Filter getFilter() {
        // Built once, and it copies items at that moment, so names added later are never searched.
        if (this.filter == null) {
            this.filter = new TimeZoneFilter(this, this.items);
        }
        return this.filter;
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids come from the string hash, so equal names share an id and two different names can
        // collide.
        return (long) ((String) this.items.get(i)).hashCode();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call, and the passed-in view is not reused.
        TextView textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zd_chat_time_zone_item, viewGroup, false);
        textView.setText((CharSequence) this.items.get(i));
        textView.setTag((String) this.items.get(i));
        textView.setOnClickListener(new AudioAttachmentViewHolder(i, 2, this));
        return textView;
    }
}
