/*
 * Abstract base for three billing activities that picks its behaviour from variant: the
 * constructor registers a context-available listener built with a variant-specific code, and
 * injectMembers fills the concrete subclass's language code and repository fields from the
 * application component. The injected flag makes injection run at most once per instance.
 */
package app.billing;

import billing.helper.BillingEnabledActivity;
import billing.pro.ProActivity;
import billing.pro.SubscriptionPlan;

import app.ui5.ActivityCallback;
import com.selrivio.ads_module.billing.pro.legacy.ProActivityLegacy;
import com.pelteno.recover.deleted.messages.SingletonComponent;
import billing.BillingComponent;
import billing.BillingEntryPoint;
import core.SubscriptionEntryPoint;
import injector.Injector;

public abstract class ProActivityBase extends BillingEnabledActivity {
    /**
     * Stays false until the first injectMembers call sets it, before any field is assigned, so a
     * second call does nothing even if the first threw midway.
     */
    public boolean injected = false;
    // selects which subclass this base injects: 0 ProActivity, 1 SubscriptionPlan, else ProActivityLegacy
    public final int variant;

    public ProActivityBase(int i) {
        this.variant = i;
        // Variant 1 gets code 3, variant 2 code 6 and any other value code 2; only the latter two
        // reset injected, which already starts false.
        switch (i) {
            case 1:
                addOnContextAvailableListener(new ActivityCallback(this, 3));
                break;
            case 2:
                this.injected = false;
                addOnContextAvailableListener(new ActivityCallback(this, 6));
                break;
            default:
                this.injected = false;
                addOnContextAvailableListener(new ActivityCallback(this, 2));
                break;
        }
    }

    @Override
    public final void injectMembers() {
        // Each branch casts this to the subclass named for its variant, so variant must match the
        // runtime class or a ClassCastException is thrown; variant 2 and any other value besides 0
        // and 1 take the ProActivityLegacy path.
        switch (variant) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    BillingEntryPoint proActivityInjector = (BillingEntryPoint) generatedComponent();
                    ProActivity proActivity = (ProActivity) this;
                    // Both casts must hold: the generated component has to be the variant's
                    // entry-point type and also an ActivityRetainedComponentImpl.
                    SingletonComponent singletonComponent = ((com.pelteno.recover.deleted.messages.ActivityRetainedComponentImpl) proActivityInjector).applicationComponent;
                    proActivity.languageCode = (String) singletonComponent.languageCodeProvider.get();
                    proActivity.subscriptionRepository = (Injector) singletonComponent.repositoryProvider.get();
                }
                break;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    SubscriptionEntryPoint departmentViewHolder = (SubscriptionEntryPoint) generatedComponent();
                    SubscriptionPlan subscriptionPlan = (SubscriptionPlan) this;
                    SingletonComponent singletonComponent2 = ((com.pelteno.recover.deleted.messages.ActivityRetainedComponentImpl) departmentViewHolder).applicationComponent;
                    subscriptionPlan.languageCode = (String) singletonComponent2.languageCodeProvider.get();
                    subscriptionPlan.subscriptionRepository = (Injector) singletonComponent2.repositoryProvider.get();
                }
                break;
            default:
                if (!this.injected) {
                    this.injected = true;
                    BillingComponent carouselViewModel = (BillingComponent) generatedComponent();
                    ProActivityLegacy proActivityLegacy = (ProActivityLegacy) this;
                    SingletonComponent singletonComponent3 = ((com.pelteno.recover.deleted.messages.ActivityRetainedComponentImpl) carouselViewModel).applicationComponent;
                    proActivityLegacy.languageCode = (String) singletonComponent3.languageCodeProvider.get();
                    proActivityLegacy.billingClient = (Injector) singletonComponent3.repositoryProvider.get();
                }
                break;
        }
    }
}
