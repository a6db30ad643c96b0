package com.zoho.desk.asap.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zoho.desk.asap.R;

import java.util.List;

/**
 * A spinner under its label, as the help center's forms show a choice (department, template,
 * product, a pick list field, a community category).
 */
public class DeskLabelTextSpinner extends LinearLayout implements AdapterView.OnItemSelectedListener {

    /** Told of each choice the user makes. */
    public interface OnItemChosenListener {
        void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id);

        void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView);
    }

    private final TextView label;
    private final Spinner spinner;
    private final int labelColor;
    private OnItemChosenListener listener;
    private boolean blankFirst;

    public DeskLabelTextSpinner(Context context) {
        this(context, null);
    }

    public DeskLabelTextSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new TextView(context);
        label.setTextSize(2, 12.0f);
        addView(label);
        spinner = new Spinner(context);
        spinner.setOnItemSelectedListener(this);
        addView(spinner);
        labelColor = label.getCurrentTextColor();
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public void setLabelText(String text) {
        label.setText(text);
    }

    public void setLabelColor(int color) {
        label.setTextColor(color);
    }

    public void setErrorEnabled(boolean enabled) {
        label.setTextColor(enabled ? DeskCommonUtil.getThemeColor(getContext(), R.attr.colorError, R.color.desk_widget_labelled_spinner_error) : labelColor);
    }

    /**
     * The spinner's entries. With blankFirst the first entry is a blank one: choosing it counts as
     * choosing nothing.
     */
    public void setItemsArray(List items, boolean blankFirst) {
        this.blankFirst = blankFirst;
        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public void setSelection(int position) {
        spinner.setSelection(position);
    }

    public void setOnItemChosenListener(OnItemChosenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (listener == null) {
            return;
        }
        if (blankFirst && position == 0) {
            listener.onNothingChosen(this, parent);
        } else {
            listener.onItemChosen(this, parent, view, position, id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (listener != null) {
            listener.onNothingChosen(this, parent);
        }
    }
}
