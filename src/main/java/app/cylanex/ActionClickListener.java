/*
 * Dispatches clicks for many unrelated views through one listener class. The int id chosen at
 * construction picks a branch, and the two Object slots hold whatever that branch casts them to.
 * The branches cover an ad debug screen, an app-exit dialog, email sign-in help, subscription
 * adapters and chat message holders. Most branches pass the stored pair and the clicked View to a
 * static handler or a runnable. The listener keeps no state beyond its three final fields, so a
 * mismatch between id and object types only shows up as a ClassCastException when the click
 * happens.
 */
package app.cylanex;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.AppLovinSdk;
import com.selrivio.ads_module.ads.DebugAdActivity;
import com.firebase.ui.auth.R;
import com.firebase.ui.auth.ui.email.EmailActivity;
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;
import com.google.android.ads.mediationtestsuite.MediationTestSuite;
import com.melvinia.beacon.internal.presentation.common.widget.chat.ChatComposerBottomBar;

import ads.AdHelper;

import analytics.AnalyticsTracker;

import analytics.Analytics;

import authbase.FlowActivity;

import authflow.EmailFlowHolder;
import authflow.TroubleSigningInFragment;

import app.chat.viewholder.AgentImageChatItemViewHolder;
import app.chat.viewholder.AgentChatItemViewHolder;
import app.chat.viewholder.AgentMessageBinder;
import app.chat.viewholder.AvatarBubbleUpdater;
import app.chat.viewholder.BubbleMessageViewHolder;

import model.AttachmentUi;
import model.MessageUi;

import reporting.ErrorReporter;


import io.fenteno.models.PLYSubscriptionData;
import io.fenteno.views.subscriptions.PLYSubscriptionsFragment;
import io.fenteno.views.subscriptions.tv.PLYSubscriptionCancellationTvFragment;
import io.fenteno.views.subscriptions.tv.PLYSubscriptionDetailTvFragment;
import io.fenteno.views.subscriptions.tv.PLYSubscriptionsTvFragment;

import java.util.HashMap;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick. Ids 0 to 10 each have their own case, and any other value falls
     * through to the chat bubble default.
     */
    public final int id;
    /**
     * The meaning and type of first and second depend on id, for example the network name String
     * and the DebugAdActivity for id 0, or the FragmentActivity and Callable for id 1. Cast them
     * only inside the matching case.
     */
    public final Object first;
    public final Object second;

    public ActionClickListener(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    /**
     * The String is the last argument but is stored in first, which suits branches such as 2 and 3
     * that cast first to String. new ActionClickListener(3, prompt, email) stores email in first
     * and prompt in second.
     */
    public ActionClickListener(int id, Object second, String first) {
        this.id = id;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void onClick(View v) {
        switch (id) {
            case 0: {
                String networkName = (String) first;
                DebugAdActivity debugAdActivity = (DebugAdActivity) second;
                Intrinsics.checkNotNullParameter(networkName, "$networkName");
                Intrinsics.checkNotNullParameter(debugAdActivity, "this$0");
                // Only the exact name APPLOVIN opens that SDK's mediation debugger. Every other
                // name opens the mediation test suite for the same activity.
                if (Intrinsics.areEqual(networkName, "APPLOVIN")) {
                    AppLovinSdk.getInstance(debugAdActivity).showMediationDebugger();
                } else {
                    MediationTestSuite.launch(debugAdActivity);
                }
                break;
            }
            case 1:
                Activity activity1 = (FragmentActivity) first;
                Callable callback = (Callable) second;
                AdHelper adHelper = AdHelper.INSTANCE;
                HashMap map = new HashMap<>();
                // Records the activity's simple class name under the key activity. The event is
                // skipped when Analytics.getInstance() returns null, and the exit continues either
                // way.
                map.put("activity", activity1.getClass().getSimpleName());
                Analytics companion = AnalyticsTracker.Companion;
                AnalyticsTracker eventLogger = Analytics.getInstance();
                if (eventLogger != null) {
                    eventLogger.logEvent("event_app_exit_dialog_yes", map);
                }

                // With no callback, the activity is finished. With one, the callback runs instead
                // and the activity is not finished here.
                if (callback == null) {
                    activity1.finish();
                } else {
                    try {
                        callback.call();
                        // The exit dialog is dismissed only after the callback returns normally;
                        // if the callback throws, the dialog stays open.
                        Dialog dialog = AdHelper.consentInfo;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        // An Exception from the callback is reported, not rethrown, so it never
                        // leaves onClick. ErrorReporter gets the message, or the exception's
                        // toString when the message is null.
                        ErrorReporter a = ErrorReporter.getInstance();
                        String str = e.getMessage() != null ? e.getMessage() : e.toString();
                        Intrinsics.checkNotNull(str);
                        a.log(str);
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                EmailFlowHolder holder1 = (EmailFlowHolder) second;
                String action = (String) first;
                FlowActivity host = (EmailActivity) holder1.host;
                host.getClass();
                // Opens the trouble-signing-in screen with the address under extra_email, placed
                // in the fragment_register_email container with the tag TroubleSigningInFragment.
                TroubleSigningInFragment dialog = new TroubleSigningInFragment();
                Bundle args = new Bundle();
                args.putString("extra_email", action);
                dialog.setArguments(args);
                host.switchFragment(dialog, R.id.fragment_register_email,
                        "TroubleSigningInFragment", true, true);
                break;
                case 3:
                    WelcomeBackIdpPrompt host2 = (WelcomeBackIdpPrompt) second;
                    String email = (String) first;

                    host2.d.j(host2.q().b, host2, email);
                    break;
                case 4:{
                    ChatComposerBottomBar.b((ChatComposerBottomBar) first, (Function0) second, v);
                    break;
                }
                case 5:
                    PLYSubscriptionsFragment.Adapter.a((PLYSubscriptionsFragment.Adapter) first, (PLYSubscriptionData) second, v);
                    break;
                case 6:
                    PLYSubscriptionCancellationTvFragment.ReasonAdapter.a((PLYSubscriptionCancellationTvFragment.ReasonAdapter) first, (PLYSubscriptionCancellationTvFragment.HolderReason) second, v);
                    break;
                case 7:
                    // Unlike cases 5, 6 and 8, the holder comes first and the adapter second,
                    // matching this handler's parameter order. A listener for id 7 must be built
                    // with the ViewHolder in first.
                    PLYSubscriptionDetailTvFragment.DetailAdapter.a((RecyclerView.ViewHolder) first, (PLYSubscriptionDetailTvFragment.DetailAdapter) second, v);
                    break;
                case 8:
                    PLYSubscriptionsTvFragment.Adapter.b((PLYSubscriptionsTvFragment.Adapter) first, (PLYSubscriptionData) second, v);
                    break;
                case 9: {
                    AgentChatItemViewHolder holder = (AgentChatItemViewHolder) first;
                    AttachmentUi event = (AttachmentUi) second;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(event, "$event");
                    // The update is not run directly but handed to runIfIntervalElapsed on the
                    // holder's scope. The trailing 0 is passed to AvatarBubbleUpdater unchanged.
                    AvatarBubbleUpdater runnable = new AvatarBubbleUpdater(holder, event, 0);
                    holder.scope.runIfIntervalElapsed(runnable);
                    break;
                }
                case 10: {
                    AgentImageChatItemViewHolder holder = (AgentImageChatItemViewHolder) first;
                    AttachmentUi event = (AttachmentUi) second;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(event, "$event");
                    ImageView view = (ImageView) holder.binding.chatItemImageAgent;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.chatItemImageAgent");
                    // Retries by passing the attachment url and the agent image view from the
                    // binding to the holder's onRetry callback.
                    holder.onRetry.invoke(event.url, view);
                    break;
                }
            // Reached by any id outside 0 to 10, including negative ones. first must be a
            // BubbleMessageViewHolder and second a MessageUi. An AgentMessageBinder with third
            // argument 2 is handed to the holder's clickThrottle.
            default: {
                BubbleMessageViewHolder holder = (BubbleMessageViewHolder) first;
                MessageUi event = (MessageUi) second;
                int i4 = BubbleMessageViewHolder.stable;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                AgentMessageBinder runnable = new AgentMessageBinder(holder, event, 2);
                holder.clickThrottle.runIfIntervalElapsed(runnable);
                break;
            }

        }

    }

}
