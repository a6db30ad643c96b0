/*
 * Routes the three conversation-screen click events to the activity, choosing the event by
 * variant. Attachment and link clicks become actions dispatched through activity.y(). A show-more
 * click splices hidden items into the adapter's list and then dispatches Idle. Each variant casts
 * its two arguments to a fixed pair of types, so callers must pass them in that order.
 */
package app.conversation;

import com.melvinia.beacon.internal.domain.model.BeaconAttachment;
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationActivity;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import app.chat.action.DownloadThreadAttachment;
import app.chat.action.Idle;
import app.chat.action.LinkClicked;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationCallback2 extends Lambda implements Function2 {
    // 0: attachment click, 1: show more click, otherwise: link click
    public final int variant;
    public final ConversationActivity activity;

    public ConversationCallback2(ConversationActivity conversationActivity, int variant) {
        super(2);
        this.variant = variant;
        this.activity = conversationActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                BeaconAttachment attachment = (BeaconAttachment) obj;
                String conversationId = (String) obj2;
                // A null attachment or id throws before anything is dispatched.
                Intrinsics.checkNotNullParameter(attachment, "attachment");
                Intrinsics.checkNotNullParameter(conversationId, "conversationId");
                this.activity.y().dispatch(new DownloadThreadAttachment(attachment, conversationId));
                return Unit.INSTANCE;
            case 1:
                int fromIndex = ((Number) obj).intValue();
                List<? extends ConversationListItem> items = (List) obj2;
                Intrinsics.checkNotNullParameter(items, "items");
                int i = ConversationActivity.n;
                ConversationAdapter adapter = this.activity.E();
                List previousItemList = adapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(previousItemList, "currentList");
                // Edits a copy, then submits it as a new list so the adapter diffs old against
                // new.
                List mutableItemList = CollectionsKt.toMutableList(previousItemList);
                // Drop the trailing item and the clicked placeholder, then insert the hidden items in its place
                int lastIndex = CollectionsKt.getLastIndex(mutableItemList);
                // Removing the last item first keeps fromIndex pointing at the placeholder; for
                // example, [A, B, S, C, L] with fromIndex 2 and items [X, Y] becomes [A, B, S, C],
                // then [A, B, C], then [A, B, X, Y, C].
                mutableItemList.remove(lastIndex);
                mutableItemList.remove(fromIndex);
                mutableItemList.addAll(fromIndex, items);
                adapter.submitList(mutableItemList);
                this.activity.y().dispatch(Idle.INSTANCE);
                return Unit.INSTANCE;
            default:
                String url = (String) obj;
                Map<String, String> linkedArticleIds = (Map) obj2;
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(linkedArticleIds, "linkedArticleIds");
                // Passes the URL together with the full article-id map in one action.
                this.activity.y().dispatch(new LinkClicked(url, linkedArticleIds));
                return Unit.INSTANCE;
        }
    }
}
