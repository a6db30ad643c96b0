package com.melvinia.beacon.internal.presentation.ui.conversation

import android.os.Bundle
import app.dispatch4.BeaconBaseActivity
import carousel.CarouselViewModel
import databinding.HsBeaconActivityConversationBinding
import uiactions.BindingFactory

/** One conversation: its threads, and the buttons that open a reply. */
class ConversationActivity : BeaconBaseActivity() {

    private val binding by lazy(BindingFactory(3, this))

    fun D(): HsBeaconActivityConversationBinding = binding as HsBeaconActivityConversationBinding

    fun y(): CarouselViewModel = getEventBus()

    fun viewModel(): CarouselViewModel = y()

    /** The conversation's id, as the conversations list and the reply notification give it. */
    val conversationId: String?
        get() = intent?.getStringExtra(EXTRA_MESSAGE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(D().root)
        setupToolbarWithNav()
        setupContent()
    }

    override fun setupContent() {
        D().b.setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_MESSAGE = "com.melvinia.beacon.ui.EXTRA_MESSAGE"

        @JvmField
        val n = 1007

        /** The request code with which a reply is composed from this screen. */
        @JvmField
        val requestCode = 99

        /** Read by the notifiers before they point at this screen; it loads the class. */
        @JvmField
        val initMarker = 0
    }
}
