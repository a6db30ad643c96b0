package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.ReferenceQueue;

/**
 * The base of the generated view bindings (data binding's ViewDataBinding under its R8 name): maps a
 * bound layout's views into slots, keeps the root, and runs the subclass's bindings again after
 * invalidation, on the main thread once the root is attached.
 */
public abstract class e_2 {
    /** Weak listeners of released bindings land here and are dropped before each rebind. */
    public static final ReferenceQueue<e_2> q = new ReferenceQueue<>();

    /** Runs the pending rebind of a binding whose root was not attached when it was requested. */
    public static final View.OnAttachStateChangeListener r = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            e_2 binding = (e_2) v.getTag(androidx.databinding.library.R.id.dataBinding);
            binding.p.run();
            v.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** A rebind is posted and has not run yet. */
    public boolean i;
    /** The bound layout's root view. */
    public final View j;
    /** The binding whose layout includes this one; it rebinds for both. */
    public e_2 o;
    public final Object bindingComponent;
    boolean executing;

    /** Clears the pending flag and rebinds now, or once the root gets attached. */
    public final Runnable p = new Runnable() {
        @Override
        public void run() {
            synchronized (this) {
                i = false;
            }
            while (q.poll() != null) {
            }
            if (!j.isAttachedToWindow()) {
                j.removeOnAttachStateChangeListener(r);
                j.addOnAttachStateChangeListener(r);
            } else {
                k0();
            }
        }
    };

    public e_2(View root, int localFieldCount, Object bindingComponent) {
        this.j = root;
        this.bindingComponent = bindingComponent;
    }

    /** Writes the bound values into the views and clears the dirty flags. */
    public abstract void i0();

    /** Whether this binding or an included one has values not yet written. */
    public abstract boolean l0();

    /** Marks every value dirty and asks for a rebind. */
    public abstract void n0();

    public View getRoot() {
        return j;
    }

    /** Runs the pending bindings of this binding (an include asks its parent). */
    public final void k0() {
        if (o == null) {
            j0();
        } else {
            o.k0();
        }
    }

    /** Runs this binding's pending bindings, once, unless already running. */
    public final void j0() {
        if (executing) {
            q0();
            return;
        }
        if (!l0()) {
            return;
        }
        executing = true;
        i0();
        executing = false;
    }

    /** Posts a rebind on the main thread, once until it runs. */
    public final void q0() {
        if (o != null) {
            o.q0();
            return;
        }
        synchronized (this) {
            if (i) {
                return;
            }
            i = true;
        }
        mainHandler.post(p);
    }

    /** Inflates a bound layout (not attached to the parent) and binds it. */
    public static e_2 m0(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        View root = inflater.inflate(layoutId, parent, false);
        return b_2.a.b(root, layoutId);
    }

    /**
     * Puts the root in slot 0, each view tagged "binding_N" in slot N, each view whose id the map
     * names in its slot, and the binding of each included layout in the slot the includes give.
     */
    public static Object[] p0(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    static void mapBindings(View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag(androidx.databinding.library.R.id.dataBinding) instanceof e_2) {
            return;
        }
        Object tag = view.getTag();
        int index = -1;
        if (isRoot) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() > 0) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int[] includeSlots = index >= 0 && includes != null ? includes.indexes[index] : null;
        for (int c = 0; c < group.getChildCount(); c++) {
            View child = group.getChildAt(c);
            Object childTag = child.getTag();
            if (includeSlots != null && childTag instanceof String && ((String) childTag).startsWith("layout/")) {
                String name = ((String) childTag).substring("layout/".length(), ((String) childTag).lastIndexOf('_'));
                int k = java.util.Arrays.asList(includes.layouts[index]).indexOf(name);
                if (k >= 0) {
                    bindings[includeSlots[k]] = b_2.a.b(child, includes.layoutIds[index][k]);
                    continue;
                }
            }
            mapBindings(child, bindings, includes, viewsWithIds, false);
        }
    }
}
