/*
 * Binds one conversation preview card in a list. Child views are looked up once at construction,
 * and the participants view is set up once. Each bind then fills the labels, title, thread info,
 * received state, unread dot and click handler. The render order matters: later steps overrule
 * earlier ones. renderThreads hides itemReceived before renderReceived decides on it. It also
 * hides the unread dot when there is no last thread, before renderUnreadIndicator runs.
 */
package app.conversations.preview

import android.view.View
import androidx.cardview.widget.CardView
import com.melvinia.beacon.internal.data.extensions.relativeTime
import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi
import com.melvinia.beacon.internal.presentation.common.widget.AgentsView
import com.melvinia.beacon.internal.presentation.extensions.fromHtml
import com.melvinia.beacon.ui.R
import databinding.ConversationPreviewBinding
import views.hide
import views.onClick
import views.setVisible
import views.show
import beacon.ui.list.ItemViewHolder
import model.AgentUi
import model.AgentList as AgentsUi
import app.dispatch4.ChatHeaderStrings

class ConversationPreviewViewHolder(
    private val view: View,
    private val stringResolver: ChatHeaderStrings
) :
    ItemViewHolder(view) {

    /**
     * Builds the binding by hand, so a layout that lacks any of these IDs throws here, when the
     * holder is created.
     */
    private val binding =
        ConversationPreviewBinding(
            rootView = view as CardView,
            firstThread = view.findRequiredView(R.id.firstThread),
            infoLayout = view.findRequiredView(R.id.infoLayout),
            itemReceived = view.findRequiredView(R.id.itemReceived),
            itemRoot = view.findRequiredView(R.id.itemRoot),
            lastThread = view.findRequiredView(R.id.lastThread),
            lastUpdated = view.findRequiredView(R.id.lastUpdated),
            lastUpdatedLabel = view.findRequiredView(R.id.lastUpdatedLabel),
            participants = view.findRequiredView(R.id.participants),
            totalThreads = view.findRequiredView(R.id.totalThreads),
            unreadIndicator = view.findRequiredView(R.id.unreadIndicator)
        )

    init {
        // Set once here because the participant size and count text size are the same for every
        // item.
        binding.participants.setConfig(
            AgentsView.Config.SimpleMode(
                size = R.dimen.hs_beacon_conversations_participants_size,
                multipleCountTextSize = 0.2f
            )
        )
    }

    // Fails the same way a view binding does when a required child view is missing
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    @Suppress("UNCHECKED_CAST")
    override fun bind(
        obj: Any?,
        function1: Function1<*, *>?
    ) {
        // A non-ConversationPreviewApi item throws at once. The lambda cast is unchecked, so a
        // lambda of the wrong type fails only when the card is clicked.
        val item = obj as ConversationPreviewApi
        val itemClick = function1 as (ConversationPreviewApi) -> Unit
        renderMessageReceived()
        renderLastUpdated()
        renderTitle(item)
        renderThreads(item)
        renderReceived(item)
        renderUnreadIndicator(item)

        binding.itemRoot.onClick {
            itemClick(item)
        }
    }

    private fun renderMessageReceived() {
        // Joins two resolved strings with ". ". Each resolve call gets a resource ID, a
        // configurable string and a literal default.
        binding.itemReceived.text =
            stringResolver.resolve(
                R.string.hs_beacon_received,
                stringResolver.strings.received,
                "Received. "
            ) + ". " + stringResolver.resolve(
                R.string.hs_beacon_waiting_answer,
                stringResolver.strings.waitingForAnAnswer,
                "Waiting for an answer"
            )
    }

    private fun renderLastUpdated() {
        binding.lastUpdatedLabel.text =
            stringResolver.resolve(
                R.string.hs_beacon_last_updated, stringResolver.strings.lastUpdated,
                "Last updated "
            )
    }

    private fun renderTitle(item: ConversationPreviewApi) {
        // A null or blank subject falls back to the first thread's preview decoded from HTML, and
        // to empty text if there is none.
        binding.firstThread.text = if (item.subject.isNullOrBlank()) {
            item.firstThread?.preview?.fromHtml() ?: ""
        } else {
            item.subject
        }
    }

    private fun renderUnreadIndicator(item: ConversationPreviewApi) {
        val type = item.lastThread

        // Elvis binds tighter than &&, so this is true only when a last thread exists and its
        // creator is known and not self.
        val isAgentMessage = type?.createdBy?.let { !it.isSelf } ?: false && type != null
        if (isAgentMessage) {
            // The dot shows only when customerViewed is exactly false. A null value hides it.
            binding.unreadIndicator.setVisible(requireNotNull(type).customerViewed == false)
        } else {
            binding.unreadIndicator.hide()
        }
    }

    private fun renderReceived(item: ConversationPreviewApi) {
        // Shown only when the first thread is by self and either there is no last thread or the
        // last thread is by self or has no creator. Example: the first thread is by self and the
        // last is by an agent, so the label is hidden.
        when (item.firstThread?.createdBy?.isSelf) {
            true -> if (item.lastThread == null) {
                binding.itemReceived.show()
            } else {
                binding.itemReceived.setVisible(item.lastThread?.createdBy?.isSelf ?: true)
            }
            false -> binding.itemReceived.hide()
            null -> binding.itemReceived.hide()
        }
    }

    private fun renderThreads(item: ConversationPreviewApi) {
        item.lastThread?.let { lastThread ->
            binding.itemReceived.hide()
            binding.lastThread.show()
            binding.infoLayout.show()

            // A last thread with no creator is treated like the user's own, so its preview is
            // hidden.
            if (lastThread.createdBy?.isSelf == false) {
                binding.lastThread.text =
                    lastThread.preview
                binding.lastThread.show()
            } else {
                binding.lastThread.hide()
            }

            // The leading space separates the relative time from the "Last updated" label beside
            // it.
            binding.lastUpdated.text =
                " ${lastThread.createdAt.relativeTime(
                    stringResolver.resolve(
                        R.string.hs_beacon_just_now,
                        stringResolver.strings.justNow,
                        "Just Now"
                    )
                )}"
        } ?: run {
            binding.infoLayout.hide()
            binding.lastThread.hide()
        }

        // Without a last thread the count is hidden and the unread dot is hidden too.
        // renderUnreadIndicator hides it again later in that case.
        if (item.lastThread != null) {
            binding.totalThreads.text = item.threadCount.toString()
            binding.totalThreads.show()
        } else {
            binding.totalThreads.hide()
            binding.unreadIndicator.hide()
        }

        val participants =
            item.agents.map { agent ->
                AgentUi(
                    name = agent.name,
                    initials = agent.initials,
                    image = agent.image
                )
            }

        // Agents are rendered on every bind, without animation and in compact mode, so a recycled
        // card never keeps the avatars of the previous item.
        binding.participants
            .renderAgents(
                agents = AgentsUi(
                    participants
                ),
                animate = false,
                isCompact = true
            )
    }
}
