/*
 * Reacts to LiveData emissions for several ticket, community-topic, feedback, carousel and
 * file-chooser screens, using one class whose behaviour is picked by an integer case number fixed
 * at construction. onChanged casts both the emitted value and the stored target to the types that
 * case expects, so a case number paired with the wrong target or LiveData fails with a
 * ClassCastException on the first emission. The ticket form is built by two chained cases. Case 5
 * receives the department's products, gets the form sections from a cache or a network load, and
 * registers a case 4 observer whose target is the case 5 observer itself. Case 4 then checks
 * pre-filled values against the form's field types and adds one view per visible, editable field
 * to the activity.
 */
package app.ui.observer;

import android.content.Intent;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.g0_2;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.Product;
import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.api.response.TicketSection;
import com.zoho.desk.asap.asap_community.activities.AddEditTopicActivity;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicEntity;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;
import com.zoho.desk.asap.asap_tickets.activities.TicketDetailsActivity;
import com.zoho.desk.asap.asap_tickets.activities.TicketReplyActivity;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.asap_tickets.fragments.TicketDetailsFragment;
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.asap.kb.activities.KBArticleFeedbackActivity;
import com.zoho.desk.common.ZohoDeskCommonUtil;
import com.zoho.desk.filechooser.ZDFileChooserActivity;
import com.zoho.desk.richtexteditorjava.ZDRichTextEditor;
import com.zoho.desk.asap.asap_tickets.callbacks.TicketFormLoadCallback;
import com.zoho.desk.asap.asap_tickets.callbacks.TicketRepository;

import app.carousel.VideoCarouselFragment;
import app.notifications.DeleteClickListener;
import app.tickets.LabeledView;
import app.tickets.MultiSpinner;
import app.tickets.TicketManager;
import app.ticket.form.CustomFieldCheckListener;
import app.ticket.form.DateOptionListener;
import app.ticket.form.DepartmentProductsObserver;
import app.ticket.form.FieldFocusValidator;
import app.ticket.form.FieldTextWatcher;
import app.ui6.ActionDialogClickListener;
import community.topics.ui.TopicDraftsListAdapter;
import editing.DescriptionEditListener;
import app.chat2.ChatMessageHandler;
import app.delegate.MultiDelegate;
import richtext.EditorPageListener;
import tasks.ChatDatabaseTask;
import util.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Observer whose reaction to a new value is chosen by {@link #caseId}.
 */
public final class ResultObserver implements Observer {

    /**
     * Selects the branch of onChanged. Values 0 through 9 have their own branches, and any other
     * value falls to the default branch, which feeds a file chooser's adapter.
     */
    public final int caseId;
    /**
     * The object acted on. Its required type depends on caseId: for example a Function1 for case
     * 0, a TicketDetailsActivity for case 6, and another ResultObserver for case 4.
     */
    public final Object target;

    /**
     * Pairs a target with a case number. Nothing checks that the target's type fits the case, so a
     * wrong pairing only shows up as a cast failure when the first value arrives.
     */
    public ResultObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Shortcut for case 0, where the callback receives each ValueHolder's content at most once.
     */
    public ResultObserver(Function1 callback) {
        this.caseId = 0;
        this.target = callback;
    }

    /**
     * Cases 3, 5, 6, 7 and 9 accept a null value without dereferencing it. Cases 0, 1, 2, 4 and 8
     * read from the value directly, and the default branch passes it on unchanged.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                ValueHolder valueHolder = (ValueHolder) obj;
                Object content = null;
                // the value is handed out only the first time it is observed
                if (!valueHolder.flag) {
                    valueHolder.flag = true;
                    content = valueHolder.value;
                }
                // On the first observation the flag is set even when the stored value is null, and
                // then nothing is invoked. Example: a holder with value "x" and flag false sets
                // the flag and invokes the callback with "x". A second delivery of the same
                // holder, such as after the lifecycle owner restarts, finds the flag true and
                // skips.
                if (content != null) {
                    ((Function1) this.target).invoke(content);
                    return;
                }
                return;
            // Case 1: a wrapper carrying a CommunityTopicEntity sets F and K on the owning
            // AddEditTopicActivity and then passes the topic to B. A wrapper without data changes
            // nothing.
            case 1:
                DeskModelWrapper deskModelWrapper = (DeskModelWrapper) obj;
                if (deskModelWrapper.getData() != null) {
                    CommunityTopicEntity communityTopicEntity = (CommunityTopicEntity) deskModelWrapper.getData();
                    // The listener's owner must be an AddEditTopicActivity. F is set and K takes
                    // the topic's category id, in that order, before B receives the topic.
                    ActionDialogClickListener actionDialogClickListener = (ActionDialogClickListener) this.target;
                    ((AddEditTopicActivity) actionDialogClickListener.owner).F = true;
                    ((AddEditTopicActivity) actionDialogClickListener.owner).K = communityTopicEntity.getCategoryId();
                    ((AddEditTopicActivity) actionDialogClickListener.owner).B(communityTopicEntity);
                    return;
                }
                return;
            // Case 2 handles the result of a draft delete.
            case 2:
                DeskModelWrapper deskModelWrapper2 = (DeskModelWrapper) obj;
                // Only data equal to Boolean true goes on. Null or false data returns at once, and
                // data of any other type fails the cast.
                if (deskModelWrapper2.getData() == null || !((Boolean) deskModelWrapper2.getData()).booleanValue()) {
                    return;
                }
                DeleteClickListener deleteClickListener = (DeleteClickListener) this.target;
                // When F is set and the deleted draft's payload equals String.valueOf(B) on the
                // activity, the activity restarts itself with its own intent. Example: B holding
                // 42 matches payload "42" but not "42 ".
                if (((AddEditTopicActivity) deleteClickListener.owner).F && ((String) deleteClickListener.payload).equals(String.valueOf(((AddEditTopicActivity) deleteClickListener.owner).B))) {
                    // Zero transitions are requested around both finish and startActivity. The
                    // flag bit is added to the reused intent before it starts again.
                    Intent intent = ((AddEditTopicActivity) deleteClickListener.owner).getIntent();
                    ((AddEditTopicActivity) deleteClickListener.owner).overridePendingTransition(0, 0);
                    intent.addFlags(65536);
                    ((AddEditTopicActivity) deleteClickListener.owner).finish();
                    ((AddEditTopicActivity) deleteClickListener.owner).overridePendingTransition(0, 0);
                    ((AddEditTopicActivity) deleteClickListener.owner).startActivity(intent);
                }
                // The removal runs whether or not the activity restarted. index must lie within
                // the adapter's topics list, or remove throws IndexOutOfBoundsException.
                TopicDraftsListAdapter topicDraftsListAdapter = (TopicDraftsListAdapter) ((AddEditTopicActivity) deleteClickListener.owner).s.getAdapter();
                topicDraftsListAdapter.topics.remove(deleteClickListener.index);
                // notifyItemRemoved follows the list removal, so the list is told about just that
                // one position rather than reloading every row.
                topicDraftsListAdapter.notifyItemRemoved(deleteClickListener.index);
                // The Handler uses the calling thread's Looper, which for a LiveData observer is
                // the main thread. A ChatDatabaseTask built from code 12, this observer and the
                // adapter runs there about 200 ms after the removal notification.
                new Handler().postDelayed(new ChatDatabaseTask(12, this, topicDraftsListAdapter), 200L);
                AddEditTopicActivity addEditTopicActivity = (AddEditTopicActivity) deleteClickListener.owner;
                // t drops by one per confirmed delete, and s is hidden once t reaches zero or
                // below. Example: t = 1 becomes 0 and s goes GONE, while t = 3 becomes 2 and s
                // stays visible. The options menu is invalidated in every case.
                int remaining = addEditTopicActivity.t - 1;
                addEditTopicActivity.t = remaining;
                if (remaining <= 0) {
                    ((AddEditTopicActivity) deleteClickListener.owner).s.setVisibility(View.GONE);
                }
                ((AddEditTopicActivity) deleteClickListener.owner).supportInvalidateOptionsMenu();
                return;
            // Case 3 ignores the emitted value, so any emission, including null, calls F on the
            // target AddEditTopicActivity.
            case 3:
                AddEditTopicActivity addEditTopicActivity2 = (AddEditTopicActivity) this.target;
                int staticValue = AddEditTopicActivity.T;
                addEditTopicActivity2.F();
                return;
            // Case 4 builds the ticket form from a wrapper holding the department's TicketSection
            // list.
            case 4:
                DeskModelWrapper deskModelWrapper3 = (DeskModelWrapper) obj;
                // The target is the case 5 observer created for this department. Its own target
                // carries the activity and the department id.
                DepartmentProductsObserver productsObserver = (DepartmentProductsObserver) ((ResultObserver) this.target).target;
                // On failure, s and o are hidden and the exception goes to handleError with false.
                // L stays unset, so a later successful emission can still build the form.
                if (deskModelWrapper3.getException() != null) {
                    productsObserver.activity.s.setVisibility(View.GONE);
                    productsObserver.activity.handleError(deskModelWrapper3.getException(), false);
                    productsObserver.activity.o.setVisibility(View.GONE);
                } else {
                    // L limits the build to once per activity. Every products emission creates a
                    // new form LiveData with its own case 4 observer, and any emission after the
                    // first successful build returns here without touching the views.
                    if (productsObserver.activity.L) {
                        return;
                    }
                    productsObserver.activity.L = true;
                    // prefillFields is the department's entry in K.optionalFieldLists. When there
                    // is none, the validation block is skipped and the form is built from the
                    // sections alone.
                    List prefillFields = (List) productsObserver.activity.K.optionalFieldLists.get(productsObserver.departmentId);
                    if (productsObserver.activity.K.optionalFieldLists.get(productsObserver.departmentId) != null) {
                        // check the pre-filled values against the field types; problems are only logged
                        TicketManager ticketManager = productsObserver.activity.K;
                        ArrayList sections = (ArrayList) deskModelWrapper3.getData();
                        String departmentId = productsObserver.departmentId;
                        ArrayList matchedPrefillFields = new ArrayList();
                        Iterator it = sections.iterator();
                        while (it.hasNext()) {
                            for (TicketField ticketField : ((TicketSection) it.next()).getFields()) {
                                // Pre-fill entries for the contact lookup are keyed "contactName".
                                // A field whose api name is contactId, in any letter case, is
                                // therefore looked up under that name.
                                String prefillName = "contactId".equalsIgnoreCase(ticketField.getApiName()) ? "contactName" : ticketField.getApiName();
                                int prefillIndex = 0;
                                // Linear search for the first pre-fill entry whose api name equals
                                // prefillName exactly, case included; -1 marks no match. Example:
                                // entries [subject, contactName] with field contactId give index
                                // 1, and a field "priority" gives -1. When two entries share a
                                // name, only the first is checked and kept.
                                while (true) {
                                    if (prefillIndex >= prefillFields.size()) {
                                        prefillIndex = -1;
                                        break;
                                    } else if (((PreFillTicketField) prefillFields.get(prefillIndex)).getFieldApiName().equals(prefillName)) {
                                        break;
                                    } else {
                                        prefillIndex++;
                                    }
                                }
                                // Type names are compared ignoring case, so "Date" and "date" take
                                // the same branch. A type matching no branch is kept unchecked,
                                // and every failed check only writes to the SDK logger.
                                if (prefillIndex != -1) {
                                    PreFillTicketField preFillTicketField = (PreFillTicketField) prefillFields.get(prefillIndex);
                                    String type = ticketField.getType();
                                    List allowedValues = ticketField.getAllowedValues();
                                    Object fieldValue = preFillTicketField.getFieldValue();
                                    // text that passed its format check is also checked against the maximum length
                                    String checkedText = null;
                                    // Lookup values are only logged as not pre-fillable, and the
                                    // entry still reaches the add below.
                                    if ("lookup".equalsIgnoreCase(type)) {
                                        ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " field is " + type + " and cannot be pre filled.");
                                    } else if ("date".equalsIgnoreCase(type)) {
                                        if (fieldValue instanceof String) {
                                            // A new SimpleDateFormat is made for each field. The
                                            // parse only tests the day-month-year pattern and its
                                            // result is discarded, and a non-String value logs the
                                            // same message.
                                            DateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                            try {
                                                simpleDateFormat.parse((String) fieldValue);
                                            } catch (ParseException e) {
                                                // an unparsable date is still pre-filled
                                                ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " field is Date. The given value is invalid date format.");
                                            }
                                        } else {
                                            ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " field is Date. The given value is invalid date format.");
                                        }
                                    } else if ("datetime".equalsIgnoreCase(type)) {
                                        if (fieldValue instanceof String) {
                                            // Datetime values are tested against day-month-year
                                            // followed by hour, minute and an am/pm marker. As
                                            // with dates, failure is only logged.
                                            DateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MM-yyyy HH:mm a");
                                            try {
                                                simpleDateFormat2.parse((String) fieldValue);
                                            } catch (ParseException e2) {
                                                // an unparsable date time is still pre-filled
                                                ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " field is Date time. The given value is invalid date time format.");
                                            }
                                        } else {
                                            ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " field is Date time. The given value is invalid date time format.");
                                        }
                                    } else if ("multiselect".equalsIgnoreCase(type)) {
                                        if (fieldValue instanceof List) {
                                            // Each element of the given list must be among the
                                            // allowed values, so an empty list passes. Example:
                                            // allowed [A, B, C] passes [A, C] but logs for [A, D].
                                            // A single String instead of a List takes the
                                            // invalid-value message.
                                            if (!allowedValues.containsAll((List) fieldValue)) {
                                                ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " field is Multi select. The given value contains not allowed values.");
                                            }
                                        } else {
                                            ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " field is Multi select. And the value should be List of allowed values. The given value is invalid.");
                                        }
                                    } else if ("picklist".equalsIgnoreCase(type)) {
                                        // A picklist value must be one String contained in the
                                        // allowed values. A List given for a picklist logs as
                                        // invalid.
                                        if (fieldValue instanceof String) {
                                            if (!allowedValues.contains(fieldValue)) {
                                                ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " fields is PickList. The given value is not present in allowed values.");
                                            }
                                        } else {
                                            ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " field is PickList. The given value is invalid.");
                                        }
                                    } else if ("boolean".equalsIgnoreCase(type)) {
                                        // Only a Boolean object passes, so the string "true" logs
                                        // as invalid.
                                        if (!(fieldValue instanceof Boolean)) {
                                            ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " field is Boolean. The given value is invalid.");
                                        }
                                    } else if ("email".equalsIgnoreCase(type)) {
                                        // Only values that pass their format check are stored in
                                        // checkedText, and only those take part in the length
                                        // check at the end.
                                        if ((fieldValue instanceof String) && Patterns.EMAIL_ADDRESS.matcher((String) fieldValue).matches()) {
                                            checkedText = (String) fieldValue;
                                        } else {
                                            ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " field is Email. The given value is invalid.");
                                        }
                                    } else if ("currency".equalsIgnoreCase(type) || "decimal".equalsIgnoreCase(type)) {
                                        if (fieldValue instanceof String) {
                                            ticketField.getMaxLength();
                                            // Accepts digits, optionally followed by a point and
                                            // one to getDecimalPlaces() digits. Example with 2
                                            // decimal places: "12.5" and "12.34" pass, while
                                            // "12.345", ".5" and "-3" fail.
                                            if (((String) fieldValue).matches("^\\d+(\\.\\d{1," + ticketField.getDecimalPlaces() + "})?$")) {
                                                checkedText = (String) fieldValue;
                                            }
                                        }
                                        if (checkedText == null) {
                                            ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " field is " + type + ". The given value is invalid.");
                                        }
                                    } else if ("phone".equalsIgnoreCase(type)) {
                                        // Phone and URL values are matched whole against the
                                        // platform's Patterns expressions. A String that fails, or
                                        // a non-String, logs.
                                        if ((fieldValue instanceof String) && Patterns.PHONE.matcher((String) fieldValue).matches()) {
                                            checkedText = (String) fieldValue;
                                        } else {
                                            ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " field is Phone. The given value is invalid.");
                                        }
                                    } else if ("percent".equalsIgnoreCase(type)) {
                                        // Accepts digits with an optional fraction and an optional
                                        // trailing percent sign. "12.5%" and "40" pass, while
                                        // "%40" and "12.%" fail.
                                        if ((fieldValue instanceof String) && ((String) fieldValue).matches("^\\d+(\\.\\d+)?(%)?$")) {
                                            checkedText = (String) fieldValue;
                                        } else {
                                            ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " field is " + type + ". The given value is invalid.");
                                        }
                                    } else if ("url".equalsIgnoreCase(type)) {
                                        if ((fieldValue instanceof String) && Patterns.WEB_URL.matcher((String) fieldValue).matches()) {
                                            checkedText = (String) fieldValue;
                                        } else {
                                            ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " field is URL. The given value is invalid.");
                                        }
                                    } else if ("number".equalsIgnoreCase(type)) {
                                        // Digits only, so a sign, point or space makes the value
                                        // invalid. "120" passes, while "-120" and "1 20" fail.
                                        if ((fieldValue instanceof String) && TextUtils.isDigitsOnly((String) fieldValue)) {
                                            checkedText = (String) fieldValue;
                                        } else {
                                            ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " field is Number. The given value is invalid.");
                                        }
                                    } else if ("text".equalsIgnoreCase(type) || "textarea".equalsIgnoreCase(type)) {
                                        // Text and textarea accept any String, and only the length
                                        // check below applies to them.
                                        if (fieldValue instanceof String) {
                                            checkedText = (String) fieldValue;
                                        } else {
                                            ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " field is " + type + ". The given value is invalid.");
                                        }
                                    }
                                    // Example: a max length of 10 with an 11-character value logs
                                    // the maximum-length message, and the value is still kept.
                                    if (checkedText != null && checkedText.length() > ticketField.getMaxLength()) {
                                        ZohoDeskPortalSDK.Logger.checkAndLogMessage(ticketField.getApiName() + " field is " + ticketField.getType() + ". The given value exceeds the Maximum length.");
                                    }
                                    // Every entry that matched a form field is kept, whatever the
                                    // checks logged.
                                    matchedPrefillFields.add(prefillFields.get(prefillIndex));
                                }
                            }
                        }
                        // The department's list is replaced by the matched entries only. Pre-fill
                        // entries that name no field on this form are dropped, and the order now
                        // follows the form's fields rather than the original list.
                        ticketManager.optionalFieldLists.put(departmentId, matchedPrefillFields);
                    }
                    // build the form views for the department's ticket sections
                    AddEditTicketActivity ticketActivity = productsObserver.activity;
                    ArrayList formSections = (ArrayList) deskModelWrapper3.getData();
                    String formDepartmentId = productsObserver.departmentId;
                    ticketActivity.H = new ArrayList<>();
                    HashMap fieldValues = ticketActivity.I;
                    fieldValues.clear();
                    ArrayList defaultFields = ticketActivity.i;
                    // Signed-in users get the name list j instead of i, and their email and name
                    // are entered up front. A shown email or contactId field later overwrites
                    // these entries, because the keys equal the api names.
                    if (ticketActivity.x.isUserSignedIn()) {
                        defaultFields = ticketActivity.j;
                        fieldValues.put("email", new LabeledView("Email", null, ticketActivity.x.getCurrentUserEmailID()));
                        fieldValues.put("contactId", new LabeledView("LookUp", null, ticketActivity.x.getCurrentUserName()));
                    }
                    // Unmodifiable view of the chosen list, used only for contains checks below.
                    List defaultFieldNames = Collections.unmodifiableList(defaultFields);
                    ticketActivity.p.setVisibility(View.VISIBLE);
                    fieldValues.put("departmentId", new LabeledView("departmentId", null, formDepartmentId));
                    Iterator sectionIterator = formSections.iterator();
                    while (sectionIterator.hasNext()) {
                        TicketSection section = (TicketSection) sectionIterator.next();
                        // Sections with an empty or null name get no heading. A named heading is
                        // tagged as a section view and carries the same section-name tag that
                        // every field view of the section receives below.
                        if (!TextUtils.isEmpty(section.getSectionName())) {
                            TextView sectionView = ChatMessageHandler.createLabelView(ticketActivity, section.getSectionName(), false, ticketActivity.t);
                            sectionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ticketActivity.getResources().getDimension(R.dimen.text_size_medium));
                            sectionView.setTag(R.id.ticket_field_is_section_view, Boolean.TRUE);
                            sectionView.setTag(R.id.ticket_field_section_name, section.getSectionName());
                            ticketActivity.N();
                            ticketActivity.p.addView(sectionView);
                        }
                        ArrayList<TicketField> fields = section.getFields();
                        // Fields are visited in the section's list order. J maps every field's api
                        // name to its TicketField, including hidden and read-only fields.
                        for (int fieldIndex = 0; fieldIndex < fields.size(); fieldIndex++) {
                            TicketField field = fields.get(fieldIndex);
                            ticketActivity.J.put(field.getApiName(), field);
                            String fieldId = field.getId();
                            String apiName = field.getApiName();
                            // A field counts as listed when it is custom or its api name is in the
                            // default-name list chosen above.
                            boolean isListed = field.isCustomField() || defaultFieldNames.contains(apiName);
                            boolean readOnly = field.isReadOnly();
                            boolean mandatory = field.isMandatory();
                            String displayLabel = field.getDisplayLabel();
                            String type = field.getType();
                            LabeledView fieldEntry = new LabeledView(type, null, null);
                            // && binds tighter than ||. A field is shown either because the user
                            // is signed out and it is contactId, or because it has a non-empty api
                            // name, is listed and is not exactly "departmentId". Example: signed
                            // out, an unlisted contactId is shown; signed in, the same field is
                            // shown only if j lists it.
                            boolean showField = !ticketActivity.x.isUserSignedIn() && "contactId".equalsIgnoreCase(apiName)
                                    || !TextUtils.isEmpty(apiName) && isListed && !apiName.equals("departmentId");
                            // The department field's place in the order is taken by q, tagged with
                            // this section's name. This match ignores case, while showField
                            // excludes only the exact name.
                            if ("departmentId".equalsIgnoreCase(apiName)) {
                                ticketActivity.q.setTag(R.id.ticket_field_section_name, section.getSectionName());
                                ticketActivity.p.addView(ticketActivity.q);
                            }
                            // a field left out of the department's list stays hidden unless it is required and has no pre-filled value
                            boolean hidden;
                            // Example: requiredFieldLists maps the department to [subject, email].
                            // A non-mandatory "phone" field is hidden and goes to H. A mandatory
                            // "priority" field is hidden when y returns anything but -1, and is
                            // shown with a log message when y returns -1. A department with no
                            // entry in requiredFieldLists keeps every shown field visible.
                            if (showField) {
                                String prefillName = "contactId".equalsIgnoreCase(apiName) ? "contactName" : field.getApiName();
                                // Email counts as required by its api name alone, whatever its
                                // mandatory flag.
                                boolean required = mandatory || "email".equalsIgnoreCase(field.getApiName());
                                String label = field.getDisplayLabel();
                                HashMap visibleFieldLists = ticketActivity.K.requiredFieldLists;
                                if (visibleFieldLists.containsKey(formDepartmentId) && !((List) visibleFieldLists.get(formDepartmentId)).contains(prefillName)) {
                                    if (!required || ticketActivity.y(formDepartmentId, prefillName) != -1) {
                                        hidden = true;
                                    } else {
                                        ZohoDeskPortalSDK.Logger.checkAndLogMessage("'" + label
                                                + "' Field will be shown. Because it is a mandatory field and the value is also not set.");
                                        hidden = false;
                                    }
                                } else {
                                    hidden = false;
                                }
                            } else {
                                hidden = false;
                            }
                            // Only fields that passed showField can be hidden. H holds them for
                            // the pre-fill step after the loop.
                            if (showField && hidden) {
                                ticketActivity.H.add(field);
                            }
                            // Shown read-only fields get no view and no entry in I, and hidden
                            // fields get their entry later. Only editable, visible fields reach
                            // the builders below.
                            if (showField && !hidden && !readOnly) {
                                if (apiName.equals("productId")) {
                                    // Options are an empty first entry followed by every product
                                    // name in D, in order.
                                    ArrayList productNames = new ArrayList<>();
                                    productNames.add("");
                                    for (int productIndex = 0; productIndex < ticketActivity.D.size(); productIndex++) {
                                        productNames.add(((Product) ticketActivity.D.get(productIndex)).getProductName());
                                    }
                                    LinearLayout productLayout = ChatMessageHandler.createPickListField(ticketActivity, productNames, readOnly, mandatory, displayLabel,
                                            ticketActivity.t, true);
                                    if (productNames.size() > 1) {
                                        fieldEntry.view = productLayout;
                                        fieldEntry.text = (String) productNames.get(0);
                                        productLayout.setVisibility(View.VISIBLE);
                                        productLayout.setTag(fieldId);
                                        productLayout.setTag(R.id.ticket_field_name, apiName);
                                        productLayout.setTag(R.id.ticket_field_section_name, section.getSectionName());
                                        ViewGroup container = ticketActivity.p;
                                        ticketActivity.F(productLayout, field);
                                        container.addView(productLayout);
                                    }
                                } else if ("Picklist".equalsIgnoreCase(type)) {
                                    LinearLayout pickListLayout = ChatMessageHandler.createPickListField(ticketActivity, field.getAllowedValues(), readOnly,
                                            mandatory, displayLabel, ticketActivity.t, false);
                                    ticketActivity.F(pickListLayout, field);
                                    pickListLayout.setTag(R.id.ticket_field_section_name, section.getSectionName());
                                    fieldEntry.view = pickListLayout;
                                    fieldEntry.text = field.getDefaultValue();
                                    ticketActivity.p.addView(pickListLayout);
                                } else if ("Multiselect".equalsIgnoreCase(type)) {
                                    List allowedValues = field.getAllowedValues();
                                    String defaultValue = field.getDefaultValue();
                                    int mandatoryColor = ticketActivity.t;
                                    int fieldMargin = (int) ticketActivity.getResources().getDimension(R.dimen.desk_ticket_field_margin);
                                    int fieldPadding = (int) ticketActivity.getResources().getDimension(R.dimen.desk_ticket_field_padding);
                                    LinearLayout multiSelectLayout = new LinearLayout(ticketActivity);
                                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full
                                    // width and content height. Orientation 1 stacks the children
                                    // vertically.
                                    multiSelectLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                                    multiSelectLayout.setOrientation(1);
                                    multiSelectLayout.setPadding(0, fieldMargin, 0, fieldMargin);
                                    TextView labelView = ChatMessageHandler.createLabelView(ticketActivity, displayLabel, mandatory, mandatoryColor);
                                    labelView.setPadding(fieldPadding, labelView.getPaddingTop(), labelView.getPaddingRight(),
                                            labelView.getPaddingBottom());
                                    multiSelectLayout.addView(labelView);
                                    // The spinner's items come from an ArrayAdapter filled with
                                    // the allowed values, together with a MultiDelegate built from
                                    // code 2, the activity and the spinner.
                                    MultiSpinner multiSpinner = new MultiSpinner(ticketActivity, displayLabel);
                                    multiSpinner.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                                    ArrayAdapter adapter = new ArrayAdapter<>(ticketActivity,
                                            R.layout.layout_label_text_spinner_dropdown_item);
                                    adapter.addAll(allowedValues);
                                    multiSpinner.setItems(adapter, new MultiDelegate(2, ticketActivity, multiSpinner));
                                    multiSpinner.setPadding(fieldPadding, fieldMargin, 0, fieldMargin);
                                    if (!TextUtils.isEmpty(defaultValue)) {
                                        // Only values equal to the default are preselected.
                                        // Example: allowed [Red, Green, Blue] with default "Green"
                                        // gives [false, true, false], and a default matching
                                        // nothing selects nothing. An empty or null default skips
                                        // selection.
                                        boolean[] selection = new boolean[allowedValues.size()];
                                        for (int valueIndex = 0; valueIndex < allowedValues.size(); valueIndex++) {
                                            selection[valueIndex] = ((String) allowedValues.get(valueIndex)).equals(defaultValue);
                                        }
                                        multiSpinner.setSelected(selection);
                                    }
                                    multiSelectLayout.addView(multiSpinner);
                                    View divider = new View(ticketActivity);
                                    divider.setLayoutParams(new LinearLayout.LayoutParams(-1,
                                            ZohoDeskCommonUtil.dpToPx(ticketActivity, 1)));
                                    divider.setBackgroundColor(ticketActivity.obtainStyledAttributes(new TypedValue().data,
                                            new int[]{R.attr.colorControlNormal}).getColor(0, 0));
                                    multiSelectLayout.addView(divider);
                                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                                    params.setMargins(0, ZohoDeskCommonUtil.dpToPx(ticketActivity, 8), 0, 0);
                                    // The error line starts GONE with a localised message naming
                                    // the field label. Its id lets it be found within the layout.
                                    TextView errorView = new TextView(ticketActivity);
                                    errorView.setLayoutParams(params);
                                    errorView.setId(R.id.multiselect_error);
                                    errorView.setVisibility(View.GONE);
                                    errorView.setText(DeskCommonUtil.getInstance()
                                            .getLocalisedString(ticketActivity,
                                            R.string.DeskPortal_Errormsg_custom_filed_empty, displayLabel));
                                    errorView.setTextColor(DeskCommonUtil.getThemeColor(ticketActivity, R.attr.colorError,
                                            R.color.desk_widget_labelled_spinner_error));
                                    errorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                                    multiSelectLayout.addView(errorView);
                                    if (readOnly) {
                                        multiSpinner.setEnabled(false);
                                    }
                                    // The untagged setTag stores the field id, and the keyed tags
                                    // store the mandatory flag, api name and section name. The
                                    // other builders tag their outer views the same way.
                                    multiSelectLayout.setTag(R.id.ticket_field_is_mandatory, Boolean.valueOf(mandatory));
                                    multiSelectLayout.setTag(fieldId);
                                    multiSelectLayout.setTag(R.id.ticket_field_name, apiName);
                                    multiSelectLayout.setTag(R.id.ticket_field_section_name, section.getSectionName());
                                    ((MultiSpinner) multiSelectLayout.getChildAt(1))
                                            .addTextChangedListener(new g0_2(2, ticketActivity, multiSelectLayout));
                                    fieldEntry.view = multiSelectLayout;
                                    fieldEntry.text = field.getDefaultValue();
                                    ticketActivity.p.addView(multiSelectLayout);
                                } else if (!"Boolean".equalsIgnoreCase(type)) {
                                    // A field whose api name is description, in any case, gets the
                                    // inflated rich text editor instead of a text input, whatever
                                    // its type.
                                    if ("description".equalsIgnoreCase(field.getApiName())) {
                                        LinearLayout descriptionView = (LinearLayout) ticketActivity.getLayoutInflater()
                                                .inflate(R.layout.layout_add_edit_ticket_description, null);
                                        descriptionView.setFocusable(true);
                                        descriptionView.setFocusableInTouchMode(true);
                                        if (readOnly) {
                                            descriptionView.setEnabled(false);
                                        }
                                        descriptionView.setTag(R.id.ticket_field_is_mandatory, Boolean.valueOf(mandatory));
                                        descriptionView.setTag(fieldId);
                                        descriptionView.setTag(R.id.ticket_field_name, apiName);
                                        descriptionView.setTag(R.id.ticket_field_section_name, section.getSectionName());
                                        ZDRichTextEditor editor = (ZDRichTextEditor) descriptionView.findViewById(R.id.description_area);
                                        // The editor is editable unless the field is read-only. It
                                        // uses the small text size, shows the label as hint and
                                        // follows the common clipboard-disable setting.
                                        editor.setEditable(!readOnly);
                                        editor.setTextSizeSmall(true);
                                        editor.setHint(field.getDisplayLabel());
                                        editor.setClipboardDisabled(DeskCommonUtil.getInstance()
                                                .isClipboardDisabled());
                                        editor.setOnPagefinishedListener(new EditorPageListener(ticketActivity, 28));
                                        DeskCommonUtil.getInstance().setWebViewProps(ticketActivity, editor);
                                        editor.setOnEditListener(new DescriptionEditListener(ticketActivity));
                                        editor.a("");
                                        fieldEntry.view = descriptionView;
                                        fieldEntry.text = field.getDefaultValue();
                                        ticketActivity.p.addView(descriptionView);
                                    } else {
                                        // Every other non-boolean type becomes a TextInputLayout
                                        // wrapping an AppCompatEditText. Its input type, listeners
                                        // and surrounding views are chosen by type below.
                                        int maxLength = field.getMaxLength();
                                        int mandatoryColor = ticketActivity.t;
                                        int highlightAppearance = ticketActivity.v;
                                        boolean isTextArea = "Textarea".equalsIgnoreCase(field.getType());
                                        int fieldMargin = (int) ticketActivity.getResources()
                                                .getDimension(R.dimen.desk_ticket_field_margin);
                                        // Textarea fields use the description height as a minimum
                                        // and wrap their content, so they grow with the text.
                                        // Other fields get the fixed field height.
                                        int fieldHeight = (int) ticketActivity.getResources()
                                                .getDimension(isTextArea
                                                ? R.dimen.desk_ticket_field_desc_height
                                                : R.dimen.desk_ticket_field_height);
                                        TextInputLayout inputLayout = new TextInputLayout(ticketActivity, null);
                                        int layoutHeight;
                                        if (!isTextArea) {
                                            layoutHeight = fieldHeight;
                                        } else {
                                            layoutHeight = -2;
                                        }
                                        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-1, layoutHeight);
                                        params.setMargins(0, fieldMargin, 0, fieldMargin);
                                        inputLayout.setFocusable(true);
                                        inputLayout.setMinimumHeight(fieldHeight);
                                        inputLayout.setFocusableInTouchMode(true);
                                        inputLayout.setHintTextAppearance(R.style.DeskTextInputLayout_Hint);
                                        inputLayout.setErrorTextAppearance(highlightAppearance);
                                        AppCompatEditText text = new AppCompatEditText(ticketActivity, null);
                                        // Mandatory fields show their hint in appearance v and
                                        // colour t, the same colour passed to the label views of
                                        // mandatory fields.
                                        if (mandatory) {
                                            inputLayout.setHintTextAppearance(highlightAppearance);
                                            text.setHintTextColor(mandatoryColor);
                                        }
                                        text.setLayoutParams(params);
                                        text.setGravity(Gravity.CENTER_VERTICAL);
                                        text.setPadding(ZohoDeskCommonUtil.dpToPx(ticketActivity, 5), fieldMargin, fieldMargin, fieldMargin);
                                        text.setFocusableInTouchMode(true);
                                        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                                        // A max length of 0 adds no filter; otherwise input stops
                                        // at the limit. Example: with 50, a 51st character is
                                        // rejected.
                                        if (maxLength != 0) {
                                            text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                                        }
                                        text.setHint(displayLabel);
                                        inputLayout.addView(text);
                                        if (readOnly) {
                                            inputLayout.setEnabled(false);
                                        }
                                        inputLayout.setTag(R.id.ticket_field_is_mandatory, Boolean.valueOf(mandatory));
                                        inputLayout.getEditText().setTextDirection(5);
                                        inputLayout.setTextDirection(5);
                                        EditText editText = inputLayout.getEditText();
                                        // The field named email is made mandatory on the
                                        // TicketField itself, so later reads of isMandatory return
                                        // true even if the field arrived as optional.
                                        if ("email".equalsIgnoreCase(field.getApiName())) {
                                            editText.setInputType(32);
                                            field.setMandatory(true);
                                        } else if (field.getType().equalsIgnoreCase("Email")) {
                                            editText.setInputType(32);
                                            field.setMandatory(field.isMandatory());
                                        } else {
                                            int inputType;
                                            // Phone and Number share one input type, and Decimal,
                                            // Currency and Percent share a second. Textarea gets a
                                            // third together with an IME option, and all remaining
                                            // types get a fourth.
                                            if (!field.getType().equalsIgnoreCase("Phone")
                                                    && !field.getType().equalsIgnoreCase("Number")) {
                                                if (!field.getType().equalsIgnoreCase("Decimal")
                                                        && !field.getType().equalsIgnoreCase("Currency")
                                                        && !field.getType().equalsIgnoreCase("Percent")) {
                                                    if ("Textarea".equalsIgnoreCase(field.getType())) {
                                                        editText.setImeOptions(1);
                                                        inputType = 131073;
                                                    } else {
                                                        inputType = 163840;
                                                    }
                                                } else {
                                                    inputType = 8194;
                                                }
                                            } else {
                                                inputType = 2;
                                            }
                                            editText.setInputType(inputType);
                                        }
                                        inputLayout.setTag(fieldId);
                                        inputLayout.setTag(R.id.ticket_field_name, apiName);
                                        inputLayout.setTag(R.id.ticket_field_section_name, section.getSectionName());
                                        // Every text field gets a FieldFocusValidator holding the
                                        // layout, edit text, label and field.
                                        editText.setOnFocusChangeListener(new FieldFocusValidator(ticketActivity, inputLayout, editText,
                                                displayLabel, field));
                                        // Datetime fields go to E with no quick-pick view and get
                                        // no FieldTextWatcher, unlike the default branch.
                                        if ("datetime".equalsIgnoreCase(type)) {
                                            ticketActivity.E(editText, ticketActivity, field.getApiName(), field.getType(), null,
                                                    inputLayout);
                                            ticketActivity.p.addView(inputLayout);
                                        } else if ("date".equalsIgnoreCase(type)) {
                                            // The inflated view must hold radioGroup1 and
                                            // radioGroup2, each with at least four RadioButton
                                            // children. Otherwise the casts and getChildAt calls
                                            // below fail.
                                            View nearestDatesView = ticketActivity.getLayoutInflater()
                                                    .inflate(R.layout.layout_date_field_nearest_dates, null);
                                            nearestDatesView.setTag(field.getId());
                                            nearestDatesView.setTag(R.id.ticket_field_name, field.getApiName());
                                            DateFormat dayFormat = new SimpleDateFormat("dd EEE");
                                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                            RadioGroup firstRow = (RadioGroup) nearestDatesView.findViewById(R.id.radioGroup1);
                                            RadioGroup secondRow = (RadioGroup) nearestDatesView.findViewById(R.id.radioGroup2);
                                            // the next eight days, four per row
                                            for (int dayOffset = 0; dayOffset < 8; dayOffset++) {
                                                // Each pass makes a calendar for today plus
                                                // dayOffset, so the buttons show today through seven
                                                // days ahead as day number and short weekday.
                                                // Offsets 0 to 3 fill the first group's buttons 0 to
                                                // 3, and offsets 4 to 7 fill the second group's via
                                                // dayOffset - 4.
                                                Calendar calendar = new GregorianCalendar();
                                                calendar.add(Calendar.DATE, dayOffset);
                                                String dayText = dayFormat.format(calendar.getTime());
                                                if (dayOffset < 4) {
                                                    ((RadioButton) firstRow.getChildAt(dayOffset)).setText(dayText);
                                                    if (readOnly) {
                                                        ((RadioButton) firstRow.getChildAt(dayOffset)).setEnabled(false);
                                                    }
                                                } else {
                                                    ((RadioButton) secondRow.getChildAt(dayOffset - 4)).setText(dayText);
                                                    if (readOnly) {
                                                        ((RadioButton) secondRow.getChildAt(dayOffset - 4)).setEnabled(false);
                                                    }
                                                }
                                            }
                                            // Each row's listener gets the other row and its own
                                            // index, 0 for the first row and 1 for the second,
                                            // along with the dd-MM-yyyy format and the edit text.
                                            firstRow.setOnCheckedChangeListener(new DateOptionListener(nearestDatesView,
                                                    dateFormat, editText, secondRow, 0));
                                            secondRow.setOnCheckedChangeListener(new DateOptionListener(nearestDatesView, dateFormat, editText,
                                                    firstRow, 1));
                                            if (readOnly) {
                                                firstRow.setEnabled(false);
                                                secondRow.setEnabled(false);
                                            }
                                            LinearLayout dateParent = (LinearLayout) ticketActivity.getLayoutInflater()
                                                    .inflate(R.layout.layout_date_field_nearest_view_parent,
                                                    null);
                                            dateParent.addView(inputLayout);
                                            dateParent.addView(nearestDatesView);
                                            dateParent.setTag(field.getId());
                                            dateParent.setTag(R.id.ticket_field_name, field.getApiName());
                                            dateParent.setTag(R.id.ticket_field_section_name,
                                                    section.getSectionName());
                                            dateParent.setTag(R.id.ticket_field_is_mandatory,
                                                    Boolean.valueOf(mandatory));
                                            ticketActivity.p.addView(dateParent);
                                            ticketActivity.E(editText, ticketActivity, field.getApiName(), field.getType(), nearestDatesView,
                                                    inputLayout);
                                        } else {
                                            // Every remaining text type is added directly and gets
                                            // a FieldTextWatcher. The date and datetime branches
                                            // above get none.
                                            ticketActivity.p.addView(inputLayout);
                                            inputLayout.getEditText()
                                                    .addTextChangedListener(new FieldTextWatcher(ticketActivity, inputLayout, field));
                                        }
                                        fieldEntry.view = inputLayout;
                                        fieldEntry.text = field.getDefaultValue();
                                    }
                                } else {
                                    // Boolean.valueOf is true only for "true" in any letter case.
                                    // A null or any other default leaves the box unchecked.
                                    boolean booleanValue = Boolean.valueOf(field.getDefaultValue());
                                    int mandatoryColor = ticketActivity.t;
                                    int fieldMargin = (int) ticketActivity.getResources()
                                            .getDimension(R.dimen.desk_ticket_field_margin);
                                    LinearLayout checkBoxLayout = (LinearLayout) ticketActivity.getLayoutInflater()
                                            .inflate(R.layout.layout_ticket_field_check_box, null);
                                    AppCompatCheckBox box = (AppCompatCheckBox) checkBoxLayout.findViewById(R.id.cbox);
                                    if (mandatory) {
                                        box.setTextColor(mandatoryColor);
                                    }
                                    ((TextView) checkBoxLayout.findViewById(R.id.cbox_error))
                                            .setText(DeskCommonUtil.getInstance()
                                            .getLocalisedString(ticketActivity,
                                            R.string.DeskPortal_Errormsg_custom_filed_empty, displayLabel));
                                    box.setPadding(0, fieldMargin, 0, fieldMargin);
                                    box.setText(displayLabel);
                                    if (booleanValue) {
                                        box.setChecked(true);
                                    }
                                    if (readOnly) {
                                        box.setEnabled(false);
                                    }
                                    box.setTextDirection(5);
                                    checkBoxLayout.setTag(R.id.ticket_field_is_mandatory, Boolean.valueOf(mandatory));
                                    checkBoxLayout.setTag(fieldId);
                                    checkBoxLayout.setTag(R.id.ticket_field_name, apiName);
                                    checkBoxLayout.setTag(R.id.ticket_field_section_name, section.getSectionName());
                                    // The same checkbox is fetched again for the listener, which
                                    // receives the error line, the mandatory flag, the field and
                                    // the layout.
                                    CompoundButton button = (AppCompatCheckBox) checkBoxLayout.findViewById(R.id.cbox);
                                    TextView errorView = (TextView) checkBoxLayout.findViewById(R.id.cbox_error);
                                    button.setOnCheckedChangeListener(new CustomFieldCheckListener(ticketActivity, errorView, mandatory, field,
                                            checkBoxLayout));
                                    fieldEntry.view = checkBoxLayout;
                                    fieldEntry.text = field.getDefaultValue();
                                    ticketActivity.p.addView(checkBoxLayout);
                                }
                                // Entries are keyed by api name, so a later field with the same
                                // api name replaces an earlier one. Signed-in entries for email
                                // and contactId are likewise replaced when those fields are shown.
                                fieldValues.put(apiName, fieldEntry);
                            }
                        }
                    }
                    // hidden fields take their pre-filled values directly
                    ArrayList hiddenFields = ticketActivity.H;
                    // Runs only when some field ended up hidden. H is never null here, because it
                    // was assigned at the start of this build.
                    if (hiddenFields != null && !hiddenFields.isEmpty()) {
                        HashMap prefillLists = ticketActivity.K.optionalFieldLists;
                        if (prefillLists.containsKey(ticketActivity.y)) {
                            List prefillList = (List) prefillLists.get(ticketActivity.y);
                            for (TicketField field : (ArrayList<TicketField>) ticketActivity.H) {
                                // The result of y indexes the list read above, and -1 skips the
                                // field. The value passes through B with flags marking DateTime
                                // and Date fields, and the entry gets the type and value but no
                                // view.
                                int prefillPosition = ticketActivity.y(ticketActivity.y, field.getApiName());
                                if (prefillPosition != -1) {
                                    String value = ticketActivity.B(((PreFillTicketField) prefillList.get(prefillPosition)).getFieldValue(),
                                            "DateTime".equalsIgnoreCase(field.getType()),
                                            "Date".equalsIgnoreCase(field.getType()));
                                    fieldValues.put(field.getApiName(), new LabeledView(field.getType(), null, value));
                                }
                            }
                        }
                    }
                    // Once all views are in p, N and C run and s is hidden. If the department has
                    // pre-fill entries, K then receives them with false.
                    ticketActivity.N();
                    ticketActivity.C();
                    ticketActivity.s.setVisibility(View.GONE);
                    HashMap departmentPrefills = ticketActivity.K.optionalFieldLists;
                    if (departmentPrefills.containsKey(formDepartmentId)) {
                        ticketActivity.K((List) departmentPrefills.get(formDepartmentId), false);
                    }
                    // X is called statically with the activity. The options menu is then
                    // invalidated so it is rebuilt with the form in place.
                    AddEditTicketActivity.X(productsObserver.activity);
                    productsObserver.activity.supportInvalidateOptionsMenu();
                    return;
                }
                return;
            // Case 5 takes the department's product list, gets that department's form and chains
            // case 4 to build it.
            case 5:
                ArrayList<Product> products = (ArrayList) obj;
                ((DepartmentProductsObserver) this.target).activity.D.clear();
                // D is cleared first, so a null or empty list leaves it empty and the product
                // field is later left out.
                if (products != null && !products.isEmpty()) {
                    ((DepartmentProductsObserver) this.target).activity.D.addAll(products);
                }
                // The form source is the threadsByTicket map of w.e, keyed by department id. Only
                // a non-empty cached list counts as a hit.
                TicketRepository ticketRepository = ((DepartmentProductsObserver) this.target).activity.w.e;
                String requestedDepartmentId = ((DepartmentProductsObserver) this.target).departmentId;
                androidx.lifecycle.MutableLiveData formLiveData = new androidx.lifecycle.MutableLiveData();
                DeskModelWrapper deskModelWrapper4 = new DeskModelWrapper<>();
                // use the cached form when there is one, otherwise load it
                if (ticketRepository.threadsByTicket.get(requestedDepartmentId) != null && !((ArrayList) ticketRepository.threadsByTicket.get(requestedDepartmentId)).isEmpty()) {
                    // A cached form is set on the new LiveData before any observer exists.
                    // LiveData hands its current value to an observer once it becomes active, so
                    // the case 4 observer still receives it.
                    deskModelWrapper4.setData(ticketRepository.threadsByTicket.get(requestedDepartmentId));
                    formLiveData.setValue(deskModelWrapper4);
                } else {
                    // Otherwise the form is requested with the department id as the only
                    // parameter. TicketFormLoadCallback gets the LiveData, repository, wrapper and
                    // department id for the result.
                    HashMap params = StringUtils.hashMapOf("departmentId", requestedDepartmentId);
                    ZDPortalTicketsAPI.getTicketForm(new TicketFormLoadCallback(formLiveData, ticketRepository, deskModelWrapper4, requestedDepartmentId),
                            params);
                }
                // The activity is the lifecycle owner, so delivery stops once it is destroyed. The
                // new observer's target is this observer, which is how case 4 reaches the
                // DepartmentProductsObserver. Each products emission starts another load and
                // observer, and activity.L prevents repeat builds.
                formLiveData.observe(((DepartmentProductsObserver) this.target).activity, new ResultObserver(this, 4));
                return;
            // Case 6 shows a fetched ticket.
            case 6:
                TicketEntity ticketEntity = (TicketEntity) obj;
                // TicketDetailsActivity.p is called with the fetch-failed message id before the
                // null check, so it runs for both outcomes.
                TicketDetailsActivity.p((TicketDetailsActivity) this.target, R.string.DeskPortal_Errormsg_ticket_fetch_failed);
                // A null ticket goes to handleError with error code 106 and the text "Server
                // exception" instead of a fragment.
                if (ticketEntity != null) {
                    ((TextView) ((TicketDetailsActivity) this.target).findViewById(R.id.desk_title)).setText("#" + ticketEntity.getTicketNumber());
                    // The title reads "#" plus the ticket number, for example "#1042". A
                    // TicketDetailsFragment for the ticket is then placed in content_container
                    // through the transaction's g and i calls.
                    TicketDetailsFragment newInstance = TicketDetailsFragment.newInstance(ticketEntity);
                    FragmentManager supportFragmentManager = ((TicketDetailsActivity) this.target).getSupportFragmentManager();
                    androidx.fragment.app.a_2 transaction = android.support.v4.media.session.a_2.c(supportFragmentManager, supportFragmentManager);
                    transaction.g(R.id.content_container, newInstance, null);
                    transaction.i();
                    return;
                }
                ((TicketDetailsActivity) this.target).handleError(new ZDPortalException(106, "Server exception"));
                return;
            // Case 7 handles a reply thread, and a null wrapper or a wrapper without data is
            // ignored.
            case 7:
                DeskModelWrapper deskModelWrapper5 = (DeskModelWrapper) obj;
                if (deskModelWrapper5 == null || deskModelWrapper5.getData() == null) {
                    return;
                }
                TicketReplyActivity ticketReplyActivity = (TicketReplyActivity) this.target;
                // q receives the thread together with o's value for the activity. Only when the
                // thread is a draft are its attachments then passed to loadAttachment.
                ticketReplyActivity.q((TicketThreadEntity) deskModelWrapper5.getData(), TicketReplyActivity.o(ticketReplyActivity));
                if (((TicketThreadEntity) deskModelWrapper5.getData()).isDraft()) {
                    ((TicketReplyActivity) this.target).loadAttachment(((TicketThreadEntity) deskModelWrapper5.getData()).getAttachments());
                    return;
                }
                return;
            // Case 8 reports a feedback result and then always finishes the activity, whether the
            // result was an error, true or false.
            case 8:
                DeskModelWrapper deskModelWrapper6 = (DeskModelWrapper) obj;
                ZDPortalException exception = deskModelWrapper6.getException();
                Toast toast;
                if (deskModelWrapper6.getException() != null) {
                    // Error code 101 shows the localised no-internet message, and any other code
                    // shows the exception's own message.
                    if (101 == exception.getErrorCode()) {
                        toast = Toast.makeText((KBArticleFeedbackActivity) this.target, com.zoho.desk.asap.kb.R.string.DeskPortal_Error_message_noInternet, Toast.LENGTH_SHORT);
                    } else {
                        toast = Toast.makeText((KBArticleFeedbackActivity) this.target, exception.getErrorMsg(), Toast.LENGTH_SHORT);
                    }
                    toast.show();
                } else {
                    // Without an exception, only data equal to true shows the thank-you message;
                    // false finishes with no toast.
                    if (((Boolean) deskModelWrapper6.getData()).booleanValue()) {
                        toast = Toast.makeText((KBArticleFeedbackActivity) this.target, com.zoho.desk.asap.kb.R.string.DeskPortal_Helpcenter_feedback_thx_msg, Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
                ((KBArticleFeedbackActivity) this.target).finish();
                return;
            // Case 9 reacts to a selected page index, and a null index is ignored.
            case 9:
                Integer num = (Integer) obj;
                if (num != null) {
                    VideoCarouselFragment videoCarouselFragment = (VideoCarouselFragment) this.target;
                    // pause the playing video once another page is selected
                    if (videoCarouselFragment.index != num.intValue() && videoCarouselFragment.imageView.isPlaying()) {
                        // Example: this fragment has index 2 and page 3 is selected while its
                        // video plays, so playback pauses and the play icon is set. Selecting page
                        // 2 itself, or any page while paused, changes nothing.
                        videoCarouselFragment.imageView.pause();
                        videoCarouselFragment.playIcon.setImageResource(com.zoho.desk.conversation.R.drawable.zd_baseline_play_circle_filled_24);
                        return;
                    }
                    return;
                }
                return;
            // Any caseId outside 0 to 9 lands here, including negative values.
            default:
                ZDFileChooserActivity zDFileChooserActivity = (ZDFileChooserActivity) this.target;
                // The emitted value must be an ArrayList, and it goes to the adapter's setItems as
                // is.
                zDFileChooserActivity.adapter.setItems((ArrayList) obj);
                return;
        }
    }
}
