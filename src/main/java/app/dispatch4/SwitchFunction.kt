package app.dispatch4

import ads.AdHelper
import app.subscription.updateSubsBenefits
import billing.helper.BillingEnabledActivity
import com.DalnoVo.model.SubsBenefitEntity
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One Function1 whose body the kind picks: 2 stores the benefits document a billing screen
 * fetched, 4 shows an interstitial from the debug screen, 5 hands the chat rating's feedback text
 * (RatingChatView) to its presenter. Other kinds do nothing.
 */
class SwitchFunction(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val activity = target as BillingEnabledActivity
                // A missing document leaves the stored benefits as they are.
                val benefits = (value as DocumentSnapshot).toObject(SubsBenefitEntity::class.java) ?: return
                CoroutineScope(Dispatchers.IO).launch { activity.updateSubsBenefits(benefits) }
            }
            4 -> AdHelper.showInterOrRunCallback(null, true, "DebugAdActivity")
            5 -> (target as app.chat2.RatingChatView).presenter.dispatch(app.chat2.FeedbackTextChanged(value?.toString()))
        }
    }
}
