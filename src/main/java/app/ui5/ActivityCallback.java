/*
 * Runs one setup step for an activity once its context becomes available, and picks the step by an
 * integer kind fixed at construction. Kind 0 sets up the AppCompat delegate from saved state. The
 * other kinds cast the activity to a specific base class and call its injection or ad-config
 * method. The kind must match the activity's real class, or the cast throws ClassCastException.
 */
package app.ui5;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.selrivio.ads_module.CommonSplashActivity;

import app.billing.ProActivityBase;
import app.subscription.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityCallback
implements OnContextAvailableListener {
    public final AppCompatActivity activity;
    public final int kind;

    public ActivityCallback(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int kind = this.kind;
        AppCompatActivity appCompatActivity = this.activity;
        switch (kind) {
            case 0: {
                // The view factory is installed before onCreate. The delegate then gets the bundle
                // saved under the androidx:appcompat key, or null when nothing was restored.
                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                delegate.installViewFactory();
                delegate.onCreate(appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            }
            case 1:
                ((BaseActivity) appCompatActivity).injectMembers();
                return;
            case 2:
                ((ProActivityBase) appCompatActivity).injectMembers();
                return;
            case 3:
                ((ProActivityBase) appCompatActivity).injectMembers();
                return;
            case 4:
                ((CommonSplashActivity) appCompatActivity).loadAdConfig();
                return;
            case 5:
                ((BaseActivity) appCompatActivity).injectMembers();
                return;
            case 6:
                ((ProActivityBase) appCompatActivity).injectMembers();
                return;
            case 7:
                ((BaseActivity) appCompatActivity).injectMembers();
                return;
            case 8:
                ((BaseActivity) appCompatActivity).injectMembers();
                return;
            case 9:
                ((BaseActivity) appCompatActivity).injectMembers();
                return;
            // Any kind outside 0 to 9, negatives included, is handled like the BaseActivity kinds.
            default:
                ((BaseActivity) appCompatActivity).injectMembers();
                return;
        }
    }
}
