/*
 * Serves as the dismiss listener of a popup and acts on the kind: kind 0 forwards to a
 * DismissCallback, and any other kind passes the handle of an ad state target to a static call.
 */
package support.menu;

import android.widget.PopupWindow;

import ads.AdState;
import firestore.tasks.DismissCallback;

public final class DismissDispatcher implements PopupWindow.OnDismissListener {
    /**
     * Decides how target is cast, so a mismatched pair throws ClassCastException only when the
     * popup closes.
     */
    public final int kind;
    public final Object target;

    public DismissDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((DismissCallback) target).onDismiss();
                return;
            default:
                com.applovin.impl.sdk.c.f_2.q(((AdState) target).handle);
                return;
        }
    }
}
