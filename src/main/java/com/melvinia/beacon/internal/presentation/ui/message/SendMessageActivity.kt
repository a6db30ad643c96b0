package com.melvinia.beacon.internal.presentation.ui.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.article2.ViewModelFactory
import app.beacon.BeaconSetup
import app.beacon.SEND_MESSAGE
import app.dispatch4.BeaconBaseActivity
import app.message.AttachmentErrorEvent
import app.message.AttachmentFileState
import app.message.AttachmentSelected
import app.message.BackPressed
import app.message.CloseScreenEvent
import app.message.ContactFormState
import app.message.ConversationIdle
import app.message.ConversationLoaded
import app.message.ConversationLoading
import app.message.FormValidationError
import app.message.MessageSent
import app.message.SaveForm
import app.message.SendFailure
import app.message.SendMessageAction
import app.message.SendMessageCallback
import app.message.ValidateCustomFieldEvent
import app.state.HomeAction
import beaconmvi.ActionClickListener
import carousel.CarouselViewModel
import com.melvinia.beacon.internal.presentation.common.widget.ErrorView
import com.melvinia.beacon.internal.presentation.ui.home.HomeActivity
import com.melvinia.beacon.ui.R
import databinding.HsBeaconActivitySendMessageBinding
import model.AgentList
import org.koin.core.qualifier.named
import uiactions.BindingFactory
import views.hide
import views.show

/**
 * The contact form: the user writes a message (name, e-mail, subject, custom fields and up to three
 * attachments as the beacon asks), each field is checked as it is left, and a valid form becomes a
 * new conversation.
 */
class SendMessageActivity : BeaconBaseActivity() {

    private val binding by lazy(BindingFactory(6, this))
    private val viewModel by lazy(ViewModelFactory(this, named(SEND_MESSAGE), SendMessageAction(this, 10), 0))

    fun E(): HsBeaconActivitySendMessageBinding = binding as HsBeaconActivitySendMessageBinding

    fun y(): CarouselViewModel = viewModel as CarouselViewModel

    override fun getEventBus(): CarouselViewModel = y()

    override fun onCreate(savedInstanceState: Bundle?) {
        BeaconSetup.init(this)
        super.onCreate(savedInstanceState)
        setContentView(E().a)
        setupToolbar()
        y().onResume(this)
        E().e.show()
        y().dispatch(BackPressed.instance)
    }

    override fun setupContent() {
        val binding = E()
        binding.o.setText(R.string.hs_beacon_send_message)
        // Collapsed, the toolbar takes the form's title, subtitles and agents; open, the header shows them.
        binding.c.addOnOffsetChangedListener(app.message.ToolbarOffsetListener(this, getString(R.string.hs_beacon_send_message)))
        binding.j.setUp(
            onNameLeft = { SendMessageAction(this, 2).invoke() },
            onEmailLeft = { SendMessageAction(this, 5).invoke() },
            onSubjectLeft = { SendMessageAction(this, 3).invoke() },
            onMessageLeft = { SendMessageAction(this, 4).invoke() },
            onCustomFieldLeft = { field, value -> y().dispatch(ValidateCustomFieldEvent(field, value)) },
            onDeleteAttachment = { key -> SendMessageCallback(this, 1).invoke(key) },
        )
        binding.d.setUp(onSend = { SendMessageAction(this, 0).invoke() }, onAttach = { SendMessageAction(this, 6).invoke() })
    }

    override fun onPause() {
        super.onPause()
        y().dispatch(SaveForm(E().j.formFieldValues()))
    }

    override fun onStateChanged(state: HomeAction) {
        val binding = E()
        binding.e.hide()
        when (state) {
            is ContactFormState -> {
                binding.g.hide()
                binding.j.render(state)
                binding.d.setAttachmentsEnabled(state.contactFormConfig.allowAttachments)
                binding.b.renderAgents(state.agents as AgentList)
            }
            is FormValidationError -> binding.j.renderMissing(state.missingFields)
            is MessageSent -> {
                binding.m.hide()
                binding.d.hide()
                binding.l.render(
                    getString(R.string.hs_beacon_message_sent_title),
                    getString(R.string.hs_beacon_message_sent),
                    if (state.showPreviousMessages) getString(R.string.hs_beacon_previous_messages) else null,
                ) { SendMessageAction(this, 9).invoke() }
                binding.l.show()
            }
            is AttachmentFileState -> Toast.makeText(this, getString(R.string.hs_beacon_attachment_failed, state.fileName), Toast.LENGTH_LONG).show()
            is SendFailure -> binding.g.setErrorType(
                ErrorView.ErrorType.BeaconViewStateError(state.cause, ErrorView.ErrorAction {
                    binding.g.hide()
                    SendMessageAction(this, 0).invoke()
                })
            ).show()
            else -> Unit
        }
    }

    override fun onEvent(event: ActionClickListener) {
        when (event) {
            is ConversationLoading -> startActivityForResult(
                Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"),
                REQUEST_ATTACHMENT,
            )
            is ConversationLoaded -> Toast.makeText(this, R.string.hs_beacon_attachments_max, Toast.LENGTH_LONG).show()
            is CloseScreenEvent -> finish()
            is ConversationIdle -> startActivity(Intent(this, HomeActivity::class.java))
            is AttachmentErrorEvent -> Toast.makeText(this, R.string.hs_beacon_chat_attachment_upload_error, Toast.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == REQUEST_ATTACHMENT && resultCode == Activity.RESULT_OK && uri != null) {
            y().dispatch(AttachmentSelected(uri))
        }
    }

    companion object {
        /** The request code under which the home screen opens this form. */
        @JvmField
        val l = 1003

        const val EXTRA_HOME_IS_BACK_STACK = "EXTRA_HOME_IS_BACK_STACK"
        private const val REQUEST_ATTACHMENT = 1004
    }
}
