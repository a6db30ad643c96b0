package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.melvinia.beacon.ui.R;

/**
 * Binding of a customer chat item (message, image or file): the bubble or file views (primaryView,
 * secondaryView), the layout whose margins set the spacing (rootLayout) and the status text (detail).
 * Bound by bind, it is the chat rating's confirmation callout: its title, message and button.
 */
public final class RatingCalloutBinding implements ViewBinding {
    public final View root;
    public final Object primaryView;
    public final Object secondaryView;
    public final View rootLayout;
    public final Object detail;
    public final Object ratingConfirmationTitle;
    public final Object ratingConfirmationMessage;
    public final Object ratingConfirmationButton;

    public RatingCalloutBinding(View root, Object primaryView, Object secondaryView, View rootLayout, Object detail) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.rootLayout = rootLayout;
        this.detail = detail;
        this.ratingConfirmationTitle = null;
        this.ratingConfirmationMessage = null;
        this.ratingConfirmationButton = null;
    }

    private RatingCalloutBinding(View root) {
        this.root = root;
        this.primaryView = null;
        this.secondaryView = null;
        this.rootLayout = root;
        this.detail = null;
        this.ratingConfirmationTitle = root.findViewById(R.id.ratingConfirmationTitle);
        this.ratingConfirmationMessage = root.findViewById(R.id.ratingConfirmationMessage);
        this.ratingConfirmationButton = root.findViewById(R.id.ratingConfirmationButton);
    }

    public static RatingCalloutBinding bind(View root) {
        return new RatingCalloutBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
