package com.melvinia.beacon.internal.presentation.ui.reply

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import app.article2.ViewModelFactory
import app.beacon.BeaconSetup
import app.beacon.COMPOSE_REPLY
import app.chat.action.AttachmentSelected
import app.chat.action.CloseScreen
import app.chat.action.DeleteAttachment
import app.chat.action.LoadForm
import app.chat.action.SendReply
import app.chat.action.ShowSearch
import app.chat.action.ValidateForm
import app.dispatch4.BeaconBaseActivity
import app.state.HomeAction
import beaconmvi.ActionClickListener
import carousel.CarouselViewModel
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationActivity
import com.melvinia.beacon.ui.R
import databinding.HsBeaconActivityComposeReplyBinding
import model.AttachmentItem
import org.koin.core.qualifier.named
import reply.CloseReplyScreen
import reply.ReplyCancelled
import reply.ReplyDiscarded
import reply.ReplyForm
import reply.ReplyLoading
import reply.ReplySent
import uiactions.BindingFactory
import views.hide
import views.show

/** The reply to a conversation: its text, attachments and the send bar. */
class ComposeReplyActivity : BeaconBaseActivity() {

    private val binding by lazy(BindingFactory(8, this))
    private val viewModel by lazy(ViewModelFactory(this, named(COMPOSE_REPLY), null, 0))
    private var attachments: Map<String, AttachmentItem> = emptyMap()

    fun D(): HsBeaconActivityComposeReplyBinding = binding as HsBeaconActivityComposeReplyBinding

    fun y(): CarouselViewModel = viewModel as CarouselViewModel

    override fun getEventBus(): CarouselViewModel = y()

    /** The conversation answered, as the conversation screen gives it. */
    private val conversationId: String
        get() = intent?.getStringExtra(ConversationActivity.EXTRA_MESSAGE) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        BeaconSetup.init(this)
        super.onCreate(savedInstanceState)
        setContentView(D().a)
        setupToolbar()
        y().onResume(this)
        y().dispatch(LoadForm(conversationId))
    }

    override fun setupContent() {
        val binding = D()
        binding.f.doAfterTextChanged { y().dispatch(ValidateForm(it?.toString() ?: "")) }
        binding.e.setUp(
            onSend = { y().dispatch(SendReply(conversationId, binding.f.text?.toString() ?: "", attachments.values.toList())) },
            onAttach = { y().dispatch(ShowSearch.INSTANCE) },
        )
    }

    override fun onBackPressed() {
        y().dispatch(CloseScreen(conversationId, D().f.text?.toString() ?: ""))
    }

    override fun onStateChanged(state: HomeAction) {
        val binding = D()
        when (state) {
            is ReplyForm -> {
                binding.c.hide()
                if (binding.f.text.isNullOrEmpty() && state.draft.isNotEmpty()) binding.f.setText(state.draft)
                attachments = state.attachments
                binding.b.render(state.attachments.map { (id, item) -> id to item.fileName() }) { y().dispatch(DeleteAttachment(it)) }
                binding.e.sendButton.isEnabled = state.formValid
                binding.e.setAttachmentsEnabled(state.contactFormConfig.allowAttachments)
            }
            is ReplyLoading -> binding.c.show()
            else -> binding.c.hide()
        }
    }

    override fun onEvent(event: ActionClickListener) {
        when (event) {
            is CloseReplyScreen -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            is ReplyDiscarded -> finish()
            is ReplySent -> startActivityForResult(
                Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"),
                REQUEST_ATTACHMENT,
            )
            is ReplyCancelled -> Toast.makeText(this, R.string.hs_beacon_attachments_max, Toast.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == REQUEST_ATTACHMENT && resultCode == Activity.RESULT_OK && uri != null) {
            y().dispatch(AttachmentSelected(uri))
        }
    }

    private companion object {
        const val REQUEST_ATTACHMENT = 1006
    }
}
