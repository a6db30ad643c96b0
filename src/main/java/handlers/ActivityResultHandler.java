package handlers;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import billing.pro.SubscriptionPlan;

/**
 * Receives an activity result; kind picks the screen. Kind 3: the sign-in started from the plan
 * screen; a signed-in user no longer sees the sign-in prompt.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int kind;

    public ActivityResultHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 3: {
                SubscriptionPlan plan = (SubscriptionPlan) owner;
                Log.d("SubscriptionPlan", "sign-in result " + result.getResultCode());
                if (result.getResultCode() == Activity.RESULT_OK) {
                    plan.binding.planCardLayout.setVisibility(View.GONE);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
