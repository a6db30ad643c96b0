package databinding

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.melvinia.beacon.internal.presentation.common.widget.AgentsView

/** The views of a conversation's preview card (hs_beacon_item_conversation_preview). */
class ConversationPreviewBinding(
    val rootView: CardView,
    val firstThread: TextView,
    val infoLayout: View,
    val itemReceived: TextView,
    val itemRoot: View,
    val lastThread: TextView,
    val lastUpdated: TextView,
    val lastUpdatedLabel: TextView,
    val participants: AgentsView,
    val totalThreads: TextView,
    val unreadIndicator: View,
)
