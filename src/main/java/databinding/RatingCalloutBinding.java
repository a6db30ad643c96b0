package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a customer chat item (message, image or file): the bubble or file views (primaryView,
 * secondaryView), the layout whose margins set the spacing (rootLayout) and the status text (detail).
 */
public final class RatingCalloutBinding implements ViewBinding {
    public final View root;
    public final Object primaryView;
    public final Object secondaryView;
    public final View rootLayout;
    public final Object detail;

    public RatingCalloutBinding(View root, Object primaryView, Object secondaryView, View rootLayout, Object detail) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.rootLayout = rootLayout;
        this.detail = detail;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
