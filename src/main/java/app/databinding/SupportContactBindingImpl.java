/*
 * Creates the support-contact binding from a view: twelve child ids map to slots 1 to 12 in groups
 * of four, the resolved array supplies the three buttons, and a dirty-flag word guarded by the
 * instance lock is set by n0, cleared by i0 and checked by l0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.e_2;

import com.selrivio.ads_module.R;

public final class SupportContactBindingImpl extends SupportContactBinding {
        public static final SparseIntArray viewIdMap = new SparseIntArray();
        public long dirtyFlags;

        static {
           // Each group is icon, header, bottom text, button, so every button lands on a multiple
           // of four; a new group must keep that pattern or the casts below must change.
           viewIdMap.put(R.id.emailSupportIcon, 1);
            viewIdMap.put(R.id.emailHeaderText, 2);
            viewIdMap.put(R.id.emailBottomText, 3);
            viewIdMap.put(R.id.emailAskButton, 4);

            viewIdMap.put(R.id.whatsappSupportIcon, 5);
            viewIdMap.put(R.id.whatsappHeaderText, 6);
            viewIdMap.put(R.id.whatsappBottomText, 7);
            viewIdMap.put(R.id.whatappAppAskButton, 8);

            viewIdMap.put(R.id.zohoSupportIcon, 9);
            viewIdMap.put(R.id.zohoHeaderText, 10);
            viewIdMap.put(R.id.zohoBottomText, 11);
            viewIdMap.put(R.id.zohoSupportButton, 12);

        }

        @Override
        public final void n0() {
            synchronized (this) {
                this.dirtyFlags = 1L;
            }
            q0();
        }

        @Override
        public final void i0() {
            synchronized (this) {
                this.dirtyFlags = 0L;
            }
        }

        @Override
        public final boolean l0() {
            synchronized (this) {
                if (this.dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        public SupportContactBindingImpl(View view) {
            // Thirteen is slot 0 for the root plus the twelve mapped ids.
            this(view, e_2.p0(view, 13, null, viewIdMap));
        }

        private SupportContactBindingImpl(View view, Object[] bindings) {
            // Only slots 4, 8 and 12 are kept; the icons and texts are resolved but no field holds
            // them.
            super(null, view, ((Button) bindings[4]),
                    ((Button) bindings[8]),
                    ((Button) bindings[12]));
            this.dirtyFlags = -1L;

            ((LinearLayout) bindings[0]).setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, this);
            n0();
        }

}
