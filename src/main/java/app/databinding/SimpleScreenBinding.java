/*
 * Binding for a layout that has only a root view: a one-slot array from e_2.p0, with no id map,
 * supplies the container, and dirty state is one long under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleScreenBinding extends SimpleLayoutBinding {
    public long mDirtyFlags;

    public SimpleScreenBinding(View root) {
        // With a single slot, index 0 is the only one that can be read.
        super(null, root, (ConstraintLayout) androidx.databinding.e_2.p0(root, 1, null, null)[0]);
        this.mDirtyFlags = -1;
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n0();
    }

    @Override
    public final void i0() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean l0() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void n0() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        q0();
    }

}
