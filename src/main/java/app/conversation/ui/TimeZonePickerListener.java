/*
 * Opens a searchable time zone dialog when clicked. It inflates a list layout and fills a
 * TimeZoneAdapter with a copy of ZDResourceUtil.timeZoneList. It then attaches a kind 0
 * DialogOptionListener, which later reads this object's text view, refs, chat and view model to
 * apply the chosen zone. The shown dialog is stored on the adapter.
 */
package app.conversation.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.i2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.g0_2;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.util.ZDDateUtil;
import com.zoho.desk.conversation.util.ZDResourceUtil;

import app.chat.timezone.TimeZoneAdapter;
import app.chat.ui2.ChatViewModel;
import app.ui3.DialogClickListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeZonePickerListener implements View.OnClickListener {
    public final LayoutInflater inflater;
    public final View anchor;
    public final AtomicReference zoneRef;
    public final AtomicReference timeRef;
    public final AtomicReference dateRef;
    public final ChatViewModel callback;
    public final ZDChat chat;
    public final ConstraintLayout container;
    public final TextView timeZoneText;

    /**
     * zoneRef, timeRef and dateRef carry the chosen parts. The selection handler joins dateRef,
     * timeRef and zoneRef into the chat value once all three are non-empty.
     */
    public TimeZonePickerListener(View view, LayoutInflater layoutInflater, ConstraintLayout constraintLayout, TextView textView, AtomicReference atomicReference, AtomicReference atomicReference2, AtomicReference atomicReference3, ZDChat zDChat, ChatViewModel sender2) {
        this.anchor = view;
        this.inflater = layoutInflater;
        this.container = constraintLayout;
        this.timeZoneText = textView;
        this.zoneRef = atomicReference;
        this.timeRef = atomicReference2;
        this.dateRef = atomicReference3;
        this.chat = zDChat;
        this.callback = sender2;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder alertDialog = ZDDateUtil.getAlertDialog(this.anchor.getContext());
        alertDialog.setTitle(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SELECT_TIME_ZONE));
        // Passing false inflates the layout against the container's layout params without
        // attaching it, because the dialog takes the view through setView.
        LinearLayout linearLayout = (LinearLayout) this.inflater.inflate(R.layout.zd_chat_time_zone_list, this.container, false);
        ListView listView = (ListView) linearLayout.findViewById(R.id.list);
        // This view shows the no-match label and is handed to the adapter.
        TextView textView = (TextView) linearLayout.findViewById(R.id.invalid_timezone);
        textView.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TIME_ZONE_NO_MATCH));
        EditText searchArea = (EditText) linearLayout.findViewById(R.id.search_area);
        ((InputMethodManager) searchArea.getContext().getSystemService("input_method")).toggleSoftInput(2, 1);
        // Copying the list gives the adapter its own instance instead of the shared static list.
        TimeZoneAdapter adapter = new TimeZoneAdapter(this.anchor.getContext(), new ArrayList(ZDResourceUtil.timeZoneList), textView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new i2_2(this, 1));
        // Source is the adapter and target is the list view, matching the casts in
        // DialogOptionListener's kind 0 branch.
        adapter.selectionListener = new DialogOptionListener(this, adapter, listView, 0);
        // Search text changes go to a watcher that holds both this listener and the adapter.
        searchArea.addTextChangedListener(new g0_2(3, this, adapter));
        alertDialog.setView(linearLayout);
        alertDialog.setNegativeButton("cancel", new DialogClickListener(this, 6));
        adapter.dialog = alertDialog.show();
    }
}
