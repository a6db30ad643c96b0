package com.melvinia.beacon.internal.presentation.common.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import app.message.ContactFormState
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melvinia.beacon.internal.core.model.CustomFieldValue
import com.melvinia.beacon.internal.domain.model.CustomField
import com.melvinia.beacon.internal.presentation.common.widget.attachment.AttachmentsContainerView
import com.melvinia.beacon.ui.R
import model.AttachmentItem
import model.FormFieldValues
import model.MissingFieldList
import views.setVisible

/**
 * The contact form: name, e-mail, subject, message, the beacon's custom fields and the attached
 * files. Each field reports when it loses focus so it can be checked on its own.
 */
class MessageFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private fun field(id: Int, layoutId: Int, hint: Int, type: Int): TextInputLayout =
        TextInputLayout(context).apply {
            this.id = layoutId
            addView(TextInputEditText(this.context).apply { this.id = id; setHint(hint); inputType = type })
        }

    val nameLayout = field(R.id.messageFormName, R.id.messageFormNameLayout, R.string.hs_beacon_form_name, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
    val emailLayout = field(R.id.messageFormEmail, R.id.messageFormEmailLayout, R.string.hs_beacon_email_hint, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
    val subjectLayout = field(R.id.messageFormSubject, R.id.messageFormSubjectLayout, R.string.hs_beacon_form_subject, InputType.TYPE_CLASS_TEXT)
    val messageLayout = field(R.id.messageFormMessage, R.id.messageFormMessageLayout, R.string.hs_beacon_form_message, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
    private val customFieldsContainer = LinearLayout(context).apply { orientation = VERTICAL }
    val attachmentsView = AttachmentsContainerView(context)

    private var customFields: List<CustomField> = emptyList()
    private val customInputs = mutableMapOf<CustomField, EditText>()
    private var attachments: List<AttachmentItem> = emptyList()
    private var prefilled = false

    init {
        orientation = VERTICAL
        listOf(nameLayout, emailLayout, subjectLayout, messageLayout, customFieldsContainer, attachmentsView).forEach { addView(it) }
    }

    private fun TextInputLayout.text(): String = editText?.text?.toString().orEmpty()

    /** The field checks run when a field loses focus; a custom field reports its value then. */
    fun setUp(
        onNameLeft: () -> Unit,
        onEmailLeft: () -> Unit,
        onSubjectLeft: () -> Unit,
        onMessageLeft: () -> Unit,
        onCustomFieldLeft: (CustomField, CustomFieldValue) -> Unit,
        onDeleteAttachment: (String) -> Unit,
    ) {
        fun TextInputLayout.onLeft(action: () -> Unit) = editText?.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) action() }
        nameLayout.onLeft(onNameLeft)
        emailLayout.onLeft(onEmailLeft)
        subjectLayout.onLeft(onSubjectLeft)
        messageLayout.onLeft(onMessageLeft)
        this.onCustomFieldLeft = onCustomFieldLeft
        this.onDeleteAttachment = onDeleteAttachment
    }

    private var onCustomFieldLeft: (CustomField, CustomFieldValue) -> Unit = { _, _ -> }
    private var onDeleteAttachment: (String) -> Unit = {}

    fun formFieldValues(): FormFieldValues = FormFieldValues(
        nameLayout.text(),
        emailLayout.text(),
        subjectLayout.text(),
        messageLayout.text(),
        customInputs.mapValues { CustomFieldValue(it.value.text.toString()) },
        attachments.map { it.originalUri },
    )

    fun render(state: ContactFormState) {
        val config = state.contactFormConfig
        nameLayout.setVisible(config.showName)
        subjectLayout.setVisible(config.showSubject)
        emailLayout.setVisible(state.isVisitor)
        if (!prefilled) {
            prefilled = true
            state.prefill.let {
                nameLayout.editText?.setText(it.name)
                emailLayout.editText?.setText(it.email)
                subjectLayout.editText?.setText(it.subject)
                messageLayout.editText?.setText(it.message)
            }
        }
        @Suppress("UNCHECKED_CAST")
        renderCustomFields(state.customFields as List<CustomField>, state.prefill.customFieldValues)
        attachments = state.attachments.values.filterIsInstance<AttachmentItem>()
        attachmentsView.render(attachments.map { it.fileName() to it.key() }, onDeleteAttachment)
        renderMissing(state.missingFields)
    }

    private fun renderCustomFields(fields: List<CustomField>, prefill: Map<Int, String>) {
        if (fields == customFields) return
        customFields = fields
        customInputs.clear()
        customFieldsContainer.removeAllViews()
        fields.filterNot { it.isHidden }.forEach { field ->
            val input = EditText(context).apply {
                hint = field.label
                setText(prefill[field.id].orEmpty())
                setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) onCustomFieldLeft(field, CustomFieldValue(text.toString())) }
            }
            customInputs[field] = input
            customFieldsContainer.addView(input)
        }
    }

    fun renderMissing(missing: MissingFieldList) {
        val required = resources.getString(R.string.hs_beacon_form_required)
        nameLayout.error = if (missing.name) required else null
        emailLayout.error = if (missing.email) resources.getString(R.string.hs_beacon_email_invalid) else null
        subjectLayout.error = if (missing.subject) required else null
        messageLayout.error = if (missing.message) required else null
        customInputs.forEach { (field, input) -> input.error = if (missing.customFields.any { it.id == field.id }) required else null }
    }
}
