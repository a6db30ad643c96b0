/*
 * Wraps a fixed kind code and a full-screen image activity as a no-argument Kotlin function.
 * Calling it shows or hides that activity's loading indicator according to the kind. The kind is
 * set once in the constructor and read on every call, and the view binding is fetched only when
 * the function runs.
 */
package uiactions;

import android.widget.ProgressBar;

import com.melvinia.beacon.internal.presentation.common.FullScreenImageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import views.ActivityUtils;

import wl.l_2;

public final class LoadingIndicatorFunction extends l_2 implements Function0 {

    /**
     * Only 0 and 2 are special; every other value, negative ones included, behaves like 1.
     */
    public final int kind;
    public final FullScreenImageActivity activity;

    public LoadingIndicatorFunction(FullScreenImageActivity fullScreenImageActivity, int i) {
        super(0);
        kind = i;
        activity = fullScreenImageActivity;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        // Every branch calls the same method, so the outcome depends only on how
        // updateLoadingIndicator reads kind; Unit is returned as Kotlin's no-value result.
        switch (i) {
            case 0:
                updateLoadingIndicator();
                break;
            case 1:
                updateLoadingIndicator();
                break;
            case 2:
                updateLoadingIndicator();
                break;
            default:
                updateLoadingIndicator();
                break;
        }
        return Unit.INSTANCE;
    }

    // Kinds 0 and 2 hide the loading indicator, the others show it.
    public final void updateLoadingIndicator() {
        int i = kind;
        FullScreenImageActivity activity = this.activity;
        switch (i) {
            case 0:
                // The binding is looked up at call time, so the activity must already have its
                // binding when the function runs.
                ProgressBar progressBar = activity.getBinding().loadingIndicator;
                ActivityUtils.hide(progressBar);
                break;
            case 1:
                ProgressBar progressBar2 = activity.getBinding().loadingIndicator;
                ActivityUtils.show(progressBar2);
                break;
            case 2:
                ProgressBar progressBar3 = activity.getBinding().loadingIndicator;
                ActivityUtils.hide(progressBar3);
                break;
            default:
                ProgressBar progressBar4 = activity.getBinding().loadingIndicator;
                ActivityUtils.show(progressBar4);
                break;
        }
    }
}
