/*
 * Immutable snapshot of the contact form: agents, custom field definitions, form configuration,
 * attachments, missing fields, a validity flag, prefill data, custom field values and a visitor
 * flag. The full constructor rejects null for every reference field. The shorter constructor
 * starts the form as invalid, with an empty LinkedHashMap of values. copy builds a new instance
 * from an existing one plus a few replacement values. equals, hashCode and toString all cover the
 * same nine fields, so states built from equal parts compare equal and hash alike.
 */
package app.message;

import com.melvinia.beacon.internal.core.model.ContactFormConfigApi;
import com.melvinia.beacon.model.PreFilledForm;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import hashing.HashUtils;
import model.AgentList;
import model.MissingFieldList;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtils;

public final class ContactFormState extends FormState {
  public final AgentList agents;
  public final List customFields;
  public final ContactFormConfigApi contactFormConfig;
  public final Map attachments;
  public final MissingFieldList missingFields;
  /**
   * Taken as given by the full constructor. The short constructor always sets it to false.
   */
  public final boolean formValid;
  public final PreFilledForm prefill;
  public final Map customFieldValues;
  public final boolean isVisitor;

    /**
     * Every reference argument is checked before any field is assigned, so a null argument throws
     * before any field is set; the two booleans accept either value.
     */
    public ContactFormState(AgentList agentList, List list, ContactFormConfigApi contactFormConfigApi, Map map, MissingFieldList missingFieldList, boolean z, PreFilledForm preFilledForm, Map map2, boolean z2) {
        Intrinsics.checkNotNullParameter(agentList, "agents");
        Intrinsics.checkNotNullParameter(list, "customFields");
        Intrinsics.checkNotNullParameter(contactFormConfigApi, "contactFormConfigApi");
        Intrinsics.checkNotNullParameter(map, "attachments");
        Intrinsics.checkNotNullParameter(missingFieldList, "missingFields");
        Intrinsics.checkNotNullParameter(preFilledForm, "prefill");
        Intrinsics.checkNotNullParameter(map2, "customFieldValues");
        this.agents = agentList;
        this.customFields = list;
        this.contactFormConfig = contactFormConfigApi;
        this.attachments = map;
        this.missingFields = missingFieldList;
        this.formValid = z;
        this.prefill = preFilledForm;
        this.customFieldValues = map2;
        this.isVisitor = z2;
    }

    
    /**
     * Convenience form: formValid starts false and customFieldValues is a new empty LinkedHashMap,
     * which keeps keys in insertion order.
     */
    public ContactFormState(AgentList agentList, List list, ContactFormConfigApi contactFormConfigApi, Map map, MissingFieldList missingFieldList, PreFilledForm preFilledForm, boolean z) {
        this(agentList, list, contactFormConfigApi, map, missingFieldList, false, preFilledForm, new LinkedHashMap(), z);
    }

    // Bits of i select which fields are taken from the given state instead of the arguments
    public static ContactFormState copy(ContactFormState contactFormState, LinkedHashMap map, MissingFieldList missingFieldList, boolean z, int i) {
        // For example, i = 463 (bits 1, 2, 4, 8, 64, 128 and 256) keeps every old field except
        // missingFields and formValid, which then come from missingFieldList and z.
        AgentList agents = (i & 1) != 0 ? contactFormState.agents : null;
        List customFields = (i & 2) != 0 ? contactFormState.customFields : null;
        ContactFormConfigApi contactFormConfig = (i & 4) != 0 ? contactFormState.contactFormConfig : null;
        // Only attachments, missingFields and formValid have argument fallbacks. The other
        // reference fields become null when their bit is clear, and isVisitor becomes false.
        Map attachments = (i & 8) != 0 ? contactFormState.attachments : map;
        MissingFieldList missingFields = (i & 16) != 0 ? contactFormState.missingFields : missingFieldList;
        boolean formValid = (i & 32) != 0 ? contactFormState.formValid : z;
        PreFilledForm preFilledForm = (i & 64) != 0 ? contactFormState.prefill : null;
        Map customFieldValues = (i & 128) != 0 ? contactFormState.customFieldValues : null;
        boolean isVisitor = (i & 256) != 0 ? contactFormState.isVisitor : false;
        // These checks run on the chosen values, so callers must set bits 1, 2, 4, 64 and 128, and
        // bit 8 unless map is non-null, or a check throws.
        Intrinsics.checkNotNullParameter(agents, "agents");
        Intrinsics.checkNotNullParameter(customFields, "customFields");
        Intrinsics.checkNotNullParameter(contactFormConfig, "contactFormConfigApi");
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        Intrinsics.checkNotNullParameter(missingFields, "missingFields");
        Intrinsics.checkNotNullParameter(preFilledForm, "prefill");
        Intrinsics.checkNotNullParameter(customFieldValues, "customFieldValues");
        return new ContactFormState(agents, customFields, contactFormConfig, attachments, missingFields, formValid, preFilledForm, customFieldValues, isVisitor);
    }

    /**
     * Compares the five leading reference fields first, then formValid, prefill and
     * customFieldValues, and isVisitor last. Any mismatch returns false at once.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ContactFormState) {
                ContactFormState contactFormState = (ContactFormState) obj;
                if (Intrinsics.areEqual(agents, contactFormState.agents) && Intrinsics.areEqual(customFields, contactFormState.customFields) && Intrinsics.areEqual(contactFormConfig, contactFormState.contactFormConfig) && Intrinsics.areEqual(attachments, contactFormState.attachments) && Intrinsics.areEqual(missingFields, contactFormState.missingFields)) {
                    if (!(this.formValid == contactFormState.formValid) || !Intrinsics.areEqual(prefill, contactFormState.prefill) || !Intrinsics.areEqual(customFieldValues, contactFormState.customFieldValues)) {
                        return false;
                    }
                    if (!(isVisitor == contactFormState.isVisitor)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order that equals uses, multiplying the running total by 31
     * after each. customFields is mixed in through HashUtils.hashCombineList with the running
     * total and 31.
     */
    @Override
    public int hashCode() {
        int agentsHash = agents.hashCode() * 31;
        int hashCombineList = HashUtils.hashCombineList(customFields, agentsHash, 31);
        int hashCode = (contactFormConfig.hashCode() + hashCombineList) * 31;
        int hashCode2 = (attachments.hashCode() + hashCode) * 31;
        int hashCode3 = (missingFields.hashCode() + hashCode2) * 31;
        // A boolean adds 1 when true and 0 when false. For example, a running total h becomes (h +
        // 1) * 31 for a valid form and h * 31 otherwise.
        int i2 = (hashCode3 + (formValid ? 1 : 0)) * 31;
        int hashCode4 = (prefill.hashCode() + i2) * 31;
        int hashCode5 = (customFieldValues.hashCode() + hashCode4) * 31;
        return hashCode5 + (isVisitor ? 1 : 0);
    }

    /**
     * The output is labelled Form(...) and the config appears as contactFormConfigApi.
     * StringUtils.appendAndFinish appends isVisitor and the closing parenthesis and returns the
     * finished string.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Form(agents=");
        sb.append(agents);
        sb.append(", customFields=");
        sb.append(customFields);
        sb.append(", contactFormConfigApi=");
        sb.append(contactFormConfig);
        sb.append(", attachments=");
        sb.append(attachments);
        sb.append(", missingFields=");
        sb.append(missingFields);
        sb.append(", formValid=");
        sb.append(formValid);
        sb.append(", prefill=");
        sb.append(prefill);
        sb.append(", customFieldValues=");
        sb.append(customFieldValues);
        sb.append(", isVisitor=");
        return StringUtils.appendAndFinish(sb, isVisitor, ")");
    }
}
