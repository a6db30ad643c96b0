/*
 * Saves a subscription-benefit record when none is stored; otherwise it fetches the stored update
 * timestamp and forces it non-null.
 */
package app.subscription

import android.util.Log
import billing.helper.BillingEnabledActivity
import com.DalnoVo.model.SubsBenefitEntity

suspend fun BillingEnabledActivity.updateSubsBenefits(subsBenefits: SubsBenefitEntity) {
    // A null check result counts as absent, so the record is inserted in that case too.
    if (subscriptionViewModel.subsBenefitExistsCheck() != true) {
        subscriptionViewModel.subsBenefitInsert(subsBenefits)
        Log.d(
            BillingEnabledActivity.TAG, "updateSubsBenefits: doesn't exist so added "
        )
        return
    }
    Log.d(
        BillingEnabledActivity.TAG, "updateSubsBenefits: check for existing")
    val subsList = subscriptionViewModel.subsBenefitUpdatedAtQuery()
    // Both timestamps are only read; throws if no stored timestamp is found.
    subsBenefits.updatedAt
    subsList!!
}
