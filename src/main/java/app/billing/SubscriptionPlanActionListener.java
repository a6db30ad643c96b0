/*
 * Handles the buttons of the subscription plan screen, with action choosing what a tap does: 0
 * closes the screen, 1 starts buying the chosen plan, 2 opens an email to support, 3 opens a
 * WhatsApp support link, 4 starts the FirebaseUI sign-in flow, and any other value opens the Zoho
 * Desk help portal. The purchase branch reads the screen's subscriptionTitle, which plan-card taps
 * write through ClickAction, and it proceeds only when that title is non-null. Most branches log
 * an analytics event first and skip logging when no tracker instance exists.
 */
package app.billing;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import analytics.Analytics;
import app.databinding.PlanDetailsLayoutBinding;
import reporting.ErrorReporter;
import app.subscription.BillingManager;
import analytics.AnalyticsTracker;

import appcore.AppInstance;

import billing.pro.SubscriptionPlan;

import com.selrivio.ads_module.R;
import com.firebase.ui.auth.KickoffActivity;
import com.zoho.desk.asap.ZDPHomeConfiguration;
import com.zoho.desk.asap.ZDPortalHome;
import com.zoho.desk.asap.common.ZDPortalConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import signin.AuthEntry;
import signin.DefaultProviderBuilder;
import signin.ProviderBuilder;
import signin.ProviderConfig;
import signin.flow.FlowParams;
import signin.intent.IntentFactory;

public final class SubscriptionPlanActionListener implements View.OnClickListener {

    /**
     * Action code fixed at construction; values outside 0 to 4 fall through to the help-portal
     * branch.
     */
    public final int action;
    public final SubscriptionPlan plan;

    public SubscriptionPlanActionListener(SubscriptionPlan subscriptionPlan, int i) {
        this.action = i;
        this.plan = subscriptionPlan;
    }

    @Override
    public final void onClick(View view) {

        SubscriptionPlan plan = this.plan;
        boolean isDark = SubscriptionPlan.isDark;

        switch (action) {
            case 0: {
                // Finishing the activity closes the screen without starting any purchase.
                plan.finish();

                break;
            }
            case 1: {
                // With no plan chosen, a toast asks the user to pick one and nothing is bought.
                if (plan.subscriptionTitle != null) {
                    HashMap params = new HashMap<>();
                    String str = plan.subscriptionTitle;
                    params.put("subscription_type", str);
                    PlanDetailsLayoutBinding planDetailsLayoutBinding = plan.binding;

                    // Reads the upgrade button's label from the included quick-support layout at
                    // tap time, so it reflects whatever text the screen last set.
                    String buttonText = planDetailsLayoutBinding.quickSupportInclude.upgradePlanButton.getText().toString();
                    Analytics companion = AnalyticsTracker.Companion;
                    // The label decides which event is logged and is compared ignoring case, so
                    // "Renew Plan" and "RENEW PLAN" both count as a renewal press.
                    if (buttonText.equalsIgnoreCase("Renew Plan")) {
                        final AnalyticsTracker tracker = Analytics.getInstance();
                        if (tracker != null) {
                            tracker.logEvent("event_app_subscription_plan_screen_renew_plan_pressed", params);
                        }


                    } else {
                        final AnalyticsTracker tracker = Analytics.getInstance();
                        if (tracker != null) {
                            tracker.logEvent("event_app_subscription_plan_screen_upgrade_plan_pressed", params);
                        }
                    }
                    BillingManager billingManager = BillingManager.instance;
                    String str2 = plan.subscriptionTitle;
                    // Passes the screen, the chosen product id and a second string made by
                    // appending that id, e.g. "subs_buy_other_plan" + "annual_subscription" gives
                    // "subs_buy_other_planannual_subscription".
                    BillingManager.launchPurchaseFlow(
                            plan, str2,
                            "subs_buy_other_plan" + str2
                    );

                } else {
                    Toast.makeText(plan, "Please select a plan first!!!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                Analytics companion = AnalyticsTracker.Companion;
                final AnalyticsTracker tracker = Analytics.getInstance();
                if (tracker != null) {
                    tracker.logEvent("event_app_subscription_plan_screen_email_support_pressed", null);
                }

                String emailId = plan.getResources().getString(R.string.email_feedback);
                String bracket = plan.getString(R.string.support_square_bracket);
                // The subject is the bracket resource followed by the app name and the package
                // name in parentheses. The body is the support_for text plus the app name.
                bracket = bracket + plan.getResources().getString(R.string.app_name) + " (" + plan.getApplicationContext().getPackageName() + ")";
                String values = plan.getString(R.string.support_for) + plan.getResources().getString(R.string.app_name);
                int flags = com.bumptech.glide.d_2.t;

                try {
                    // On API level 30 and above the mail intent carries the body and goes through
                    // a chooser. Below that level it is started directly with only the address and
                    // subject.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Intent i = new Intent(Intent.ACTION_SENDTO);
                        i.setData(Uri.parse("mailto:"));
                        i.putExtra(Intent.EXTRA_EMAIL, new String[]{emailId});
                        i.putExtra(Intent.EXTRA_SUBJECT, bracket);
                        i.putExtra(Intent.EXTRA_TEXT, values);
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        plan.startActivity(Intent.createChooser(i, null));

                    } else {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:"));
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailId});
                        intent.putExtra(Intent.EXTRA_SUBJECT, bracket);
                        plan.startActivity(intent);
                    }
                } catch (Exception e) {
                    // Any launch failure, such as no app handling mailto, is reported by its
                    // message instead of crashing the screen.
                    ErrorReporter.getInstance().log(e.getMessage());
                }
                break;
            }
            case 3: {
                Analytics companion = AnalyticsTracker.Companion;
                AnalyticsTracker tracker = Analytics.getInstance();
                if (tracker != null) {
                    tracker.logEvent("event_app_subscription_plan_screen_whatsapp_support_pressed", null);
                }

                final Uri whatsappUri =
                        Uri.parse(
                                "https://wa.me/message/SUPPORT_PLACEHOLDER"
                        );

                final Intent intent =
                        new Intent(Intent.ACTION_VIEW, whatsappUri);

                plan.startActivity(intent);
                break;
            }
            case 4: {
                // Builds a list holding a single provider from ProviderBuilder; the checks below
                // validate that list before any sign-in screen starts.
                final List<ProviderConfig> providers = CollectionsKt.listOf(new ProviderBuilder().build());
                final AuthEntry authEntry = AuthEntry.getInstance(AppInstance.getDefault());

                ArrayList<ProviderConfig> selectedProviders = new ArrayList<>();
                int themeId = com.firebase.ui.auth.R.style.FirebaseUI_DefaultMaterialTheme;
                com.bumptech.glide.d_2.f(providers, "idpConfigs cannot be null");


                // A lone "anonymous" provider is rejected with IllegalStateException, since guest
                // sign-in needs no UI.
                if (providers.size() == 1 && providers.get(0).providerId.equals("anonymous")) {
                    throw new IllegalStateException(
                            "Sign in as guest cannot be the only sign in method. In this case"
                                    + ", sign the user in anonymously your self; no UI is needed.");
                }
                selectedProviders.clear();
                // Copies the providers in order and throws IllegalArgumentException when one
                // equals a provider already copied, so each provider appears only once.
                for (final ProviderConfig idp : providers) {
                    if (selectedProviders.contains(idp)) {
                        throw new IllegalArgumentException(
                                com.applovin.impl.sdk.c.f_2.j(
                                        new StringBuilder("Each provider can only be set once. "),
                                        idp.providerId,
                                        " was set twice."));
                    }

                    selectedProviders.add(idp);
                }
                if (selectedProviders.isEmpty()) {
                    // no provider chosen: fall back to the default one
                    selectedProviders.add(new DefaultProviderBuilder().build());
                }

                final AppInstance appInstance = authEntry.app;
                appInstance.checkNotDeleted();
                appInstance.checkNotDeleted();

                String appName = appInstance.name;
                // FlowParams takes its settings by position: the app name, the providers, then the
                // FirebaseUI default material theme in the fourth slot; the remaining arguments
                // are fixed values.
                FlowParams flowParams =
                        new FlowParams(
                                appName,
                                selectedProviders,
                                null,
                                themeId,
                                -1,
                                null,
                                null,
                                true,
                                true,
                                false,
                                false,
                                false,
                                null,
                                null,
                                null);
                // The intent targets KickoffActivity with these params and is launched through the
                // launcher that the screen returns from getLoginLauncher.
                Intent signInIntent = IntentFactory.createIntent(
                        appInstance.context, KickoffActivity.class, flowParams);
                plan.getLoginLauncher().launch(signInIntent);

                break;
            }
            default: {
                HashMap params = new HashMap<>();
                params.put("openedFrom", "subscription_screen_support_button");

                Analytics companion = AnalyticsTracker.Companion;
                final AnalyticsTracker tracker = Analytics.getInstance();
                if (tracker != null) {
                    tracker.logEvent("event_app_zoho_support_screen_opened", params);
                }


                ZDPHomeConfiguration configuration = new ZDPHomeConfiguration.Builder()
                        .showKB(true)
                        .showMyTickets(true)
                        .showCommunity(true)
                        .showLiveChat(true)
                        .showNavDrawer(true)
                        .build();

                // The theme is set before show so the portal opens with it.
                ZDPortalConfiguration.setThemeResource(com.ralrenex.analytics.R.style.ZohoTheme);
                ZDPortalHome.show(plan, configuration);
                break;
            }
        }
    }
}
