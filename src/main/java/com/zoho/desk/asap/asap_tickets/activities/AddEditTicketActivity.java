package com.zoho.desk.asap.asap_tickets.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.api.response.Product;
import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.callbacks.CreateGuestTicketResultCallback;
import com.zoho.desk.asap.asap_tickets.callbacks.CreateTicketResultCallback;
import com.zoho.desk.asap.asap_tickets.callbacks.DepartmentsLoadCallback;
import com.zoho.desk.asap.asap_tickets.callbacks.LayoutRulesLoadCallback;
import com.zoho.desk.asap.asap_tickets.callbacks.TemplatesListLoadCallback;
import com.zoho.desk.asap.asap_tickets.callbacks.TicketRepository;
import com.zoho.desk.asap.asap_tickets.callbacks.ValidationRulesLoadCallback;
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField;
import com.zoho.desk.asap.asap_tickets.viewmodels.AddEditTicketViewModel;
import com.zoho.desk.asap.common.activities.DeskAddEditBaseActivity;
import com.zoho.desk.asap.common.utils.DeskLabelTextSpinner;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.richtexteditorjava.ZDRichTextEditor;
import com.zoho.desk.filechooser.ZDFileChooserActivity;
import com.zoho.desk.filechooser.ZDFileChooserUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import app.ticket.form.ClickHandler;
import app.ticket.form.DateSetListener;
import app.ticket.form.DepartmentProductsObserver;
import app.ticket.form.DepartmentsObserver;
import app.ticket.form.PicklistChangeListener;
import app.ticket.form.TemplateSpinnerListener;
import app.ticket.form.TextChangeWatcher;
import app.ticket.form.TicketActionObserver;
import app.ticket.form.TimeSetListener;
import app.tickets.LabeledView;
import app.tickets.MultiSpinner;
import app.tickets.TicketManager;
import util.StringUtils;

/**
 * The ticket form: the user picks a department (and a template), the department's form is built
 * field by field (ResultObserver kind 4), its layout rules show and hide fields as values change,
 * and on submit the required fields and the validation rules are checked before the ticket (or a
 * guest's ticket) is sent.
 */
public class AddEditTicketActivity extends DeskAddEditBaseActivity {

    private static final int MENU_SUBMIT = 1;
    private static final int MENU_ATTACH = 2;

    public View contentView;
    /** The form, shown once the departments are in. */
    public View o;
    /** The form's fields, in order. */
    public LinearLayout p;
    /** The department chooser. */
    public DeskLabelTextSpinner q;
    /** The template chooser. */
    public DeskLabelTextSpinner r;
    /** The progress shown while something loads. */
    public View s;
    /** The colour of a required field's label. */
    public int t;
    /** The text appearance of a field's error. */
    public int v;
    public AddEditTicketViewModel w;
    public ZohoDeskPrefUtil x;
    /** The chosen department. */
    public String y;
    public final ArrayList z = new ArrayList();
    /** The template whose values are in the form. */
    public String A;
    public final ArrayList B = new ArrayList();
    public final ArrayList C = new ArrayList();
    /** The department's products. */
    public final ArrayList D = new ArrayList();
    /** Validation rules by department. */
    public final HashMap E = new HashMap();
    /** Layout rules by department. */
    public final HashMap F = new HashMap();
    /** The chosen template's values. */
    public final ArrayList G = new ArrayList();
    /** Fields left off the form that still take a pre-filled value. */
    public ArrayList H = new ArrayList();
    /** Each field's entry (its view and value) by api name. */
    public final HashMap I = new HashMap();
    /** Each field of the form by api name. */
    public final HashMap J = new HashMap();
    public TicketManager K;
    /** Set once the department's form is built. */
    public boolean L;
    /** The description's text. */
    public String M;
    public TemplateSpinnerListener O;
    /** The standard fields a guest sees. */
    public final ArrayList i = new ArrayList(Arrays.asList("contactId", "email", "phone", "subject", "description", "productId", "priority", "classification", "category", "subCategory", "dueDate"));
    /** The standard fields a signed-in user sees (the contact is the user). */
    public final ArrayList j = new ArrayList(Arrays.asList("phone", "subject", "description", "productId", "priority", "classification", "category", "subCategory", "dueDate"));
    public int errorMessage;
    public TextView n;
    public boolean templateLoading;
    public boolean formReady;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_edit_ticket);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        contentView = findViewById(R.id.ticket_form_root);
        o = findViewById(R.id.ticket_form_scroll);
        p = findViewById(R.id.ticket_form_fields);
        s = findViewById(R.id.ticket_form_progress);
        attachmentsLinearLayout = findViewById(R.id.deskTicketAttachmentLayout);
        t = getResources().getColor(R.color.desk_widget_labelled_spinner_error);
        v = R.style.DeskTextInputLayout_Error;
        x = ZohoDeskPrefUtil.getInstance(this);
        K = TicketManager.getInstance();
        w = new ViewModelProvider(this).get(AddEditTicketViewModel.class);
        w.e = TicketRepository.getInstance(getApplicationContext());
        n = new TextView(this);
        n.setText(getLocalisedString(R.string.DeskPortal_Dashboard_addticket_title));
        q = new DeskLabelTextSpinner(this);
        q.setLabelText(getLocalisedString(R.string.DeskPortal_Label_department));
        r = new DeskLabelTextSpinner(this);
        r.setLabelText(getLocalisedString(R.string.DeskPortal_Label_choose_ticket_template));
        r.setVisibility(View.GONE);
        O = new TemplateSpinnerListener(this);
        r.setOnItemChosenListener(O);
        p.addView(q);
        s.setVisibility(View.VISIBLE);
        o.setVisibility(View.GONE);
        TicketRepository repository = w.e;
        repository.liveData = new MutableLiveData();
        repository.liveData.observe(this, new DepartmentsObserver(this));
        ZDPortalTicketsAPI.getDepartments(new DepartmentsLoadCallback(repository, new DeskModelWrapper()), null);
    }

    public static void I(AddEditTicketActivity activity, int message) {
        activity.errorMessage = message;
    }

    public static void O(AddEditTicketActivity activity, int message) {
        activity.errorMessage = message;
    }


    /** The view the form starts with when the only department is chosen for the user. */
    public static View T(AddEditTicketActivity activity) {
        return activity.n;
    }

    /** The view the form starts with once the user chose a department. */
    public static View W(AddEditTicketActivity activity) {
        return activity.n;
    }

    /** A template was chosen: the form can't be sent until its values are in. */
    public static void x(AddEditTicketActivity activity) {
        activity.templateLoading = true;
    }

    /** The chosen template's load ended. */
    public static void Y(AddEditTicketActivity activity) {
        activity.templateLoading = false;
    }

    /** The department's form is built and can be sent. */
    public static void X(AddEditTicketActivity activity) {
        activity.formReady = true;
    }

    /**
     * Loads what the department's form needs: its layout rules (then its products, then the form
     * itself), its validation rules and its templates.
     */
    public void S(String departmentId) {
        L = false;
        formReady = false;
        I.clear();
        J.clear();
        TicketRepository repository = w.e;
        HashMap params = StringUtils.hashMapOf("departmentId", departmentId);
        MutableLiveData layoutRules = new MutableLiveData();
        layoutRules.observe(this, new DepartmentProductsObserver(0, this, departmentId));
        ZDPortalTicketsAPI.getLayoutRules(new LayoutRulesLoadCallback(layoutRules, repository, new DeskModelWrapper(), departmentId), params);
        MutableLiveData validationRules = new MutableLiveData();
        validationRules.observe(this, new DepartmentProductsObserver(1, this, departmentId));
        ZDPortalTicketsAPI.getValidationRules(new ValidationRulesLoadCallback(validationRules, repository, new DeskModelWrapper(), departmentId), params);
        MutableLiveData templates = new MutableLiveData();
        templates.observe(this, new TicketActionObserver(this, 1));
        ZDPortalTicketsAPI.getTemplatesList(new TemplatesListLoadCallback(templates, repository, new DeskModelWrapper(), departmentId), params);
        supportInvalidateOptionsMenu();
    }

    /** Where the named field's pre-filled value is in the department's list, or -1. */
    public int y(String departmentId, String apiName) {
        List prefills = (List) K.optionalFieldLists.get(departmentId);
        if (prefills != null) {
            for (int index = 0; index < prefills.size(); index++) {
                if (((PreFillTicketField) prefills.get(index)).getFieldApiName().equals(apiName)) {
                    return index;
                }
            }
        }
        return -1;
    }

    /** A pre-filled value as the API takes it. */
    public String B(Object value, boolean isDateTime, boolean isDate) {
        if (value == null) {
            return null;
        }
        if (value instanceof List) {
            return TextUtils.join(";", (List) value);
        }
        if (isDate) {
            return V(String.valueOf(value));
        }
        if (isDateTime) {
            return U(String.valueOf(value));
        }
        return String.valueOf(value);
    }

    /** A date as shown (dd-MM-yyyy) to the API's form (yyyy-MM-dd). */
    public static String V(String shown) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd-MM-yyyy").parse(shown));
        } catch (ParseException e) {
            return shown;
        }
    }

    /** A date and time as shown to the API's form (UTC). */
    public String U(String shown) {
        if (TextUtils.isEmpty(shown)) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(android.text.format.DateFormat.is24HourFormat(getApplicationContext()) ? "dd-MM-yyyy HH:mm" : "dd-MM-yyyy hh:mm aa");
        format.setTimeZone(K.timeZone);
        try {
            SimpleDateFormat api = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            api.setTimeZone(TimeZone.getTimeZone("UTC"));
            return api.format(format.parse(shown));
        } catch (ParseException e) {
            return shown;
        }
    }

    /** Checks an email address. */
    public static boolean P(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** A template's values as pre-filled fields. */
    public static void H(JsonObject template, ArrayList out) {
        for (Map.Entry<String, JsonElement> entry : template.entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull() || value.isJsonObject()) {
                continue;
            }
            if (value.isJsonArray()) {
                ArrayList values = new ArrayList();
                for (JsonElement element : value.getAsJsonArray()) {
                    values.add(element.getAsString());
                }
                out.add(new PreFillTicketField(entry.getKey(), values));
            } else {
                out.add(new PreFillTicketField(entry.getKey(), value.getAsJsonPrimitive().isBoolean() ? (Object) value.getAsBoolean() : value.getAsString()));
            }
        }
    }

    /**
     * Puts pre-filled values (or, with fromTemplate, a template's values) into the form's views;
     * their listeners store them.
     */
    public void K(List prefills, boolean fromTemplate) {
        for (Object item : prefills) {
            PreFillTicketField prefill = (PreFillTicketField) item;
            String name = "contactName".equals(prefill.getFieldApiName()) ? "contactId" : prefill.getFieldApiName();
            Object value = prefill.getFieldValue();
            View view = p.findViewWithTag(J.get(name) == null ? name : ((TicketField) J.get(name)).getId());
            if (view == null) {
                continue;
            }
            if (inputOf(view) != null) {
                inputOf(view).getEditText().setText(value == null ? "" : String.valueOf(value));
            } else if (view.findViewById(R.id.description_area) != null) {
                M = value == null ? "" : String.valueOf(value);
                ((ZDRichTextEditor) view.findViewById(R.id.description_area)).a(M);
                I.put(name, new LabeledView("Textarea", view, M));
            } else if (view.findViewById(R.id.cbox) != null) {
                ((CheckBox) view.findViewById(R.id.cbox)).setChecked(Boolean.TRUE.equals(value) || "true".equalsIgnoreCase(String.valueOf(value)));
            } else if (view.findViewById(R.id.picklist_spinner) != null) {
                DeskLabelTextSpinner spinner = view.findViewById(R.id.picklist_spinner);
                for (int index = 0; index < spinner.getSpinner().getCount(); index++) {
                    if (String.valueOf(spinner.getSpinner().getItemAtPosition(index)).equals(String.valueOf(value))) {
                        spinner.setSelection(index);
                    }
                }
            } else if (view instanceof LinearLayout && ((LinearLayout) view).getChildAt(1) instanceof MultiSpinner) {
                MultiSpinner spinner = (MultiSpinner) ((LinearLayout) view).getChildAt(1);
                Collection chosen = value instanceof Collection ? (Collection) value : Arrays.asList(String.valueOf(value).split(";"));
                boolean[] selected = new boolean[spinner.getAdapter().getCount()];
                for (int index = 0; index < selected.length; index++) {
                    selected[index] = chosen.contains(String.valueOf(spinner.getAdapter().getItem(index)));
                }
                spinner.setSelected(selected);
                I.put(name, new LabeledView("Multiselect", view, spinner.getText().toString()));
            }
        }
        C();
    }

    /** A pick list field (a product too) tells the form of each choice. */
    public void F(LinearLayout layout, TicketField field) {
        layout.setTag(field.getId());
        layout.setTag(R.id.ticket_field_name, field.getApiName());
        DeskLabelTextSpinner spinner = layout.findViewById(R.id.picklist_spinner);
        layout.setTag(R.id.picklist_is_value_set, false);
        spinner.setOnItemChosenListener(new PicklistChangeListener(this, field, layout, (TextView) layout.findViewById(R.id.picklist_error), new HashMap(), new ArrayList(), spinner));
    }

    /** A date (or date and time) field is picked from dialogs, and its text is kept in I. */
    public void E(EditText editText, AddEditTicketActivity activity, String apiName, String type, View nearestDates, TextInputLayout layout) {
        boolean dateOnly = "date".equalsIgnoreCase(type);
        SimpleDateFormat format = new SimpleDateFormat(dateOnly ? "dd-MM-yyyy" : android.text.format.DateFormat.is24HourFormat(getApplicationContext()) ? "dd-MM-yyyy HH:mm" : "dd-MM-yyyy hh:mm aa");
        Calendar now = Calendar.getInstance();
        TimePickerDialog timePicker = new TimePickerDialog(activity, new TimeSetListener(activity, editText), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),
                android.text.format.DateFormat.is24HourFormat(getApplicationContext()));
        DatePickerDialog datePicker = new DatePickerDialog(activity, new DateSetListener(activity, type, editText, format, dateOnly ? null : timePicker, nearestDates),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        editText.setFocusable(false);
        editText.setOnClickListener(new ClickHandler(activity, editText, type, datePicker, timePicker, 0));
        editText.addTextChangedListener(new TextChangeWatcher(activity, layout, apiName, type, nearestDates));
    }

    /** A section's title shows only while one of its fields does. */
    public void N() {
        View title = null;
        boolean fieldShown = false;
        for (int index = 0; index <= p.getChildCount(); index++) {
            View child = index < p.getChildCount() ? p.getChildAt(index) : null;
            if (child == null || Boolean.TRUE.equals(child.getTag(R.id.ticket_field_is_section_view))) {
                if (title != null) {
                    title.setVisibility(fieldShown ? View.VISIBLE : View.GONE);
                }
                title = child;
                fieldShown = false;
            } else if (child.getVisibility() == View.VISIBLE && child.getTag(R.id.ticket_field_name) != null) {
                fieldShown = true;
            }
        }
    }

    /**
     * Runs the department's layout rules on the values the form holds: a rule whose conditions
     * hold shows its fields, hides others and makes some required.
     */
    public void C() {
        List rules = (List) F.get(y);
        if (rules != null) {
            for (Object item : rules) {
                Map rule = (Map) item;
                boolean holds = matches((Map) rule.get("criteria"));
                Map actions = rule.get("actions") == null ? new HashMap() : (Map) rule.get("actions");
                setShown((List) actions.get("showFields"), holds);
                setShown((List) actions.get("hideFields"), !holds);
                List mandatory = (List) actions.get("mandatoryFields");
                if (mandatory != null) {
                    for (Object name : mandatory) {
                        TicketField field = (TicketField) J.get(name);
                        if (field != null) {
                            field.setMandatory(holds);
                        }
                    }
                }
            }
            N();
        }
        supportInvalidateOptionsMenu();
    }

    private void setShown(List names, boolean shown) {
        if (names == null) {
            return;
        }
        for (Object name : names) {
            TicketField field = (TicketField) J.get(name);
            View view = field == null ? null : p.findViewWithTag(field.getId());
            if (view != null) {
                view.setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    /** Whether the form's values meet a rule's conditions, joined by its pattern ("1 and 2"). */
    private boolean matches(Map criteria) {
        if (criteria == null) {
            return false;
        }
        List conditions = (List) criteria.get("fieldConditions");
        ArrayList results = new ArrayList();
        StringBuilder pattern = new StringBuilder();
        for (int index = 0; index < conditions.size(); index++) {
            Map condition = (Map) conditions.get(index);
            LabeledView entry = (LabeledView) I.get(condition.get("fieldName"));
            String current = entry == null || entry.text == null ? "" : entry.text;
            Object expected = condition.get("value");
            results.add(TicketManager.matchCondition(String.valueOf(condition.get("condition")), current, expected == null ? "" : String.valueOf(expected)));
            pattern.append(index == 0 ? "" : " and ").append(index + 1);
        }
        return TicketManager.evaluateExpression(criteria.get("pattern") == null ? pattern.toString() : String.valueOf(criteria.get("pattern")), results);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_ATTACH, 0, getLocalisedString(R.string.DeskPortal_Label_attachments));
        menu.add(0, MENU_SUBMIT, 1, getLocalisedString(R.string.DeskPortal_Label_submit)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(MENU_SUBMIT).setEnabled(formReady && !templateLoading);
        menu.findItem(MENU_ATTACH).setEnabled(formReady);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SUBMIT) {
            submit();
            return true;
        }
        if (item.getItemId() == MENU_ATTACH) {
            startActivityForResult(new Intent(this, ZDFileChooserActivity.class), ZDFileChooserUtil.SEND_CODE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ZDFileChooserUtil.SEND_CODE && resultCode == RESULT_OK && data != null) {
            loadAttachments(data);
        }
    }

    /**
     * Sends the form: a shown required field left empty, or a validation rule that holds, stops it.
     */
    public void submit() {
        checkAndHideKeyboard();
        boolean missing = false;
        for (Object key : J.keySet()) {
            TicketField field = (TicketField) J.get(key);
            View view = p.findViewWithTag(field.getId());
            if (!field.isMandatory() || view == null || view.getVisibility() != View.VISIBLE) {
                continue;
            }
            LabeledView entry = (LabeledView) I.get(field.getApiName());
            String value = "description".equals(field.getApiName()) ? M : entry == null ? null : entry.text;
            if (TextUtils.isEmpty(value) || "-None-".equals(value) || "Boolean".equalsIgnoreCase(field.getType()) && !"true".equals(value)) {
                missing = true;
                showMissing(view, field);
            }
        }
        if (missing) {
            return;
        }
        List rules = (List) E.get(y);
        if (rules != null) {
            for (Object item : rules) {
                Map rule = (Map) item;
                if (matches((Map) rule.get("criteria"))) {
                    Toast.makeText(this, String.valueOf(rule.get("errorMessage")), Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
        JsonObject ticket = new JsonObject();
        JsonObject customFields = new JsonObject();
        ticket.addProperty("departmentId", y);
        for (Object key : I.keySet()) {
            String name = (String) key;
            LabeledView entry = (LabeledView) I.get(name);
            String value = "description".equals(name) ? M : entry.text;
            if (TextUtils.isEmpty(value) || "departmentId".equals(name)) {
                continue;
            }
            TicketField field = (TicketField) J.get(name);
            if ("productId".equals(name)) {
                for (Object product : D) {
                    if (value.equals(((Product) product).getProductName())) {
                        ticket.addProperty(name, ((Product) product).getId());
                    }
                }
            } else if ("contactId".equals(name)) {
                ticket.addProperty("contactName", value);
            } else if (field != null && field.isCustomField()) {
                customFields.addProperty(name, value);
            } else {
                ticket.addProperty(name, value);
            }
        }
        if (customFields.size() > 0) {
            ticket.add("cf", customFields);
        }
        JsonArray uploads = new JsonArray();
        for (Object upload : attachmentList.values()) {
            uploads.add(((ASAPAttachmentUploadResponse) upload).getId());
        }
        if (uploads.size() > 0) {
            ticket.add("uploads", uploads);
        }
        s.setVisibility(View.VISIBLE);
        MutableLiveData result = new MutableLiveData();
        result.observe(this, new TicketActionObserver(this, 0));
        if (x.isUserSignedIn()) {
            ZDPortalTicketsAPI.createTicket(new CreateTicketResultCallback(new DeskModelWrapper(), result), ticket, null);
        } else {
            ZDPortalTicketsAPI.createGuestTicket(new CreateGuestTicketResultCallback(new DeskModelWrapper(), result), ticket, null);
        }
    }

    /** A text field's input, alone or with its quick date choices. */
    private static TextInputLayout inputOf(View view) {
        if (view instanceof TextInputLayout) {
            return (TextInputLayout) view;
        }
        if (view instanceof LinearLayout && ((LinearLayout) view).getChildAt(0) instanceof TextInputLayout) {
            return (TextInputLayout) ((LinearLayout) view).getChildAt(0);
        }
        return null;
    }

    private void showMissing(View view, TicketField field) {
        if (inputOf(view) != null) {
            inputOf(view).setError(getLocalisedString(R.string.DeskPortal_Errormsg_custom_filed_empty, field.getDisplayLabel()));
            return;
        }
        for (int id : new int[]{R.id.desc_error, R.id.cbox_error, R.id.picklist_error, R.id.multiselect_error}) {
            View error = view.findViewById(id);
            if (error != null) {
                error.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void handleError(com.zoho.desk.asap.api.ZDPortalException exception, boolean showToast) {
        super.handleError(exception, false);
        if (showToast) {
            Toast.makeText(this, getLocalisedString(errorMessage == 0 ? R.string.DeskPortal_Errormsg_general : errorMessage), Toast.LENGTH_SHORT).show();
        }
    }
}
