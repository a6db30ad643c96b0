/*
 * Abstract binding for the subscription-plan screen. It exposes buttons, text views, an image, a
 * card layout and two nested include bindings as final fields, and offers a static inflate entry
 * point. Constructor parameters map to fields by position, and several parameter names differ from
 * the field they fill.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PlanDetailsLayoutBinding extends androidx.databinding.e_2 {
    public static final int FLAG_NONE = 0;
    public final Button loginButton;
    public final LinearLayout benefitsContainer;
    public final TextView planNameText;
    public final TextView priceText;
    public final TextView planPriceText;
    public final TextView expiryText;
    public final ImageView iconView;
    public final UpgradePlanBinding quickSupportInclude;
    public final ConstraintLayout planCardLayout;
    public final SupportContactBinding bottomCardInclude;

    /**
     * Order matters: the last argument, subPlanCardNdIlBind, becomes bottomCardInclude,
     * subPropLabelTv becomes planNameText, and textView becomes planPriceText.
     */
    public PlanDetailsLayoutBinding(Object _bindingComponent, View _root, ImageView crownImgView, UpgradePlanBinding quickSupportLayBinding, LinearLayout benefitListLay, TextView priceText, Button loginButt, ConstraintLayout subPlanCardLay, TextView expiryText, TextView subPropLabelTv, TextView textView, SupportContactBinding subPlanCardNdIlBind) {
        super(_root, 2, _bindingComponent);
        this.iconView = crownImgView;
        this.quickSupportInclude = quickSupportLayBinding;
        this.benefitsContainer = benefitListLay;
        this.priceText = priceText;
        this.loginButton = loginButt;
        this.planCardLayout = subPlanCardLay;
        this.expiryText = expiryText;
        this.planNameText = subPropLabelTv;
        this.planPriceText = textView;
        this.bottomCardInclude = subPlanCardNdIlBind;
    }

    public static PlanDetailsLayoutBinding inflate(android.view.LayoutInflater inflater) {
        // The cast throws ClassCastException if m0 returns some other binding type for
        // activity_subscription_plan.
        return (PlanDetailsLayoutBinding) androidx.databinding.e_2.m0(inflater, com.selrivio.ads_module.R.layout.activity_subscription_plan, null);
    }
}
