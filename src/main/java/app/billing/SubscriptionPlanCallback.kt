/*
 * A one-argument function object whose kind picks which step of the subscription plan screen it
 * handles. Kind 0 checks the current subscription: for premium users it stores the product id in
 * planLiveData and shows the renewal label, and for everyone else it opens the feature explainer
 * and finishes the screen. Kind 1 takes the purchase records, fills the header from the record
 * matching that stored id, and shows the remaining records as horizontal cards. An empty list
 * makes it query product details again. Any other kind observes the repository's plans with a new
 * kind-1 callback, so kind 1 runs each time plans are emitted.
 */
package app.billing

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing2.PurchaseRecord as SkuDetailsEntity
import app.billing2.SubscriptionEntity
import app.subscription.BillingManager
import billing.pro.SubscriptionPlan
import dialogs.DialogManager as PlanDialogHolder

/**
 * Extending Lambda with arity 1 and implementing Function1 lets this object be passed wherever an
 * (Any?) -> Unit is expected; the argument is cast according to kind.
 */
class SubscriptionPlanCallback(private val plan: SubscriptionPlan, private val kind: Int) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val subInfo = value as SubscriptionEntity?
                if (subInfo != null && subInfo.premium) {
                    // Kind 1 later matches purchase.description against this stored product id to
                    // find the current plan.
                    plan.planLiveData.value = subInfo.productId
                    plan.binding.expiryText.text = subInfo.renewalDateLabel
                } else {
                    BillingManager.openFeatureExplainer(plan, "subscription_plan_screen_not_premium_redirection")
                    plan.finish()
                }
            }
            1 -> {
                val purchases = value as ArrayList<SkuDetailsEntity>
                val isDarkMode = SubscriptionPlan.isDark

                if (purchases.isNotEmpty()) {
                    // A copy, so entries can be dropped from the card list while the loops below
                    // still walk the unchanged purchases list.
                    val filteredList = ArrayList<SkuDetailsEntity>()
                    filteredList.addAll(purchases)

                    purchases.forEachIndexed { index, purchase ->
                        if (purchase.description == plan.planLiveData.value) {
                            // The record for the current plan fills the header texts and is then
                            // left out of the cards.
                            plan.binding.apply {
                                priceText.text = purchase.signature
                                planPriceText.text = purchase.price
                                planNameText.text = purchase.title
                            }
                            if (filteredList.getOrNull(index) != null) {
                                filteredList.removeAt(index)
                            }
                        }
                    }

                    // The annual offer record is also kept out of the cards.
                    purchases.forEachIndexed { index, purchase ->
                        if (purchase.description == "annual_subscription_offer") {
                            if (filteredList.getOrNull(index) != null) {
                                filteredList.removeAt(index)
                            }
                        }
                    }

                    if (plan.planRepository == null) {
                        plan.planRepository = PlanAdapter(plan.planHolder)
                    }
                    plan.planRepository?.skuDetails = filteredList

                    if (filteredList.isNotEmpty()) {
                        // Each card gets an equal share of the list's width, for example 900 px
                        // across 3 cards gives 300 px per card, with any remainder dropped by
                        // integer division.
                        plan.planRepository?.cardMinWidth = plan.binding.quickSupportInclude.bottomCardsRecyclerView.width / filteredList.size
                    }

                    plan.planRepository?.selectedIndex = 0

                    // This read needs at least one record left after the removals; index 0 is also
                    // the card preselected just above.
                    plan.subscriptionTitle = filteredList[0].description

                    plan.binding.quickSupportInclude.apply {
                        // A horizontal list is set up before the adapter is attached and the view
                        // is made visible.
                        bottomCardsRecyclerView.layoutManager = LinearLayoutManager(plan, RecyclerView.HORIZONTAL, false)
                        bottomCardsRecyclerView.adapter = plan.planRepository
                        bottomCardsRecyclerView.visibility = android.view.View.VISIBLE
                    }

                    val holder = PlanDialogHolder.getInstance()
                    // The shared dialog is dismissed only when it exists and has a fragment
                    // manager; dismissAllowingStateLoss does not throw if the activity's state was
                    // already saved.
                    if (PlanDialogHolder.dialog != null) {
                        if (PlanDialogHolder.dialog?.fragmentManager != null) {
                            holder.let { PlanDialogHolder.dialog?.dismissAllowingStateLoss() }
                        }
                    }
                } else {
                    // With no records, subscription ("subs") product details are queried again for
                    // the ids from BillingManager.getProductIds().
                    BillingManager.instance.queryProductDetails(plan, "subs", BillingManager.getProductIds())
                }
            }
            else -> {
                val saleFlag = value as String?
                val repository = plan.subscriptionRepository
                // Observing with plan as the LifecycleOwner ties the kind-1 callback to the
                // screen's lifecycle.
                repository?.getPlans()?.let { liveData ->
                    liveData.observe(plan, FunctionObserver(
                        SubscriptionPlanCallback(plan, 1),
                        1
                    ))
                }
            }
        }
    }
}
