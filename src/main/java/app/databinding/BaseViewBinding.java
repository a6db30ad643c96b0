/*
 * Abstract binding base with no view fields; it only forwards its root and component to e_2.
 */
package app.databinding;

import android.view.View;

public abstract class BaseViewBinding extends androidx.databinding.e_2 {
    public BaseViewBinding(Object _bindingComponent, View _root) {
        super(_root, 0, _bindingComponent);
    }
}
