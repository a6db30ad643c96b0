/*
 * A text view styled like a spinner that lets several adapter items be picked at once. setItems
 * installs the adapter and listener, moves the data set observer from the old adapter to the new
 * one, sizes checked and selected to the adapter count, and only then attaches the click handler.
 * onClick records each dialog toggle into selected, and updateText turns those flags into the
 * displayed text. selected must stay as long as the adapter count, because updateText indexes it
 * by adapter position.
 */
package app.tickets;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.h2_2;

import app.ui5.ViewClickDispatcher;

import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;

// A spinner-styled text view that lets the user pick several items of an adapter.
public final class MultiSpinner extends TextView implements DialogInterface.OnMultiChoiceClickListener {

    public String allText;
    public OnItemsSelectedListener listener;
    /**
     * Data set observer that setItems unregisters from the previous adapter and registers on the
     * new one.
     */
    public final h2_2 observer = new h2_2(this, 3);
    /**
     * Click handler that setItems attaches only when the new adapter is non-null.
     */
    public final ViewClickDispatcher clickListener = new ViewClickDispatcher(this, 16);
    /**
     * Per-item flags, reset to false by setItems and copied into selected by the dialog's mode-0
     * handler.
     */
    public boolean[] checked;
    public String defaultText;
    public SpinnerAdapter adapter;
    /**
     * Per-item selection indexed by adapter position, written by onClick and read by updateText
     * and the listener.
     */
    public boolean[] selected;
    public final Activity activity;
    public final String prompt;

    public static final int DEFAULT_MODE = 0;

    public MultiSpinner(AddEditTicketActivity activity, String prompt) {
        // Passes the theme's spinner style attribute so the text view takes on a spinner's look.
        super(activity, null, R.attr.spinnerStyle);
        this.prompt = prompt;
        this.activity = (Activity) activity;
    }

    /**
     * Shows allText (or the selected items joined by ", ") when any item is selected,
     * defaultText when none is.
     */
    public void updateText() {
        StringBuffer stringBuffer = new StringBuffer();
        // Works as a flag: 1 until the first selected item is found, then 0.
        int i = 1;
        for (int i2 = 0; i2 < this.adapter.getCount(); i2++) {
            if (this.selected[i2]) {
                stringBuffer.append(this.adapter.getItem(i2).toString());
                stringBuffer.append(", ");
                i = 0;
            }
        }
        String str = stringBuffer.toString();
        // Example: with items A, B and C, where A and C are selected and allText is empty, the
        // buffer holds "A, C, " and its trailing ", " is cut to give "A, C"; with allText "All"
        // the text is "All"; with nothing selected it is defaultText.
        setText(i == 0 ? (this.allText == null || this.allText.length() <= 0) ? str.length() > 2 ? str.substring(0, str.length() - 2) : str : this.allText : this.defaultText);
    }

    public void setItems(ArrayAdapter arrayAdapter, OnItemsSelectedListener onItemsSelectedListener) {
        final Adapter adapter2 = this.adapter;
        // Clears the click handler first, so a null adapter leaves the view unclickable.
        setOnClickListener(null);
        this.adapter = arrayAdapter;
        this.listener = onItemsSelectedListener;
        final h2_2 h2 = this.observer;
        // Unregistering from the previous adapter keeps the one observer from being attached to
        // two adapters at once.
        if (adapter2 != null) {
            adapter2.unregisterDataSetObserver(h2);
        }
        Adapter adapter3 = this.adapter;
        if (adapter3 != null) {
            adapter3.registerDataSetObserver(h2);
            // Both arrays are rebuilt at the new count, which drops any earlier selection.
            this.checked = new boolean[this.adapter.getCount()];
            this.selected = new boolean[this.adapter.getCount()];
            int i = 0;
            while (i < this.selected.length) {
                this.checked[i] = false;
                this.selected[i] = false;
                i++;
            }
            setOnClickListener(this.clickListener);
        }
        final TypedValue outValue = new TypedValue();
        // Reads the hint text colour and tints the background with it through SRC_ATOP; the typed
        // array is recycled once the colour has been read.
        final TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(outValue.data, new int[]{android.R.attr.textColorHint});
        this.getBackground().setColorFilter(obtainStyledAttributes.getColor(0, 0), PorterDuff.Mode.SRC_ATOP);
        obtainStyledAttributes.recycle();
        // Right after setup the view shows allText, not the result of updateText.
        this.setText((CharSequence) this.allText);
    }

    public SpinnerAdapter getAdapter() {
        return this.adapter;
    }

    public String getAllText() {
        return this.allText;
    }

    public String getDefaultText() {
        return this.defaultText;
    }

    public boolean[] getSelected() {
        return this.selected;
    }

    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // Stores each toggle straight into selected; which is the item's position in the dialog
        // list.
        this.selected[which] = isChecked;
    }

    public void setAllText(String str) {
        this.allText = str;
    }

    public void setDefaultText(String str) {
        this.defaultText = str;
    }

    public void setOnItemsSelectedListener(OnItemsSelectedListener onItemsSelectedListener) {
        this.listener = onItemsSelectedListener;
    }

    public void setSelected(boolean[] newSelected) {
        // Replaces the array only when the lengths match, keeping it aligned with the adapter
        // count; otherwise the call does nothing. The given array itself is kept, not a copy.
        if (selected.length == newSelected.length) {
            selected = newSelected;
            updateText();
        }
    }


}
