/*
 * Abstract binding whose only view field is the constraint-layout container passed in, stored as
 * root.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SimpleLayoutBinding extends androidx.databinding.e_2 {
    public static final int FLAG_NONE = 0;
    public final ConstraintLayout root;

    public SimpleLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout container) {
        super(_root, 0, _bindingComponent);
        this.root = container;
    }

}
