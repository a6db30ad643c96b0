package androidx.appcompat.widget;

import android.database.DataSetObserver;

import app.tickets.MultiSpinner;

/**
 * Follows an adapter's changes, chosen by kind: 3 keeps a multi-select spinner's choices and
 * text in step with its adapter.
 */
public final class h2_2 extends DataSetObserver {

    public final Object owner;
    public final int kind;

    public h2_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        MultiSpinner spinner = (MultiSpinner) owner;
        int count = spinner.adapter.getCount();
        // A list of another length starts with nothing chosen.
        if (spinner.selected == null || spinner.selected.length != count) {
            spinner.selected = new boolean[count];
            spinner.checked = new boolean[count];
        }
        spinner.updateText();
    }
}
