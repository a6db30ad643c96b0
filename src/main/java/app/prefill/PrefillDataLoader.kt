/*
 * Builds the starting contact form state from the agents, the active prefilled form and the custom
 * fields. Prefilled attachment URIs are resolved into at most three attachment items, each under
 * 10 MB. Custom fields already answered by the prefill can be hidden, depending on a preference.
 * Everything is bundled into a ContactFormState with no missing fields yet.
 */
package app.prefill

import android.net.Uri
import com.melvinia.beacon.internal.domain.model.CustomField
import com.melvinia.beacon.internal.presentation.extensions.isContentScheme
import com.melvinia.beacon.internal.presentation.extensions.isFileScheme
import com.melvinia.beacon.model.EMPTY_PREFILLED_FORM
import app.beacon.SdkSettings
import app.beacon.BeaconCore
import app.attachment.AttachmentSource
import app.message.ContactFormState
import app.customfields.CustomFieldRepository
import app.files.AttachmentResolver
import model.AttachmentItem
import model.EMPTY_MISSING_FIELDS
import io.grpc.internal.k_2
import java.io.File

class PrefillDataLoader(
    private val settings: SdkSettings,
    private val customFieldRepository: CustomFieldRepository,
    private val attachmentResolver: AttachmentResolver,
) {
    suspend fun loadPrefillData(): ContactFormState {
        val agentList = k_2.f(customFieldRepository.getAgents())

        val beaconCore = settings as BeaconCore
        // The live prefilled form wins over the saved one, and each is used only when it differs
        // from the empty form.
        val preFilledForm = when {
            beaconCore.prefilledForm != EMPTY_PREFILLED_FORM -> beaconCore.prefilledForm
            beaconCore.savedPrefilledForm != EMPTY_PREFILLED_FORM -> beaconCore.savedPrefilledForm
            else -> EMPTY_PREFILLED_FORM
        }

        // Insertion order keeps attachments in prefill order, and items with the same key
        // overwrite one another.
        val attachments = LinkedHashMap<String, AttachmentItem>()

        if (preFilledForm.attachments.isNotEmpty()) {
            preFilledForm.attachments
                .map { Uri.parse(it) }
                .filter { it.isContentScheme() || it.isFileScheme() }
                .map { uri ->
                    val value = uri.toString()
                    // Only URIs passing the content or file scheme checks reach here, and a file
                    // URI whose path is null makes the non-null assertion throw out of
                    // loadPrefillData.
                    val attachmentSource = when (uri.scheme) {
                        "content" -> AttachmentSource.fromUri(attachmentResolver.context, uri)
                        "file" -> uri.path?.let { AttachmentSource.FileSource(File(it)) }
                        else -> null
                    }!!

                    AttachmentItem(value, attachmentSource)
                }
                .forEachIndexed { index, attachmentItem ->
                    // At most the first three attachments, each under 10 MB
                    if (index < 3 && attachmentItem.source.size < 10_000_000L) {
                        attachments[attachmentItem.key()] = attachmentItem
                    }
                }
        }

        val prefilledCustomValues = preFilledForm.customFieldValues
        val customFields = filterCustomFields(prefilledCustomValues)
        val contactFormState = ContactFormState(
            agentList,
            customFields,
            beaconCore.contactFormConfig,
            attachments,
            EMPTY_MISSING_FIELDS,
            preFilledForm,
            beaconCore.preferences.getBoolean("com.melvinia.beacon.IS_VISITOR", true),
        )

        return contactFormState
    }

    private suspend fun filterCustomFields(
        prefilledCustomValues: Map<Int, String>
    ): List<CustomField> {
        val beaconCore = settings as BeaconCore
        // If custom field support is disabled, return an empty list here.
        val customFields = if (beaconCore.contactFormConfig.customFieldsEnabled) {
            customFieldRepository.getCustomFields()
        } else {
            emptyList()
        }

        // Hide any custom fields that have a valid prefilled value if `showPrefilledCustomFields`
        // has not been set to true to show prefilled values.
        if (!beaconCore.preferences.getBoolean("com.melvinia.beacon.SHOW_PREFILLED_CUSTOM_FIELDS", true)) {
            customFields.forEach { customField ->
                if (customField.isValidPrefilledValue(prefilledCustomValues)) {
                    // Hiding only happens when the preference is stored as false, and it changes
                    // the fetched field objects in place.
                    customField.isHidden = true
                }
            }
        }

        return customFields
    }
}
