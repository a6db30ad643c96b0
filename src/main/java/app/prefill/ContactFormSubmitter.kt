/*
 * Validates a contact-form send event, then submits it and turns the outcome into a home-screen
 * action. Name, subject, message, email and required custom fields are checked against the form
 * config and stored user data. Only when nothing is missing are the email and name saved, mapped
 * custom fields put on the event's form values and the submit use case called. Errors are returned
 * as actions, never thrown.
 */
package app.prefill

import com.melvinia.beacon.internal.core.model.ContactFormConfigApi
import com.melvinia.beacon.internal.domain.model.CustomField
import com.melvinia.beacon.internal.domain.model.emptyCustomFieldValue
import com.melvinia.beacon.model.EMPTY_PREFILLED_FORM
import android.net.Uri
import app.beacon.SdkSettings
import model.AttachmentItem
import app.beacon.BeaconCore
import app.conversation2.AttachmentException
import app.conversation2.CustomFieldMapper
import app.conversation2.SubmitUseCase
import model.MissingFieldList
import app.message.AttachmentFileState
import app.message.FormValidationError
import app.message.MessageSent
import app.message.SendFailure
import app.message.SendMessageEvent
import app.state.HomeAction
import app.dispatch4.EventTracker
import validation.isValidEmail

class ContactFormSubmitter(
    private val settings: SdkSettings,
    private val submitUseCase: SubmitUseCase,
    private val customFieldMapper: CustomFieldMapper,
    private val eventTracker: EventTracker,
) {
    suspend fun submitForm(event: SendMessageEvent, customFields: List<CustomField>): HomeAction {
        val beaconCore = settings as BeaconCore
        val screen: ContactFormConfigApi = beaconCore.contactFormConfig
        val formValues = event.formFieldValues
        // Required custom fields that are left empty
        val customFieldValues = formValues.customFieldValues
            .filter {
                // Blank text such as "  " counts as empty, but only required fields are kept, so
                // an empty optional field never blocks sending.
                val valueMissing = it.value == emptyCustomFieldValue || it.value.value.isBlank()
                valueMissing && it.key.required
            }
        val selectedCustomFields = customFieldValues.keys.toList()

        // The name is only required when no user name is stored and the form shows a name field.
        val missingName = beaconCore.userName.isNullOrEmpty() &&
                screen.showName && formValues.name.isBlank()
        val missingSubject = screen.showSubject && formValues.subject.isBlank()
        val missingMessage = formValues.message.isBlank()
        // Email is checked only for visitors, and the flag defaults to true when unset.
        val missingEmail = if (beaconCore.preferences.getBoolean("com.melvinia.beacon.IS_VISITOR", true)) {
            !formValues.email.isValidEmail()
        } else {
            false
        }
        val missing = MissingFieldList(
            missingName,
            missingSubject,
            missingMessage,
            missingEmail,
            selectedCustomFields
        )

        if (missing.isValid()) {
            try {
                val name: String = beaconCore.userName ?: ""
                // A stored user name wins over the typed one.
                val nameValue = name.ifEmpty { formValues.name }
                val shouldSaveEmail = !missing.email
                val shouldSaveName = !missing.name

                // Non-visitors only get the name saved, since their email is never validated.
                if (beaconCore.preferences.getBoolean("com.melvinia.beacon.IS_VISITOR", true)) {
                    if (shouldSaveEmail) beaconCore.saveEmail(formValues.email)
                    if (shouldSaveName) beaconCore.putString("com.melvinia.beacon.NAME", nameValue)
                } else if (shouldSaveName) {
                    beaconCore.putString("com.melvinia.beacon.NAME", nameValue)
                }

                val customFieldList = customFieldMapper.map(customFields)
                formValues.customFieldList = customFieldList

                val homeAction = submitUseCase.submit(event)
                if (homeAction is MessageSent) {
                    beaconCore.preferences.getBoolean("com.melvinia.beacon.IS_VISITOR", true)
                    // Only a MessageSent result clears the prefilled form and is tracked, while
                    // other results pass back unchanged.
                    beaconCore.setPrefilledForm(EMPTY_PREFILLED_FORM)
                    eventTracker.trackSent()
                }

                return homeAction
            } catch (e: AttachmentException) {
                // This is caught before Throwable so that a bad attachment reports its file name
                // rather than a generic SendFailure.
                return AttachmentFileState(e.attachment.fileName())
            } catch (throwable: Throwable) {
                return SendFailure(throwable)
            }
        }

        return FormValidationError(missing)
    }

    fun selectAttachment(uri: Uri): AttachmentItem = submitUseCase.attachment(uri)
}
