/*
 * Holds a fixed label together with a view and its text; the view and the text can be replaced
 * later, but the label cannot.
 */
package app.tickets;

import android.view.View;

public final class LabeledView {
    public final String label;
    public Object view;
    public  String text;

    public LabeledView(String label,View view,String text) {
        this.label = label;
        this.view = view;
        this.text = text;
        
    }
}
