/*
 * Adapts endless scrolling for two screens: when the base listener asks for another page, it
 * dispatches a paging action to the reducer of the activity it was built with. The private
 * constructor holds both activity slots. Each public constructor fills exactly one of them, and
 * onLoadMore relies on that to pick the branch.
 */
package app.conversation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.action.GetMoreConversationThreads
import app.chat.action.ValueAction
import beacon.ui.list.EndlessScrollListener
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationActivity
import com.melvinia.beacon.internal.presentation.ui.conversations.ConversationsActivity

class ConversationScrollListener private constructor(
    layoutManager: LinearLayoutManager,
    private val activity: ConversationActivity?,
    private val conversationsActivity: ConversationsActivity?
) : EndlessScrollListener(layoutManager) {

    constructor(manager: LinearLayoutManager, activity: ConversationActivity) : this(
        manager, activity, null
    )

    /**
     * The layout manager is cast here, so a null or non-linear manager fails when the listener is
     * built.
     */
    constructor(activity: ConversationsActivity, layoutManager: RecyclerView.LayoutManager?) : this(
        layoutManager as LinearLayoutManager, null, activity
    )

    // Requests the next page from whichever screen this listener was created for.
    override fun onLoadMore(view: RecyclerView, page: Int) {
        if (activity != null) {
            val conversationId = activity.intent.getStringExtra("com.melvinia.beacon.ui.EXTRA_MESSAGE") ?: ""
            activity.reducer().dispatch(GetMoreConversationThreads(conversationId, page))
        } else {
            // This branch runs only for the ConversationsActivity constructor, which always sets
            // this field, so the !! holds.
            conversationsActivity!!.reducer().dispatch(ValueAction(page))
        }
    }
}
