package app.chat.viewholder;

import androidx.recyclerview.widget.DiffUtil;

import model.ChatEventUi;

/** The chat list's diffing: the same item by its id, the same content when the items are equal. */
public final class ChatEventDiffCallback extends DiffUtil.ItemCallback<ChatEventUi> {
    public static final ChatEventDiffCallback INSTANCE = new ChatEventDiffCallback();

    @Override
    public boolean areItemsTheSame(ChatEventUi oldItem, ChatEventUi newItem) {
        return oldItem.id.equals(newItem.id);
    }

    @Override
    public boolean areContentsTheSame(ChatEventUi oldItem, ChatEventUi newItem) {
        return oldItem.hasSameContent(newItem);
    }
}
