/*
 * Handles a tap on one row of the dropdown list. It updates the label list options on the
 * CardMessageViewHolder held by the CardListAdapter, sets the row's checkbox, then redraws the
 * chips for the current selection. When the owner's isEnabled is true, rows toggle independently
 * up to maxSelection. When it is false, the list holds at most one label, replacing any earlier
 * choice. Both action types run the same steps and differ only when the limit is reached.
 */
package app.chat.messages;

import android.view.View;
import android.widget.Toast;

import com.zoho.livechat.android.R;

import java.util.Hashtable;

import utils.ChatUtils;

public final class OptionClickListener implements View.OnClickListener {

    public final int actionType;
    /**
     * The adapter that owns the rows; its owner and listener fields supply the selection holder
     * and the chip renderer.
     */
    public final CardListAdapter holder;
    /**
     * Row data: its "label" entry, read as a string, is the value stored in the selection list.
     */
    public final Hashtable item;
    public final DropdownItemHolder viewHolder;

    @Override
    public final void onClick(View view) {
        int type = this.actionType;
        Hashtable item = this.item;
        DropdownItemHolder dropdownViewHolder = this.viewHolder;
        CardListAdapter cardListAdapter = this.holder;
        switch (type) {
            case 0:
                CardMessageViewHolder owner = (CardMessageViewHolder) cardListAdapter.owner;
                if (owner.isEnabled) {
                    if (!owner.options.contains(ChatUtils.asString(item.get("label")))) {
                        // A limit of 0 means unlimited. A label that would pass the limit is
                        // refused with a toast, and this branch leaves the checkbox untouched.
                        if (owner.maxSelection == 0 || owner.options.size() != owner.maxSelection) {
                            dropdownViewHolder.itemCheckBox.setChecked(true);
                            owner.options.add(ChatUtils.asString(item.get("label")));
                        } else {
                            Toast.makeText(dropdownViewHolder.itemParent.getContext(), R.string.livechat_widgets_select_limit_exceed, 0).show();
                        }
                    } else {
                        dropdownViewHolder.itemCheckBox.setChecked(false);
                        owner.options.remove(ChatUtils.asString(item.get("label")));
                        // Deselecting also clears selectedValue when it names the same label,
                        // compared ignoring case.
                        String selected = owner.selectedValue;
                        if (selected != null && selected.equalsIgnoreCase(ChatUtils.asString(item.get("label")))) {
                            owner.selectedValue = null;
                        }
                    }
                } else {
                    // Single-choice path: clearing before adding keeps at most one label, so
                    // picking B while A is chosen leaves just [B].
                    if (!owner.options.contains(ChatUtils.asString(item.get("label")))) {
                        owner.options.clear();
                        owner.options.add(ChatUtils.asString(item.get("label")));
                        dropdownViewHolder.itemCheckBox.setChecked(true);
                    } else {
                        owner.options.clear();
                        dropdownViewHolder.itemCheckBox.setChecked(false);
                        String selected = owner.selectedValue;
                        if (selected != null && selected.equalsIgnoreCase(ChatUtils.asString(item.get("label")))) {
                            owner.selectedValue = null;
                        }
                    }
                    // Only this row's checkbox is set here, but clearing the list can deselect
                    // another row, so the whole list is refreshed.
                    owner.dropdownCallback.notifyDataSetChanged();
                }
                // Chips are redrawn from the updated list after every tap on both paths; the
                // renderer is passed itself as the second argument.
                ChipRenderer chipRenderer = (ChipRenderer) cardListAdapter.listener;
                chipRenderer.renderChips(owner.options, chipRenderer);
                return;
            default:
                CardMessageViewHolder owner2 = (CardMessageViewHolder) cardListAdapter.owner;
                if (owner2.isEnabled) {
                    if (!owner2.options.contains(ChatUtils.asString(item.get("label")))) {
                        if (owner2.maxSelection == 0 || owner2.options.size() != owner2.maxSelection) {
                            dropdownViewHolder.itemCheckBox.setChecked(true);
                            owner2.options.add(ChatUtils.asString(item.get("label")));
                        } else {
                            Toast.makeText(dropdownViewHolder.itemParent.getContext(), R.string.livechat_widgets_select_limit_exceed, 0).show();
                            // Unlike action type 0, a refused selection here also forces the
                            // checkbox off.
                            dropdownViewHolder.itemCheckBox.setChecked(false);
                        }
                    } else {
                        dropdownViewHolder.itemCheckBox.setChecked(false);
                        owner2.options.remove(ChatUtils.asString(item.get("label")));
                        String selectedValue = owner2.selectedValue;
                        if (selectedValue != null && selectedValue.equalsIgnoreCase(ChatUtils.asString(item.get("label")))) {
                            owner2.selectedValue = null;
                        }
                    }
                } else {
                    if (!owner2.options.contains(ChatUtils.asString(item.get("label")))) {
                        owner2.options.clear();
                        owner2.options.add(ChatUtils.asString(item.get("label")));
                        dropdownViewHolder.itemCheckBox.setChecked(true);
                    } else {
                        owner2.options.clear();
                        dropdownViewHolder.itemCheckBox.setChecked(false);
                        String selectedValue = owner2.selectedValue;
                        if (selectedValue != null && selectedValue.equalsIgnoreCase(ChatUtils.asString(item.get("label")))) {
                            owner2.selectedValue = null;
                        }
                    }
                    owner2.dropdownCallback.notifyDataSetChanged();
                }
                ChipRenderer chipRenderer2 = (ChipRenderer) cardListAdapter.listener;
                chipRenderer2.renderChips(owner2.options, chipRenderer2);
                return;
        }
    }

    public OptionClickListener(CardListAdapter cardListAdapter, Hashtable hashtable, DropdownItemHolder dropdownViewHolder, int actionType) {
        this.actionType = actionType;
        this.holder = cardListAdapter;
        this.item = hashtable;
        this.viewHolder = dropdownViewHolder;
    }
}
