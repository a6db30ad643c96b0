package app.billing;

import billing.pro.SubscriptionPlan;

/**
 * Lets adapter click handlers reach the SubscriptionPlan screen, and ClickAction writes the chosen
 * plan onto it.
 */
public final class PlanHolder {
    /** pass all the event back to the plan class instance */
    public final SubscriptionPlan plan;

    public PlanHolder(SubscriptionPlan plan) {
        this.plan = plan;
    }

}
