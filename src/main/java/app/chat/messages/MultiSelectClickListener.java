/*
 * Handles a tap on one option of a card's selection list and updates selection state kept on the
 * shared CardMessageHolder. In mode 9 the tap sends the option at once. Otherwise the tap toggles
 * the option in one of two lists, recolors the option, and enables or dims the holder's submit
 * button. Options with an id are tracked as id/text maps in selectedOptions, and options without
 * one as plain strings in selectedValues.
 */
package app.chat.messages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.zoho.livechat.android.R;

import java.util.Hashtable;

import app.chat.model.ThemeUtils;
import app.chat.ui3.ChatFragment;
import utils.ChatUtils;

public final class MultiSelectClickListener implements View.OnClickListener {
    /**
     * Shared holder: every listener for the same card reads and writes its selection lists, so the
     * counts include taps on other options.
     */
    public final CardMessageHolder owner;
    public final String value;
    public final String id;
    public final LinearLayout container;
    public final TextView label;
    /**
     * Maximum number of selections; 0 means no limit.
     */
    public final int limit;
    public final CardView card;

    @Override
    public final void onClick(View view) {
        CardMessageHolder owner = this.owner;
        int selectionMode = owner.selectionMode;
        String id = this.id;
        String value = this.value;
        // Single-tap mode skips toggling and sends the value at once, adding its id only when one
        // exists. Nothing is sent if the holder has no action listener.
        if (selectionMode == 9) {
            if (owner.actionListener != null) {
                Hashtable<String, Object> options = new Hashtable<>();
                options.put("type", "select");
                options.put("value", value);
                if (id != null) {
                    options.put("id", id);
                }
                ((ChatFragment) owner.actionListener).sendMessageWithConsent(value, options);
                return;
            }
            return;
        }
        LinearLayout container = this.container;
        TextView label = this.label;
        int limit = this.limit;
        View card = this.card;
        if (id != null) {
            boolean notFound = false;
            int index = 0;
            // Linear search by text, ignoring case. A match is removed and unstyled; reaching the
            // end of the list sets notFound.
            while (true) {
                if (index < owner.selectedOptions.size()) {
                    Hashtable hashtable = (Hashtable) owner.selectedOptions.get(index);
                    if (hashtable != null && value.equalsIgnoreCase(ChatUtils.asString(hashtable.get("text")))) {
                        owner.selectedOptions.remove(index);
                        container.setBackgroundColor(ThemeUtils.getColorAttr(R.attr.siq_chat_card_multipleselection_unselected_backgroundcolor, container.getContext()));
                        label.setTextColor(ThemeUtils.getColorAttr(R.attr.siq_chat_card_multipleselection_unselected_textcolor, label.getContext()));
                        break;
                    }
                    index++;
                } else {
                    notFound = true;
                    break;
                }
            }
            if (notFound) {
                // The check uses != rather than <, so the cap holds only while the list never
                // grows past limit. With limit 3 and 3 already selected the toast shows; with 2
                // selected the option is added.
                if (limit == 0 || owner.selectedOptions.size() != limit) {
                    Hashtable<String, String> option = new Hashtable<>();
                    option.put("id", id);
                    option.put("text", value);
                    owner.selectedOptions.add(option);
                    container.setBackgroundColor(ThemeUtils.getColorAttr(R.attr.siq_chat_card_multipleselection_selected_backgroundcolor, container.getContext()));
                    label.setTextColor(ThemeUtils.getColorAttr(R.attr.siq_chat_card_multipleselection_selected_textcolor, label.getContext()));
                } else {
                    Toast.makeText(card.getContext(), R.string.livechat_widgets_select_limit_exceed, 0).show();
                }
            }
            // While nothing is selected, the submit button is dimmed to 0.38 alpha and loses its
            // listener; otherwise it gets the holder back as its click listener.
            if (owner.selectedOptions.isEmpty()) {
                owner.buttonText.setAlpha(0.38f);
                owner.buttonLayout.setOnClickListener(null);
                return;
            }
            owner.buttonText.setAlpha(1.0f);
            owner.buttonLayout.setOnClickListener(owner);
            return;
        }

        // Without an id, selection is kept by exact string match in selectedValues, with the same
        // limit rule.
        if (owner.selectedValues.contains(value)) {
            owner.selectedValues.remove(value);
            container.setBackgroundColor(ThemeUtils.getColorAttr(R.attr.siq_chat_card_multipleselection_unselected_backgroundcolor, container.getContext()));
            label.setTextColor(ThemeUtils.getColorAttr(R.attr.siq_chat_card_multipleselection_unselected_textcolor, label.getContext()));
        } else if (limit == 0 || owner.selectedValues.size() != limit) {
            owner.selectedValues.add(value);
            container.setBackgroundColor(ThemeUtils.getColorAttr(R.attr.siq_chat_card_multipleselection_selected_backgroundcolor, container.getContext()));
            label.setTextColor(ThemeUtils.getColorAttr(R.attr.siq_chat_card_multipleselection_selected_textcolor, label.getContext()));
        } else {
            Toast.makeText(card.getContext(), R.string.livechat_widgets_select_limit_exceed, 0).show();
        }
        // Only the list this option belongs to decides the button state.
        if (owner.selectedValues.isEmpty()) {
            owner.buttonText.setAlpha(0.38f);
            owner.buttonLayout.setOnClickListener(null);
            return;
        }
        owner.buttonText.setAlpha(1.0f);
        owner.buttonLayout.setOnClickListener(owner);
    }

    public MultiSelectClickListener(CardMessageHolder cardMessageHolder, String value, String id, LinearLayout container, TextView label, int limit, CardView card) {
        this.owner = cardMessageHolder;
        this.value = value;
        this.id = id;
        this.container = container;
        this.label = label;
        this.limit = limit;
        this.card = card;
    }
}
