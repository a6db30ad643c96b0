package androidx.databinding;

import android.view.View;

import java.util.List;

/**
 * Finds the binding class of a layout (data binding's DataBinderMapper under its R8 name); each
 * module has one, and a() names the mappers of the modules it depends on.
 */
public abstract class a_2 {
    public List<a_2> a() {
        return java.util.Collections.emptyList();
    }

    /** The binding of the layout whose root is view, or null when this mapper doesn't know it. */
    public abstract e_2 b(View view, int layoutId);

    /** The binding of a layout made of several root views, or null. */
    public abstract e_2 c(View[] views, int layoutId);
}
