package com.melvinia.beacon.internal.presentation.common.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import app.dispatch4.ButtonStyler
import di.KoinComponentContract
import input.applyStyleForError
import validation.isValidEmail

/**
 * Text watcher that runs [validationEvent] on every change while [editText] has focus,
 * and clears the error style of [parentInputLayout] once the text is a valid email.
 */
class FocusBasedEmailTextWatcher(
  private val editText: EditText,
  private val parentInputLayout: TextInputLayout,
  private val validationEvent: () -> Unit
) : TextWatcher, KoinComponentContract {
  /**
   * Resolved lazily, so Koin is first queried on the first validation.
   */
  private val colors: ButtonStyler by lazy { getKoin().get() }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    // no-op
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    // no-op
  }

  override fun afterTextChanged(text: Editable) {
    // Text changes made while the field is unfocused, such as a prefill, skip validation.
    if (editText.hasFocus()) {
      validate(text)
    }
  }

  private fun validate(text: Editable) {
    validationEvent()
    // Only a valid email clears the error style; invalid text leaves the current style as it is.
    resetIfValid(text, colors)
  }

  private fun resetIfValid(textValue: Editable, colors: ButtonStyler) {
    val isValid = textValue.toString().isValidEmail()
    if (isValid) {
      parentInputLayout.applyStyleForError(false, colors, null)
    }
  }
}
