package com.melvinia.beacon.internal.presentation.ui.reply

import android.os.Bundle
import app.beacon.BeaconSetup
import app.dispatch4.BeaconBaseActivity
import databinding.HsBeaconActivityComposeReplyBinding
import uiactions.BindingFactory

/** The reply to a conversation: its text, attachments and the send bar. */
class ComposeReplyActivity : BeaconBaseActivity() {

    private val binding by lazy(BindingFactory(7, this))

    fun D(): HsBeaconActivityComposeReplyBinding = binding as HsBeaconActivityComposeReplyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        BeaconSetup.init(this)
        super.onCreate(savedInstanceState)
        setContentView(D().a)
        setupToolbar()
    }

    override fun setupContent() {}
}
