/*
 * Spinner adapter for ASAPLocale objects that shows each locale's name, not the default text, in
 * both the closed view and the drop-down. It keeps its own copy of the initial list and reads the
 * names from that copy by position.
 */
package app.kb.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.desk.asap.api.response.ASAPLocale;

import java.util.ArrayList;
import java.util.List;

public final class LocaleAdapter extends ArrayAdapter {

    /**
     * Filled once in the constructor from objects; both overrides index into this list.
     */
    public final ArrayList items = new ArrayList();

    public LocaleAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        items.addAll(objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // This cast requires the drop-down view produced by the superclass to be a
        // CheckedTextView.
        CheckedTextView view = (CheckedTextView) super.getDropDownView(position, convertView, parent);
        view.setText(((ASAPLocale)items.get(position)).getName());
        return view;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The view built from the layout resource must be an AppCompatTextView for this cast to
        // succeed.
        AppCompatTextView view= (AppCompatTextView) super.getView(position, convertView, parent);
        view.setText(((ASAPLocale)items.get(position)).getName());
        return view;
    }
}
