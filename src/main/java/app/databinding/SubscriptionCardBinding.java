/*
 * Binding type for a subscription card layout, exposing two ConstraintLayouts, one image and four
 * text views as final fields assigned once in the constructor after the e_2 base receives the
 * view, 0 and the given object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

public abstract class SubscriptionCardBinding extends e_2 {
    public static final int DEFAULT_VALUE;
    public final TextView freeTrialText;
    public final ConstraintLayout root;
    public final TextView label;
    public final ImageView subSelectedImage;
    public final ConstraintLayout subsCardLayout;
    public final TextView subscriptionHeading;
    public final TextView subscriptionPrice;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters are positional: the first ConstraintLayout becomes root and the second
     * subsCardLayout, so swapping them still compiles but wires the wrong views.
     */
    public SubscriptionCardBinding(Object obj, View view, TextView textView, ConstraintLayout constraintLayout, TextView textView2, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView3, TextView textView4) {
        super(view, 0, obj);
        this.freeTrialText = textView;
        this.root = constraintLayout;
        this.label = textView2;
        this.subSelectedImage = imageView;
        this.subsCardLayout = constraintLayout2;
        this.subscriptionHeading = textView3;
        this.subscriptionPrice = textView4;
    }
}
