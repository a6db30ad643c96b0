/*
 * Abstract binding for a layout whose constraint-layout container is kept in root; the constructor
 * also takes a switch and two text views but stores only the container.
 */
package app.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BuildYearlyLayoutBinding extends androidx.databinding.e_2 {
    public final ConstraintLayout root;

    public BuildYearlyLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout container, Switch buildYearlySwitch, TextView price, TextView timeText) {
        super(_root, 0, _bindingComponent);
        this.root = container;
    }

}
