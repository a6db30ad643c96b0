/*
 * Handles the two buttons of the dropdown selection dialog. Action type 0 submits the labels
 * collected in the options list of the CardMessageViewHolder behind the CardClickListener; any
 * other type cancels. Both a successful submit and a cancel clear that shared list.
 */
package app.chat.messages;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.Hashtable;

import markdown.MarkdownFormatter;
import app.chat.ui3.ChatFragment;
import androidx.appcompat.app.AlertDialog;
import utils.ChatUtils;

public final class DropdownClickListener implements View.OnClickListener {
    public final int actionType;
    public final CardClickListener holder;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        int type = this.actionType;
        AlertDialog dialog = this.dialog;
        CardClickListener holder = this.holder;
        switch (type) {
            case 0:
                // With nothing selected, submit does nothing and the dialog stays open.
                if (((CardMessageViewHolder) holder.source).options.size() > 0) {
                    CardMessageViewHolder holder2 = (CardMessageViewHolder) holder.source;
                    // If the minimum converts to 2 and one label is chosen, the toast shows and
                    // both the dialog and the selection are kept.
                    if (holder2.options.size() < ChatUtils.asInt(holder2.minimum)) {
                        Toast.makeText(holder2.itemView.getContext(), "Min selection is required", 0).show();
                        return;
                    }
                    dialog.dismiss();
                    Hashtable<String, Object> options = new Hashtable<>();
                    options.put("type", "drop-down");

                    // Serializing and joining both read the list, so it is cleared only after
                    // sending; labels A and B go out as the text "A, B".
                    options.put("value", MarkdownFormatter.serialize(holder2.options));
                    ((ChatFragment) holder2.messageListener).sendMessageWithConsent(TextUtils.join(", ", holder2.options), options);
                    holder2.options.clear();
                    return;
                }
                return;
            default:
                ((CardMessageViewHolder) holder.source).options.clear();
                dialog.dismiss();
                return;
        }
    }

    public DropdownClickListener(CardClickListener cardClickListener, AlertDialog alertDialogWrapper, int actionType) {
        this.actionType = actionType;
        this.holder = cardClickListener;
        this.dialog = alertDialogWrapper;
    }
}
