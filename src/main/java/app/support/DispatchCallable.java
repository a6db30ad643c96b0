/*
 * Runs one deferred action per instance: the constructor fixes a kind and a target, and call()
 * switches on the kind, casts the target to the type that kind expects and acts on it. Most kinds
 * finish a screen, dismiss a dialog, log an event or open the pro feature explainer, and return
 * null. Others return a value: a generated id, a held value, a computed result, an entry parsed
 * from a JSON file, or a newly built gRPC channel.
 */
package app.support;

import android.content.Context;

import androidx.appcompat.widget.j4_2;
import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.WorkDatabase;

import analytics.AnalyticsTracker;
import auth.CredentialsProvider;
import app.subscription.BillingManager;
import core.IdGeneratorHolder;
import app.fenteno.FentenoDialogFragment;
import factories.StubCreator;
import holders.ValueHolder;
import loaders.ResultSource;
import remote.RemoteLog;
import util.TaskQueue;
import settings.ConnectionInfo;
import storage.JsonFileStore;
import storage.StoredEntry;
import stubs.ServiceStub;
import tasks.ChannelTask;
import transport.PlatformChannelBuilder;
import app.ui6.ProDialogFragment;
import util.Helpers;

import com.selrivio.ads_module.ads.DebugAdActivity;
import com.selrivio.ads_module.billing.pro.legacy.ProActivityLegacy;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.pelteno.recover.deleted.messages.AddKeywordsActivity;
import com.pelteno.recover.deleted.messages.AllAppsListActivity;
import com.pelteno.recover.deleted.messages.SettingsActivity;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.stub.AbstractStub;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

// Runs one of several deferred actions on the target, chosen by kind.
public final class DispatchCallable implements Callable {
    /**
     * Selects the branch in call(); 0 through 15 are handled explicitly and any other value falls
     * to the default branch.
     */
    public final int kind;
    /**
     * Must be of the type the chosen kind casts it to, or call() throws ClassCastException.
     */
    public final Object target;

    public DispatchCallable(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                IdGeneratorHolder holder = (IdGeneratorHolder) this.target;
                // Returns whatever Helpers.nextId yields from the work database for the alarm
                // manager id key.
                return Helpers.nextId((WorkDatabase) holder.database, "next_alarm_manager_id");
            case 1:
                FentenoDialogFragment dialog = (FentenoDialogFragment) this.target;
                // Dismisses without a state-loss check, so it may run after the host has saved its
                // state.
                dialog.dismissAllowingStateLoss();
                return null;
            case 2:
                FragmentActivity activity = (FragmentActivity) this.target;
                BillingManager.openFeatureExplainer(activity, "pro_screen_after_purchase");
                return null;
            case 3:
                DebugAdActivity debugAdActivity = (DebugAdActivity) this.target;
                debugAdActivity.finish();
                return null;
            case 4:
                ProActivityLegacy proActivity = (ProActivityLegacy) this.target;
                proActivity.finish();
                return null;
            case 5:
                j4_2 callProvider = (j4_2) this.target;
                Context context = (Context) callProvider.a;
                ConnectionInfo connectionInfo = (ConnectionInfo) callProvider.f;
                try {
                    // Tries to update the security provider before a channel is built; failures
                    // are only logged, so the channel is still built.
                    ProviderInstaller.installIfNeeded(context);
                } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IllegalStateException e) {
                    RemoteLog.warn("GrpcCallProvider", "Failed to update ssl context: %s", e);
                }
                // The channel targets the host string held in the connection info.
                ManagedChannelBuilder<?> channelBuilder = ManagedChannelBuilder.forTarget((String) connectionInfo.host);
                // usePlaintext() is called only when SSL is off for this connection.
                if (!connectionInfo.sslEnabled) {
                    channelBuilder.usePlaintext();
                }
                // Keep-alive pings go out after 30 seconds without activity on the transport.
                channelBuilder.keepAliveTime(30, TimeUnit.SECONDS);
                // The configured builder is wrapped so the Android context can be attached before
                // build().
                PlatformChannelBuilder platformBuilder = new PlatformChannelBuilder(channelBuilder);
                platformBuilder.context = context;
                ManagedChannel channel = platformBuilder.build();
                ((TaskQueue) callProvider.c).enqueue(new ChannelTask(callProvider, channel, 0));
                // A stub is created over the new channel only to read its channel and default call
                // options.
                AbstractStub<ServiceStub> stub = AbstractStub.newStub(new StubCreator(16), channel);
                CredentialsProvider credentials = (CredentialsProvider) callProvider.g;
                Channel stubChannel = stub.getChannel();
                CallOptions callOptions = stub.getCallOptions();
                // Options are copied twice. The first copy adds the credentials and the second
                // adds the queue's executor on top, so the stored options carry both.
                CallOptions credentialOptions = callOptions.withCallCredentials(credentials);
                Helpers.checkNotNull(stubChannel, "channel");
                Executor executor = ((TaskQueue) callProvider.c).executor;
                callProvider.d = credentialOptions.withExecutor(executor);
                RemoteLog.debug("GrpcCallProvider", "Channel successfully reset.");
                // Returns the same channel that was queued in a ChannelTask and used for the stub.
                return channel;
            case 6:
                ((Runnable) this.target).run();
                return null;
            case 7:
                // Returns the holder's value field without change.
                return ((ValueHolder) this.target).value;
            // Completes the task with a null result; kind 8 also returns null.
            case 8:
                ((TaskCompletionSource) this.target).setResult(null);
                return null;
            case 9:
                return ((ResultSource) this.target).compute();
            case 10:
                JsonFileStore store = (JsonFileStore) this.target;
                // Locks the store so the read does not overlap other code synchronized on the same
                // store.
                synchronized (store) {
                    FileInputStream stream = null;
                    try {
                        stream = store.context.openFileInput(store.fileName);
                        // The buffer is sized from available() and filled by a single read call.
                        int available = stream.available();
                        byte[] bytes = new byte[available];
                        stream.read(bytes, 0, available);
                        // The bytes are decoded as UTF-8 before JSON parsing.
                        String json = new String(bytes, "UTF-8");
                        // Returns the parsed entry from inside the lock; the finally block still
                        // closes the stream first.
                        return StoredEntry.fromJson(new JSONObject(json));
                    } catch (JSONException | FileNotFoundException e) {
                        // A missing or malformed file yields no entry
                        return null;
                    } finally {
                        if (stream != null) {
                            // An IOException from close, or from reading, is not caught here and
                            // leaves call() as declared.
                            stream.close();
                        }
                    }
                }
            case 11:
                AddKeywordsActivity addKeywordsActivity = (AddKeywordsActivity) this.target;
                // The result of getInstance() is discarded; the event is logged through the static
                // logEvent.
                AnalyticsTracker.getInstance();
                String screenSource = addKeywordsActivity.screenSource;
                AnalyticsTracker.logEvent("event_keyword_screen_back_btn_pressed", screenSource, "keyword screen back pressed");
                return null;
            case 12:
                AllAppsListActivity allAppsListActivity = (AllAppsListActivity) this.target;
                // Kinds 2, 12, 13, 14, 15 and the default all open the feature explainer with the
                // same source label, differing only in how the activity is reached.
                BillingManager.openFeatureExplainer(allAppsListActivity, "pro_screen_after_purchase");
                return null;
            case 13:
                com.pelteno.recover.deleted.messages.AllAppsDismissClickListener dismissListener = (com.pelteno.recover.deleted.messages.AllAppsDismissClickListener) this.target;
                BillingManager.openFeatureExplainer(dismissListener.activity, "pro_screen_after_purchase");
                return null;
            case 14:
                com.pelteno.recover.deleted.messages.NavDrawerClickListener drawerListener = (com.pelteno.recover.deleted.messages.NavDrawerClickListener) this.target;
                BillingManager.openFeatureExplainer(drawerListener.activity, "pro_screen_after_purchase");
                return null;
            case 15:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                BillingManager.openFeatureExplainer(settingsActivity, "pro_screen_after_purchase");
                return null;
            default:
                // Any kind above 15 or below 0 lands here and expects a ProDialogFragment.
                ProDialogFragment proDialogFragment = (ProDialogFragment) this.target;
                // getActivity() is passed as returned, so a detached fragment passes null.
                BillingManager.openFeatureExplainer(proDialogFragment.getActivity(), "pro_screen_after_purchase");
                return null;
        }
    }
}
