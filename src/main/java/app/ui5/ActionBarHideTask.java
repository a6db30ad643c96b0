/*
 * Animation-end callback that completes a show or hide transition of a DecorActionBar. It is built
 * with the bar and a mode, and reads and clears the bar's animation state when the animation ends.
 * The hide path also runs an action-mode destroy that ActionModeImpl.finish deferred while the bar
 * was hidden, then asks the overlay layout to apply insets again.
 */
package app.ui5;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

import support.actionmode.ActionModeRequest;
import support.view.InsetsCompat;
import support.view.ViewCompatHelper;
import util.CommonUtils;

public final class ActionBarHideTask extends CommonUtils {
    /**
     * Selects the branch in onAnimationEnd: 0 takes the hide branch, and every other value takes
     * the show branch.
     */
    public final int mode;
    public final DecorActionBar host;

    public ActionBarHideTask(DecorActionBar decorActionBar, int i) {
        this.mode = i;
        this.host = decorActionBar;
        super();
    }

    // Mode 0 finishes hiding the action bar; any other mode finishes showing it.
    @Override
    public final void onAnimationEnd() {
        int i = this.mode;
        DecorActionBar actionBar = this.host;
        switch (i) {
            case 0:
                // Translations are reset only when content animations are on and a content view
                // exists, so that the next animation starts from zero offset.
                if (actionBar.contentAnimationsEnabled) {
                    View view = actionBar.contentView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        actionBar.containerView.setTranslationY(0.0f);
                    }
                }
                // The value 8 is View.GONE, so the hidden container gives up its layout space and
                // does not just turn transparent.
                actionBar.containerView.setVisibility(8);
                actionBar.containerView.setTransitioning(false);
                // Clearing the animator tells the bar that no transition is running any more.
                actionBar.currentShowAnimator = null;
                // ActionModeImpl.finish fills these two fields in place of calling the destroy
                // callback when the bar was hidden by the app or the system. The callback is run
                // here, once the hide has finished.
                ActionModeRequest actionModeRequest = actionBar.deferredModeDestroyCallback;
                if (actionModeRequest != null) {
                    actionModeRequest.onDestroyActionMode(actionBar.deferredDestroyActionMode);
                    // Both fields are cleared after the call, so a later hide does not run the
                    // same destroy a second time.
                    actionBar.deferredDestroyActionMode = null;
                    actionBar.deferredModeDestroyCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = actionBar.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    WeakHashMap weakHashMap = ViewCompatHelper.viewPropertyMap;
                    // With the container gone, the overlay layout is asked to send out insets
                    // again so its content can take over the freed space.
                    InsetsCompat.requestApplyInsets(actionBarOverlayLayout);
                    return;
                }
                return;
            default:
                // On the show path only the animator is cleared, and the container is relaid out
                // at its final position.
                actionBar.currentShowAnimator = null;
                actionBar.containerView.requestLayout();
                return;
        }
    }
}
