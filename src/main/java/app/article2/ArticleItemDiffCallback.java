/*
 * Compares list items for DiffUtil, with the kind field picking the item type: 0 for
 * ArticleDetailState, 1 for ConversationListItem, 2 for ChatEventUi and any other value for
 * ConversationPreviewApi. areItemsTheSame matches rows by id, and areContentsTheSame uses
 * equality, or hasSameContent for chat events. getChangePayload returns a partial-update payload
 * only for kind 0, so every other kind leads to a full rebind when contents change.
 */
package app.article2;

import androidx.fragment.app.a0_2;

import com.melvinia.beacon.internal.data.remote.chat.ChatEventType;
import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi;

import androidx.recyclerview.widget.DiffUtil;
import app.conversation.ConversationListItem;
import app.conversation.ShowMoreItem;
import app.conversation.ThreadItem;
import model.ChatEventUi;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleItemDiffCallback extends DiffUtil.ItemCallback {

    /**
     * Fixed at construction; every callback method casts both arguments by it, so items of another
     * type raise ClassCastException.
     */
    public final int kind;

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return Intrinsics.areEqual((ArticleDetailState) obj, (ArticleDetailState) obj2);
            case 1:
                return Intrinsics.areEqual((ConversationListItem) obj, (ConversationListItem) obj2);
            case 2:
                ChatEventUi oldItem = (ChatEventUi) obj;
                ChatEventUi newItem = (ChatEventUi) obj2;
                return oldItem.hasSameContent(newItem);
            default:
                return Intrinsics.areEqual((ConversationPreviewApi) obj, (ConversationPreviewApi) obj2);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return Intrinsics.areEqual(((ArticleDetailState) obj).getArticleId(), ((ArticleDetailState) obj2).getArticleId());
            case 1: {
                ConversationListItem oldItem = (ConversationListItem) obj;
                ConversationListItem newItem = (ConversationListItem) obj2;
                // Stays false when a thread item is replaced by a non-thread item, so DiffUtil
                // counts the row as removed and a new one as inserted.
                boolean same = false;
                if (oldItem instanceof ShowMoreItem) {
                    same = newItem instanceof ShowMoreItem;
                } else {
                    if (!(oldItem instanceof ThreadItem)) {
                        // Items other than ShowMoreItem and ThreadItem are rejected with an
                        // exception rather than compared.
                        throw new a0_2(12, 0);
                    }
                    ThreadItem newThread = newItem instanceof ThreadItem ? (ThreadItem) newItem : null;
                    if (newThread != null) {
                        same = Intrinsics.areEqual(((ThreadItem) oldItem).item.threadId, newThread.item.threadId);
                    }
                }
                return same;
            }
            case 2: {
                ChatEventUi oldItem = (ChatEventUi) obj;
                ChatEventUi newItem = (ChatEventUi) obj2;
                // A typing indicator also matches any new event whose canReplaceTyping is set,
                // even with a different id, so DiffUtil treats the replacement as the same row and
                // then compares its contents.
                return Intrinsics.areEqual(oldItem.id, newItem.id) || (oldItem.type == ChatEventType.isTypingMessage && newItem.canReplaceTyping);
            }
            default:
                return Intrinsics.areEqual(((ConversationPreviewApi) obj).getId(), ((ConversationPreviewApi) obj2).getId());
        }
    }

    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ArticleDetailState oldItem = (ArticleDetailState) obj;
                ArticleDetailState newItem = (ArticleDetailState) obj2;
                ArticleDetailSuccessState oldSuccessState = oldItem instanceof ArticleDetailSuccessState ? (ArticleDetailSuccessState) oldItem : null;
                ArticleDetailSuccessState newSuccessState = newItem instanceof ArticleDetailSuccessState ? (ArticleDetailSuccessState) newItem : null;

                // A FeedbackUpdate is returned only when both states are success states and their
                // feedback info differs; for example, a non-success state turning into a success
                // state gives null, so the row is fully rebound.
                return (oldSuccessState == null || newSuccessState == null ||
                        Intrinsics.areEqual(oldSuccessState.currentFeedbackInfo(), newSuccessState.currentFeedbackInfo()))
                        ? null
                        : new FeedbackUpdate(newSuccessState.currentFeedbackInfo());
            default:
                return null;
        }
    }

    public ArticleItemDiffCallback(int kind) {
        this.kind = kind;
    }
}
