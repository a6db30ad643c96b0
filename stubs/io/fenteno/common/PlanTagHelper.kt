// Stand-in for the paywall SDK (not served): fills a label's plan tags ({{PRICE}}, {{PERIOD}}, {{PLAN_NAME}}) from the store's answer for that plan.
package io.fenteno.common

import io.fenteno.managers.PLYProductsManager
import io.fenteno.models.PLYPlan

object PlanTagHelper {
    suspend fun parse(plan: PLYPlan?, text: String): String {
        if (plan == null) return text
        val details = PLYProductsManager.storeProduct(plan.store_product_id)
        return text
            .replace("{{PRICE}}", details?.price ?: "")
            .replace("{{PERIOD}}", details?.subscriptionPeriod ?: "")
            .replace("{{PLAN_NAME}}", plan.name ?: details?.title ?: "")
    }
}
