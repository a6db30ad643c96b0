package com.melvinia.beacon.internal.presentation.ui.conversations

import android.os.Bundle
import app.dispatch4.BeaconBaseActivity
import carousel.CarouselViewModel
import databinding.HsBeaconActivityConversationsBinding
import uiactions.BindingFactory

/** The customer's earlier conversations, and the e-mail prompt for a customer the help does not know yet. */
class ConversationsActivity : BeaconBaseActivity() {

    private val binding by lazy(BindingFactory(4, this))

    fun D(): HsBeaconActivityConversationsBinding = binding as HsBeaconActivityConversationsBinding

    fun y(): CarouselViewModel = getEventBus()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(D().root)
        setupToolbar()
    }

    override fun setupContent() {}

    companion object {
        /** The request code with which the help screens open this one. */
        @JvmField
        val m = 1005
    }
}
