package com.melvinia.beacon.internal.presentation.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.conversation2.ChatViewModel
import app.dispatch4.BeaconBaseActivity
import beacon.ui.list.KoinResolver
import com.melvinia.beacon.internal.presentation.ui.conversations.ConversationsActivity
import databinding.HsBeaconActivityChatBinding
import uiactions.BindingFactory

/** The live chat with the support team: its messages, the composer and the agents' header. */
class ChatActivity : BeaconBaseActivity() {

    private val binding by lazy(BindingFactory(2, this))

    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinResolver(this, null, 19))

    fun C(): HsBeaconActivityChatBinding = binding as HsBeaconActivityChatBinding

    /** The chat's view model, from the help's container. */
    fun g(): ChatViewModel = viewModel as ChatViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(C().root)
        setupToolbar()
    }

    override fun setupContent() {}

    /** Opens the conversations screen and leaves the chat. */
    fun goToConversations() {
        startActivity(Intent(this, ConversationsActivity::class.java))
        finish()
    }

    companion object {
        /** The request code with which the help screens start the chat. */
        @JvmField
        val r = 1011

        /** Read by the notifiers before they point at this screen; it loads the class. */
        @JvmField
        val initMarker = 0

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, ChatActivity::class.java)
    }
}
