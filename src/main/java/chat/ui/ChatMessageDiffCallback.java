/*
 * Tells RecyclerView's DiffUtil how two snapshots of chat messages differ. Rows match by their
 * chat index. Contents match when a fixed set of chat, layout, actor and display fields are equal.
 * Changed pairs get a Bundle of flags as a partial-bind payload. Both lists are read by position
 * and every element is cast to ZDMessage, so they must hold only messages. DiffUtil asks about
 * contents and payloads only for pairs that areItemsTheSame has matched.
 */
package chat.ui;

import android.os.Bundle;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.ArrayList;
import java.util.List;

public final class ChatMessageDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
    /**
     * Stored as given, so neither list may change while DiffUtil is calculating.
     */
    public final List oldList;
    public final List newList;

    public ChatMessageDiffCallback(ArrayList oldItems, ArrayList newItems) {
        this.oldList = oldItems;
        this.newList = newItems;
    }

    /**
     * Returns false at the first field that differs. String fields are compared by calling equals
     * on the old value, so each compared getter, the attachment and the actor info must be
     * non-null on both chats.
     */
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ZDMessage oldMessage = (ZDMessage) this.oldList.get(oldItemPosition);
        ZDMessage newMessage = (ZDMessage) this.newList.get(newItemPosition);
        ZDChat oldChat = oldMessage.getChat();
        ZDChat newChat = newMessage.getChat();
        if (!oldChat.getMessageId().equals(newChat.getMessageId()) || !oldChat.getStatus().equals(newChat.getStatus()) || !oldChat.getCreatedTime().equals(newChat.getCreatedTime()) || !oldChat.getMessage().equals(newChat.getMessage()) || !oldChat.getErrorMessage().equals(newChat.getErrorMessage()) || oldChat.isSubmitted() != newChat.isSubmitted() || !oldChat.getValue().equals(newChat.getValue()) || oldChat.isSubmitted() != newChat.isSubmitted() || oldChat.isSkipped() != newChat.isSkipped() || oldChat.isClickable() != newChat.isClickable() || !oldChat.getAttachment().getUrl().equals(newChat.getAttachment().getUrl()) || !oldChat.getAttachment().getName().equals(newChat.getAttachment().getName())) {
            return false;
        }
        ZDMessage oldLayoutMessage = (ZDMessage) this.oldList.get(oldItemPosition);
        ZDMessage newLayoutMessage = (ZDMessage) this.newList.get(newItemPosition);
        List<ZDLayoutDetail> oldLayouts = oldLayoutMessage.getLayouts();
        List<ZDLayoutDetail> newLayouts = newLayoutMessage.getLayouts();
        // Extra trailing layouts in the new message are never inspected, so 2 old layouts against
        // 3 new ones can still match if the first two agree on selection and value.
        boolean layoutsMatch = oldLayouts.size() <= newLayouts.size();
        // Compares layouts by position over the old list's length; a new message with fewer
        // layouts counts as changed.
        for (int index = 0; layoutsMatch && index < oldLayouts.size(); index++) {
            if (oldLayouts.get(index).isSelected() != newLayouts.get(index).isSelected() || !oldLayouts.get(index).getValue().equals(newLayouts.get(index).getValue())) {
                layoutsMatch = false;
                break;
            }
        }
        // After the layouts, the actor name and the show-actor, show-date and rated flags must
        // also agree for the contents to count as the same.
        if (!layoutsMatch || !oldChat.getActorInfo().getName().equals(newChat.getActorInfo().getName()) || oldMessage.isCanShowActor() != newMessage.isCanShowActor() || oldMessage.isCanShowDate() != newMessage.isCanShowDate() || oldChat.isRated() != newChat.isRated()) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is the chat index alone, compared with equals, so two messages sharing an index
        // are treated as one row even if their message ids differ.
        return ((ZDMessage) this.oldList.get(oldItemPosition)).getChat().getIndex().equals(((ZDMessage) this.newList.get(newItemPosition)).getChat().getIndex());
    }

    /**
     * Builds the partial-bind payload for a changed pair. Returns null if either position is out
     * of range or if no key was put, so the item is reported without a payload.
     */
    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        if (oldItemPosition < this.oldList.size()) {
            List newItems = this.newList;
            if (newItemPosition < newItems.size()) {
                ZDMessage oldMessage = (ZDMessage) this.oldList.get(oldItemPosition);
                ZDMessage newMessage = (ZDMessage) newItems.get(newItemPosition);
                ZDChat oldChat = ((ZDMessage) this.oldList.get(oldItemPosition)).getChat();
                ZDChat newChat = ((ZDMessage) this.newList.get(newItemPosition)).getChat();
                Bundle bundle = new Bundle();
                if (oldChat.isSkipped() != newChat.isSkipped()) {
                    // Every ordinary difference sets the same itemChanged key, so the payload
                    // tells a binder that something changed but not which field.
                    bundle.putBoolean("itemChanged", true);
                }
                if (oldChat.isSubmitted() != newChat.isSubmitted()) {
                    bundle.putBoolean("itemChanged", true);
                }
                if (oldChat.isClickable() != newChat.isClickable()) {
                    bundle.putBoolean("itemChanged", true);
                }
                if (!oldChat.getErrorMessage().equals(newChat.getErrorMessage())) {
                    bundle.putBoolean("itemChanged", true);
                }
                ZDMessage oldSelectionMessage = (ZDMessage) this.oldList.get(oldItemPosition);
                ZDMessage newSelectionMessage = (ZDMessage) this.newList.get(newItemPosition);
                List<ZDLayoutDetail> oldLayouts = oldSelectionMessage.getLayouts();
                List<ZDLayoutDetail> newLayouts = newSelectionMessage.getLayouts();
                boolean selectionsMatch = true;
                // Selection flags are compared only when both layout lists have the same size.
                // With different sizes, selectionsMatch stays true and no flag is set here, unlike
                // in areContentsTheSame.
                if (oldLayouts.size() == newLayouts.size()) {
                    int index = 0;
                    while (true) {
                        if (index < oldLayouts.size()) {
                            if (!newLayouts.isEmpty() && oldLayouts.get(index).isSelected() != newLayouts.get(index).isSelected()) {
                                selectionsMatch = false;
                                break;
                            }
                            index++;
                        } else {
                            break;
                        }
                    }
                }
                if (!selectionsMatch) {
                    bundle.putBoolean("itemChanged", true);
                }
                ZDMessage oldValueMessage = (ZDMessage) this.oldList.get(oldItemPosition);
                ZDMessage newValueMessage = (ZDMessage) this.newList.get(newItemPosition);
                List<ZDLayoutDetail> oldValueLayouts = oldValueMessage.getLayouts();
                List<ZDLayoutDetail> newValueLayouts = newValueMessage.getLayouts();
                boolean valuesMatch = true;
                // Same rule as the selection check: values are compared position by position only
                // when the layout counts are equal.
                if (oldValueLayouts.size() == newValueLayouts.size()) {
                    for (int index = 0; index < oldValueLayouts.size(); index++) {
                        if (!newValueLayouts.isEmpty() && !oldValueLayouts.get(index).getValue().equals(newValueLayouts.get(index).getValue())) {
                            valuesMatch = false;
                            break;
                        }
                    }
                }
                if (!valuesMatch) {
                    bundle.putBoolean("itemChanged", true);
                }
                if (!oldChat.getValue().equals(newChat.getValue())) {
                    bundle.putBoolean("itemChanged", true);
                }
                if (oldMessage.isCanShowActor() != newMessage.isCanShowActor()) {
                    bundle.putBoolean("itemChanged", true);
                }
                if (oldMessage.isCanShowDate() != newMessage.isCanShowDate()) {
                    bundle.putBoolean("itemChanged", true);
                }
                if (oldChat.isRated() != newChat.isRated()) {
                    bundle.putBoolean("itemChanged", true);
                }
                // Any pair whose new chat has direction "in" gets receivedSuccess, so such a pair
                // always yields a non-null payload even if nothing else differs.
                if (newChat.getDirection().equals("in")) {
                    bundle.putBoolean("receivedSuccess", true);
                }
                // All three attachment checks write the same key, so a later match overwrites an
                // earlier one. A changed URL alone stores the chat value, while a changed message
                // or error message stores the message text.
                if (newChat.getType().equals("ATTACHMENT") && !oldChat.getAttachment().getUrl().equals(newChat.getAttachment().getUrl())) {
                    bundle.putString("ATTACHMENT", newChat.getValue());
                }
                if (newChat.getType().equals("ATTACHMENT") && !oldChat.getMessage().equals(newChat.getMessage())) {
                    bundle.putString("ATTACHMENT", newChat.getMessage());
                }
                if (newChat.getType().equals("ATTACHMENT") && !oldChat.getErrorMessage().equals(newChat.getErrorMessage())) {
                    bundle.putString("ATTACHMENT", newChat.getMessage());
                }
                // An empty Bundle is turned into null so that DiffUtil reports the change without
                // a payload.
                if (bundle.size() == 0) {
                    return null;
                }
                return bundle;
            }
        }
        return null;
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }
}
