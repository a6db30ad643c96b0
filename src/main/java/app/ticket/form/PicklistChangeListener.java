/*
 * Reacts to a choice in a ticket-form picklist. The chosen text is stored under the field's api
 * name in activity.I, activity.C() is called, and the error label is hidden. If the field drives
 * dependent fields, the choice selects which of them get narrowed value lists, and every other
 * listed dependent field is restored to the allowed values held in activity.J. Finally, a
 * mandatory field left at -None- is flagged, unless the value-set tag shows no choice has been
 * handled yet.
 */
package app.ticket.form;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;
import com.zoho.desk.asap.common.utils.DeskLabelTextSpinner;

import app.delegate.MultiDelegate;
import app.tickets.LabeledView;
import app.tickets.MultiSpinner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PicklistChangeListener implements DeskLabelTextSpinner.OnItemChosenListener {
    public final AddEditTicketActivity activity;
    public final TicketField ticketField;
    public final View layout;
    public final TextView label;
    /**
     * Maps a choice value to a map from dependent field tag to the values allowed for that choice.
     * An empty map means the field drives nothing.
     */
    public final Map dependencyMap;
    /**
     * Tags of the dependent fields that are restored when a choice does not narrow them.
     */
    public final ArrayList resetFields;
    public final DeskLabelTextSpinner spinner;

    @Override
    public void onItemChosen(View labelTextSpinner, AdapterView<?> adapterView, View view, int i, long l) {
        LabeledView labeledView = (LabeledView) activity.I.get(ticketField.getApiName());
        // When no entry exists yet, one is built from the field type and layout, and it is stored
        // below so later choices update the same entry.
        if (labeledView == null) {
            labeledView = new LabeledView(ticketField.getType(), layout, null);
        }
        labeledView.text = (String) adapterView.getAdapter().getItem(i);
        activity.I.put(ticketField.getApiName(), labeledView);
        activity.C();
        label.setVisibility(View.GONE);
        if (dependencyMap.size() > 0) {
            Map choiceMap = (Map) dependencyMap.get(adapterView.getAdapter().getItem(i));
            List<String> choiceList;
            View fieldView;
            String choiceName;
            // A choice with no dependency entry restores all dependent fields and returns here, so
            // the mandatory check and the value-set tag below are skipped for it.
            if (choiceMap == null) {
                // no dependent values for this choice: restore every dependent field's defaults
                for (Iterator iterator = resetFields.iterator(); iterator.hasNext(); ) {
                    choiceName = (String) iterator.next();
                    refreshFieldByTag(choiceName);
                }
                return;
            } else {
                Set set = choiceMap.keySet();
                ArrayList filterList = new ArrayList();
                for (Iterator itt = set.iterator(); itt.hasNext(); ) {
                    choiceName = (String) itt.next();
                    filterList.add(choiceName);
                    choiceList = (List<String>) choiceMap.get(choiceName);
                    fieldView = activity.p.findViewWithTag(choiceName);
                    // A dependent field is a LinearLayout holding either a single spinner as its
                    // first child or a MultiSpinner as its second. Views of any other shape are
                    // left alone.
                    if (fieldView instanceof LinearLayout) {
                        View firstChild = ((LinearLayout) fieldView).getChildAt(0);
                        View secondChild = ((LinearLayout) fieldView).getChildAt(1);
                        if (firstChild instanceof DeskLabelTextSpinner) {
                            DeskLabelTextSpinner dynamicSpinner = (DeskLabelTextSpinner) firstChild;
                            if (dynamicSpinner != null) {
                                dynamicSpinner.setItemsArray(choiceList, false);
                            }
                        } else if (secondChild instanceof MultiSpinner) {
                            MultiSpinner dynamicSpinner = (MultiSpinner) secondChild;
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.activity, R.layout.layout_label_text_spinner_dropdown_item);
                            adapter.addAll(choiceList);
                            dynamicSpinner.setItems(adapter, new MultiDelegate(2, activity, dynamicSpinner));
                        }
                    }
                }
                // Example: with resetFields [A, B, C] and a choice whose map has keys A and B, A
                // and B get the narrowed lists above, and only C is restored to its defaults.
                for (Iterator iterator = resetFields.iterator(); iterator.hasNext(); ) {
                    choiceName = (String) iterator.next();
                    if (!filterList.contains(choiceName)) {
                        refreshFieldByTag(choiceName);
                    }
                }
            }
        }
        boolean isMandatory = this.ticketField.isMandatory();
        // A field found in activity.J under the same api name overrides the listener's own
        // mandatory flag.
        TicketField field = (TicketField) this.activity.J.get(ticketField.getApiName());
        if (field != null) {
            isMandatory = field.isMandatory();
        }
        String selectedVal = spinner.getSpinner().getSelectedItem().toString();
        if ("-None-".equals(selectedVal)) {
            // The value-set tag is read as a Boolean and must be present here. It is set to true
            // just below, so once a choice has gone through, reselecting -None- on a mandatory
            // field shows the error.
            if (isMandatory && (boolean) layout.getTag(R.id.picklist_is_value_set)) {
                spinner.setErrorEnabled(true);
                label.setVisibility(View.VISIBLE);
            }
        }
        layout.setTag(R.id.picklist_is_value_set, true);
    }

    @Override
    public void onNothingChosen(View view, AdapterView<?> adapterView) {

    }

    /**
     * Restores one dependent field to the full allowed values of the field named by its
     * ticket_field_name tag. A missing view, or no matching field in activity.J, leaves it
     * unchanged.
     */
    public void refreshFieldByTag(String tag) {
        View fieldView = activity.p.findViewWithTag(tag);
        if (fieldView == null) {
            return;
        }
        String name = (String) fieldView.getTag(R.id.ticket_field_name);
        TicketField defaultField = (TicketField) activity.J.get(name);
        if (defaultField == null) {
            return;
        }

        if (fieldView instanceof LinearLayout) {
            View view = ((LinearLayout) fieldView).getChildAt(0);
            View view2 = ((LinearLayout) fieldView).getChildAt(1);
            if (view instanceof DeskLabelTextSpinner) {
                DeskLabelTextSpinner dynamicSpinner = (DeskLabelTextSpinner) view;
                if (dynamicSpinner != null) {
                    dynamicSpinner.setItemsArray(defaultField.getAllowedValues(), false);
                }
            } else if (view2 instanceof MultiSpinner) {
                MultiSpinner dynamicSpinner = (MultiSpinner) view2;
                ArrayList<String> allowedValues = defaultField.getAllowedValues();
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.layout_label_text_spinner_dropdown_item);
                adapter.addAll(allowedValues);
                MultiDelegate dlg = new MultiDelegate(2, activity, dynamicSpinner);
                dynamicSpinner.setItems(adapter, dlg);
            }
        }
    }

    public PicklistChangeListener(AddEditTicketActivity activity, TicketField ticketField, LinearLayout layout, TextView label, Map dependencyMap, ArrayList resetFields, DeskLabelTextSpinner deskLabelTextSpinner) {
        this.activity = activity;
        this.ticketField = ticketField;
        this.layout = layout;
        this.label = label;
        this.dependencyMap = dependencyMap;
        this.resetFields = resetFields;
        this.spinner = deskLabelTextSpinner;
    }
}
