package com.melvinia.beacon.internal.presentation.common.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.melvinia.beacon.ui.R
import validation.isValidEmail

/** Asks a visitor for the e-mail address their earlier conversations were sent from. */
class EmailPromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val emailInput = EditText(context).apply {
        id = R.id.emailPromptInput
        setHint(R.string.hs_beacon_email_hint)
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }
    val continueButton = Button(context).apply { id = R.id.emailPromptButton; setText(R.string.hs_beacon_continue) }

    init {
        orientation = VERTICAL
        addView(emailInput)
        addView(continueButton)
    }

    /** The address goes to onEmailAdded only when it is valid; otherwise the field shows why. */
    fun setUp(onEmailAdded: (String) -> Unit) {
        continueButton.setOnClickListener {
            val email = emailInput.text.toString().trim()
            if (email.isValidEmail()) onEmailAdded(email) else emailInput.error = resources.getString(R.string.hs_beacon_email_invalid)
        }
    }
}
