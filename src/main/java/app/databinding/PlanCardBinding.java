/*
 * Binding type for a plan card layout that exposes its image, container, three text views and root
 * ConstraintLayout as final fields; each is set once in the constructor, after the view, 0 and the
 * given object go to the e_2 base.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

public abstract class PlanCardBinding extends e_2 {

    public static final int DEFAULT_VALUE;
    public final ImageView discountHeaderText;
    public final LinearLayout planCardView;
    public final TextView planPricePerMonth;
    public final TextView planPricePerYear;
    public final TextView planTitle;
    public final ConstraintLayout root;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are positional: textView3 becomes planTitle, and callers must pass the per-month
     * view before the per-year one.
     */
    public PlanCardBinding(Object obj, View view, ImageView discountHeaderText, LinearLayout planCardView, TextView planPricePerMonth, TextView planPricePerYear, TextView textView3,ConstraintLayout constraintLayout) {
        super(view, 0, obj);
        this.discountHeaderText = discountHeaderText;
        this.planCardView = planCardView;
        this.planPricePerMonth = planPricePerMonth;
        this.planPricePerYear = planPricePerYear;
        this.planTitle = textView3;
        this.root = constraintLayout;
    }

}
