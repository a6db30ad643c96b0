package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of a conversation's "show more" row (hs_beacon_item_conversation_show_more): the button between two dividers. */
public final class RatingCalloutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View leftDivider;
    public final ConstraintLayout rootLayout;
    public final View rightDivider;
    public final Button showMore;

    public RatingCalloutBinding(ConstraintLayout root, View leftDivider, ConstraintLayout rootLayout, View rightDivider, Button showMore) {
        this.root = root;
        this.leftDivider = leftDivider;
        this.rootLayout = rootLayout;
        this.rightDivider = rightDivider;
        this.showMore = showMore;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
