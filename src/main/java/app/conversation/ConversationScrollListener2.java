/*
 * Conversation view tracker driven by a LinearLayoutManager. It carries a kind-0
 * ConversationCallback that turns list positions into ThreadItem entries or null.
 */
package app.conversation;

import androidx.recyclerview.widget.LinearLayoutManager;

import beacon.ui.list.ConversationViewTracker;

import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationActivity;

public final class ConversationScrollListener2 extends ConversationViewTracker {
    public final ConversationCallback itemLookup;
    public final ConversationActivity activity;

    public ConversationScrollListener2(LinearLayoutManager layoutManager, ConversationActivity activity) {
        super(layoutManager);
        this.activity = activity;
        this.itemLookup = new ConversationCallback(activity, 0);
    }
}
