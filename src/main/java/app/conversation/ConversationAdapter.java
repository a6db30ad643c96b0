/*
 * Adapts conversation rows to two view types: thread entries (-1) and show-more placeholders (-2).
 * getItemLayout maps each list item to its type, and createItemViewHolder builds the matching
 * holder, inflating the show-more layout only for -2. The callbacks, conversation id and string
 * resolver are fixed at construction and handed to new holders. The linked-article map is the one
 * field that changes: it is read whenever a thread holder is built and reset by clearItems.
 */
package app.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a0_2;
import androidx.recyclerview.widget.g_2;

import com.melvinia.beacon.ui.R;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import app.dispatch4.ChatHeaderStrings;
import kotlin.jvm.internal.Intrinsics;
import app.support.StringExtKt;
import beacon.ui.list.BaseListAdapter;
import beacon.ui.list.ItemViewHolder;
import beacon.ui.list.NoOpLambda;

public final class ConversationAdapter extends BaseListAdapter {
    public final String conversationId;
    /**
     * Reassigned rather than mutated; each thread holder gets the map current at its creation, so
     * a later reassignment does not reach holders already built.
     */
    public Map linkedArticleIds;
    public final Function2 onAttachmentClick;
    public final Function2 onLinkClick;
    public final Function2 onShowMoreClick;
    public final ChatHeaderStrings stringResolver;

    public ConversationAdapter(String str, ConversationCallback2 function2, ConversationCallback2 function22, ChatHeaderStrings chatHeaderStrings, ConversationCallback2 function23) {
        super(ConversationDiffs.DIFF_CALLBACK, NoOpLambda.INSTANCE);
        Intrinsics.checkNotNullParameter(chatHeaderStrings, "stringResolver");
        this.conversationId = str;
        this.onAttachmentClick = function2;
        this.onShowMoreClick = function22;
        this.stringResolver = chatHeaderStrings;
        this.onLinkClick = function23;
        this.linkedArticleIds = MapsKt.emptyMap();
    }

    @Override // beacon.ui.list.BaseListAdapter
    public final ItemViewHolder createItemViewHolder(int i, ViewGroup viewGroup) {
        ItemViewHolder fileAttachmentViewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (i == -2) {
            View inflate = from.inflate(i == -2 ? R.layout.hs_beacon_item_conversation_show_more : R.layout.hs_beacon_item_conversation, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(getItem…viewType), parent, false)");
            fileAttachmentViewHolder = new ShowMoreViewHolder(inflate, this.onShowMoreClick, this.stringResolver);
        } else if (i == -1) {
            // Because i is -1 here, the ternary always picks the plain conversation layout.
            View inflate2 = from.inflate(i == -2 ? R.layout.hs_beacon_item_conversation_show_more : R.layout.hs_beacon_item_conversation, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "inflater.inflate(getItem…viewType), parent, false)");
            fileAttachmentViewHolder = new FileAttachmentViewHolder(inflate2, this.onAttachmentClick, this.conversationId, this.stringResolver, this.onLinkClick, this.linkedArticleIds);
        } else {
            // Types other than -1 and -2, such as 0, end here with the type in the message.
            throw new IllegalStateException(StringExtKt.concatIntString("Unknown ViewType \"", i, "\" received"));
        }
        return fileAttachmentViewHolder;
    }

    // -1: thread item, -2: show more item
    @Override // beacon.ui.list.BaseListAdapter
    public final int getItemLayout(int i) {
        ConversationListItem conversationListItem = (ConversationListItem) ((g_2) this.differ).f.get(i);
        if (conversationListItem instanceof ThreadItem) {
            return -1;
        }
        if (conversationListItem instanceof ShowMoreItem) {
            return -2;
        }
        // Any other list item subclass is rejected with an exception.
        throw new a0_2(12, 0);
    }

    public final void clearItems() {
        // Passing null empties the list, and the paging flags and article map are reset with it so
        // a later load starts fresh.
        submitList(null);
        this.footerShown = false;
        this.loadingMore = false;
        this.linkedArticleIds = MapsKt.emptyMap();
    }
}
