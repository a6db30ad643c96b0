/*
 * One value callback whose behavior is chosen by kind, with target holding the object it acts on.
 * Kind 0 forwards non-null states to a BeaconBaseActivity. Kind 1 closes a ProActivityLegacy when
 * the subscription is premium. Kind 2 clears a phone verification input after a failed auth, and
 * any other kind feeds a loaded message list to a ChatReducer. Callers must pair kind with the
 * matching target and value types, or the casts fail.
 */
package app.dispatch4;

import androidx.lifecycle.p0_2;

import auth.AuthResource;

import app.billing2.SubscriptionEntity;

import com.selrivio.ads_module.billing.pro.legacy.ProActivityLegacy;
import com.firebase.ui.auth.data.model.State;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatReducer;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatViewState;
import com.melvinia.beacon.internal.presentation.ui.chat.MessagesLoaded;

import java.util.List;

import app.phoneauth.PhoneVerificationFragment;

import kotlin.jvm.internal.Intrinsics;

import app.state.HomeAction;

import app.subscription.BillingManager;

public final class ObserverAdapter implements p0_2 {
    public final int kind;
    public final Object target;

    @Override
    public final void b(Object obj) {
        switch(kind){
            case 0:
                HomeAction state = (HomeAction)obj;
                BeaconBaseActivity activity = (BeaconBaseActivity)target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if(state != null){
                    activity.onStateChanged(state);
                }
                break;
            case 1:
                SubscriptionEntity entity = (SubscriptionEntity) obj;
                ProActivityLegacy legacyActivity = (ProActivityLegacy)target;

                // A null or non-premium entity leaves the screen open; otherwise the feature
                // explainer opens before finish.
                if (entity != null && entity.premium) {
                    BillingManager.openFeatureExplainer(legacyActivity, "subs_brought_redirection");
                    legacyActivity.finish();
                }
                break;
            case 2:
                AuthResource resource = (AuthResource)obj;
                PhoneVerificationFragment fragment = (PhoneVerificationFragment)target;
                if(resource.state == State.FAILURE){
                    fragment.inputField.setText("");
                }
                break;
            default:
                ChatReducer reducer = (ChatReducer) target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(reducer, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                // The reduction starts from the reducer's current state and wraps the list as
                // MessagesLoaded.
                reducer.reduce(new MessagesLoaded(list), reducer.getCurrentState());
        }
    }

    public ObserverAdapter(Object obj, int kind) {
        this.kind = kind;
        target = obj;
    }
}
