/*
 * Binds one language row: a flag image, a language label and a selection image are read from a
 * four-slot array whose root sits at index 0 and handed to LanguageRowLayoutBinding. Dirty
 * tracking uses the same single-long scheme as the other bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrivio.ads_module.R;

public final class LanguageRowBinding extends LanguageRowLayoutBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.imgFlag, 1);
        sViewsWithIds.put(R.id.txtLanguage, 2);
        sViewsWithIds.put(R.id.imgSelection, 3);
    }

    public LanguageRowBinding(View root) {
        this(root, androidx.databinding.e_2.p0(root, 4, null, sViewsWithIds));
    }

    private LanguageRowBinding(View root, Object[] bindings) {
        // The parent takes its arguments as flag, selection, text, so the slots are passed in the
        // order 1, 3, 2 to match imgFlag, imgSelection and txtLanguage.
        super(null, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1;
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        container.setTag(null);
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
