package reply

import app.state.HomeAction
import beaconmvi.ActionClickListener
import com.melvinia.beacon.internal.core.model.ContactFormConfigApi
import model.AttachmentItem

/** The reply being written: its text, its attachments by id, whether it may be sent, and the draft it started from. */
data class ReplyForm(
    val contactFormConfig: ContactFormConfigApi,
    val message: String,
    val attachments: Map<String, AttachmentItem>,
    val formValid: Boolean,
    val draft: String,
) : HomeAction

/** The reply is on its way. */
object ReplyLoading : HomeAction

/** The screen closes (after a send, or with the draft kept); draftSaved tells whether a draft with text was kept. */
data class CloseReplyScreen(val draftSaved: Boolean) : ActionClickListener

/** Nothing to send: no text and no attachment. */
object ReplyDiscarded : ActionClickListener

/** The reducer's name for "an attachment may be added": the screen opens the file picker. */
object ReplySent : ActionClickListener

/** The reducer's name for "no more attachments may be added" (three are attached). */
object ReplyCancelled : ActionClickListener
