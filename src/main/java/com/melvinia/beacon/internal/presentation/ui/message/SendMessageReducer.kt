/*
 * Turns contact-form UI actions into view states and one-off events. A single ContactFormState
 * held in `form` is the shared state, and each change replaces it with a copy that is then
 * published. Validation actions recompute one flag in the MissingFieldList and go through
 * updateFormState. Attachment actions rebuild the attachments map; selection reads the file on the
 * IO dispatcher and applies the result on Main. `form` is lateinit and is first set by the prefill
 * load on AgentsHeaderClicked or BackPressed, so the branches that read it throw if they run
 * before that load.
 */
package com.melvinia.beacon.internal.presentation.ui.message

import app.chat.action.Login
import com.melvinia.beacon.internal.domain.model.CustomField
import com.melvinia.beacon.internal.domain.model.emptyCustomFieldValue
import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import com.melvinia.beacon.model.PreFilledForm
import model.MissingFieldList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import beaconmvi.ActionHost as Action
import mvi.ActionNone
import app.prefill.ContactFormSubmitter
import app.prefill.PrefillDataLoader
import prefill.PrefillFormHolder
import app.message.AgentsHeaderClicked
import app.message.AttachmentPickerClosed
import app.message.AttachmentPickerOpened
import app.message.AttachmentSelected
import app.message.BackPressed
import app.message.CloseClicked
import app.message.CloseScreenEvent
import app.message.ContactFormState
import app.message.ConversationIdle
import app.message.ConversationLoaded
import app.message.ConversationLoading
import app.message.DeleteAttachment
import app.message.MessageSent
import app.message.OpenArticles
import app.message.SaveForm
import app.message.SendMessageEvent
import app.message.ValidateCustomFieldEvent
import app.message.ValidateEmailEvent
import app.message.ValidateMessageEvent
import app.message.ValidateNameEvent
import app.message.ValidateSubjectEvent
import app.beacon.SdkSettings
import app.state.HomeAction
import state.HomeIdle
import state.HomeNoOp
import app.dispatch4.EventTracker
import validation.isValidEmail
import kotlin.coroutines.CoroutineContext

internal class SendMessageReducer(
    private val enabled: Boolean,
    private val store: SdkSettings,
    private val dataSource: PrefillDataLoader,
    private val navigator: ContactFormSubmitter,
    private val tracker: EventTracker,
    private val formHolder: PrefillFormHolder
) : BaseBeaconViewStateReducer() {

    /**
     * Assigned only by the prefill load or by copies of itself; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var form: ContactFormState

    private val uiContext: CoroutineContext = Dispatchers.Main
    private val ioContext: CoroutineContext = Dispatchers.IO

    // Failures in launched jobs do not crash the reducer
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    override fun handleAction(
        event: Action,
        currentState: HomeAction
    ) {
        when (event) {
            is SendMessageEvent -> scope.launch(uiContext) {
                // Runs on Main, and whatever submitForm returns becomes the view state.
                setViewState(navigator.submitForm(event, form.customFields as List<CustomField>))
            }
            is ValidateNameEvent -> {
                // The name counts as missing only when the config shows the name field;
                // whitespace-only input such as "  " is blank and is flagged.
                val nameMissing = form.contactFormConfig.showName && event.name.isBlank()
                val missingFields = form.missingFields.copy(name = nameMissing)
                updateFormState(missingFields.isValid(), missingFields)
            }
            is ValidateSubjectEvent -> {
                val subjectMissing = form.contactFormConfig.showSubject && event.subject.isBlank()
                val missingFields = form.missingFields.copy(subject = subjectMissing)
                updateFormState(missingFields.isValid(), missingFields)
            }
            is ValidateMessageEvent -> {
                val messageMissing = event.message.isBlank()
                val missingFields = form.missingFields.copy(message = messageMissing)
                updateFormState(missingFields.isValid(), missingFields)
            }
            is ValidateEmailEvent -> {
                // Identified users skip the email check entirely, so their email flag is always
                // cleared.
                val invalidEmail = !store.isIdentified() && !event.email.isValidEmail()
                val missingFields = form.missingFields.copy(email = invalidEmail)
                updateFormState(missingFields.isValid(), missingFields)
            }
            is ValidateCustomFieldEvent -> {
                val customField = event.field
                val customFieldValue = event.value
                // The value is stored before it is validated, so an empty or invalid value is
                // still kept in customFieldValues.
                form.customFieldValues[customField.id] = customFieldValue.value

                // Only required fields can be flagged; an optional field with an empty value is
                // treated as filled.
                val requiredAndEmpty = (customFieldValue == emptyCustomFieldValue
                    || customFieldValue.value.isEmpty()) && customField.required
                val missingFields = if (requiredAndEmpty) {
                    if (!form.missingFields.customFields.any { it.id == customField.id }) {
                        form.missingFields.copy(
                            customFields = form.missingFields.customFields
                                .toMutableList()
                                .apply { add(customField) }
                        )
                    } else null
                } else {
                    val customFieldToBeRemoved = form.missingFields.customFields.find {
                        it.id == customField.id
                    }
                    customFieldToBeRemoved?.let {
                        form.missingFields.copy(
                            customFields = form.missingFields.customFields
                                .toMutableList()
                                .apply { remove(it) }
                        )
                    }
                }
                val updatedMissingFields = missingFields ?: form.missingFields
                updateFormState(updatedMissingFields.isValid(), updatedMissingFields)
            }
            is AttachmentPickerOpened -> {
                postEvent(ActionNone)
            }
            is AttachmentPickerClosed -> {
                postEvent(CloseScreenEvent(enabled))
            }
            is SaveForm -> {
                // A null live state is treated as HomeIdle; once the state is MessageSent, the
                // form is no longer saved.
                when (liveState.value ?: HomeIdle) {
                    is MessageSent -> {
                    }
                    else -> {
                        val formFieldValues = event.formFieldValues
                        // Only custom fields with a value are kept in the pre-filled form
                        val customFieldValues = LinkedHashMap<Int, String>()
                        for ((customField, customFieldValue) in formFieldValues.customFieldValues) {
                            if (customFieldValue.value.isNotEmpty()) {
                                customFieldValues[customField.id] = customFieldValue.value
                            }
                        }
                        val preFilledForm = PreFilledForm(
                            formFieldValues.name,
                            formFieldValues.subject,
                            formFieldValues.message,
                            customFieldValues,
                            formFieldValues.attachments,
                            formFieldValues.email
                        )
                        val datastore = formHolder.datastore
                        // Writes only when the new form is not equal to the stored one, so
                        // repeated identical saves leave the datastore untouched.
                        if (preFilledForm != datastore.savedPrefilledForm) {
                            datastore.savedPrefilledForm = preFilledForm
                        }
                    }
                }
            }
            is CloseClicked -> {
                // Exactly three attachments posts ConversationLoaded; any other count posts
                // ConversationLoading.
                if (form.attachments.size == 3) {
                    postEvent(ConversationLoaded.instance)
                } else {
                    postEvent(ConversationLoading.instance)
                }
            }
            is AttachmentSelected -> {
                scope.launch(uiContext) {
                    // The file is read on the IO dispatcher and the state is updated back on Main.
                    // An attachment whose key() is already present replaces the earlier entry.
                    val attachment = withContext(ioContext) { navigator.selectAttachment(event.fileUri) }
                    // Copying into a new LinkedHashMap keeps insertion order and leaves the
                    // previous state's map unmodified.
                    form = ContactFormState.copy(form, LinkedHashMap(form.attachments).apply { put(attachment.key(), attachment) }, null, false, 503)
                    setViewState(form)
                }
            }
            is DeleteAttachment -> {
                form = ContactFormState.copy(
                    form, LinkedHashMap(form.attachments.toMutableMap().apply {
                        // Removal is by file name; an unknown name leaves the map as it was, but a
                        // new state is still published.
                        remove(event.fileName)
                    }), null, false, 503
                )
                setViewState(form)
            }
            is AgentsHeaderClicked, is BackPressed -> {
                // Only the first such action loads prefill data, asynchronously on Main; later
                // ones re-publish the cached form.
                if (!::form.isInitialized) {
                    scope.launch(uiContext) {
                        form = dataSource.loadPrefillData()
                        setViewState(form)
                    }
                } else {
                    setViewState(form)
                }
            }
            is OpenArticles -> {
                // With `enabled` set, the screen-close event is posted; otherwise ConversationIdle
                // is posted.
                if (enabled) {
                    postEvent(CloseScreenEvent(enabled))
                } else {
                    postEvent(ConversationIdle.instance)
                }
            }
            is Login -> {
                val email = event.email
                // An invalid email is ignored without any state change or event.
                if (email.isValidEmail()) {
                    store.identify(email)
                }
            }
            else -> {
                // Any unlisted action publishes HomeNoOp.
                setViewState(HomeNoOp)
            }
        }
    }

    /**
     * Every validation branch funnels here: it copies `form` with the given missing-field list and
     * validity flag, stores the copy and publishes it, so `form` must already be set.
     */
    internal fun updateFormState(
        isValid: Boolean,
        missingFields: MissingFieldList
    ) {
        form = ContactFormState.copy(
            form, null, missingFields, isValid, 463
        )
        setViewState(form)
    }
}
