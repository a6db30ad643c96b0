/*
 * A zero-argument function that, when invoked, fetches one object from the root scope of a Koin
 * instance, with a numeric id choosing the class to resolve. The Koin instance comes from the
 * KoinComponent given at construction, and the qualifier is passed through unchanged.
 * BaseListAdapter wraps id 1 in a synchronized Lazy, so that lookup runs once on first use and the
 * Lazy keeps the result. invoke itself caches nothing and repeats the lookup on every call.
 */
package beacon.ui.list;

import chat.ChatMessageSender;
import app.conversation2.ChatViewModel;
import org.koin.core.component.KoinComponent;
import app.dispatch4.ButtonStyler;
import app.dispatch4.ChatHeaderStrings;
import app.notifications2.ChatNotifier;
import app.notifications2.ConversationNotifier;
import state.ChatHeaderReducerContract;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import app.network.BeaconApiClient;
import org.koin.core.qualifier.Qualifier;

import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivityForegroundStatusMonitor;

import kotlin.jvm.functions.Function0;

public final class KoinResolver extends Lambda implements Function0 {
    /**
     * Selects the class to resolve; several ids map to the same class, and any id outside 0 to 26,
     * negative ones included, falls through to ChatHeaderStrings.
     */
    public final int id;
    /**
     * getKoin is called on every invoke, not at construction, so the component's Koin instance
     * must be ready by the time of the first call.
     */
    public final KoinComponent scope;
    /**
     * May be null, as in BaseListAdapter; it is used as the qualifier of the Koin lookup and
     * chooses among definitions of the same class.
     */
    public final Qualifier qualifier;

    public KoinResolver(KoinComponent koinComponentContract, Qualifier token, int id) {
        // Arity 0, matching Function0.
        super(0);
        this.id = id;
        this.scope = koinComponentContract;
        this.qualifier = token;
    }

    /**
     * Each case calls get on the root scope with the Kotlin class, the qualifier and no
     * parameters; Koin throws when no matching definition is registered.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Qualifier token = this.qualifier;
        KoinComponent koinComponentContract = this.scope;
        switch (this.id) {
            // Ids 0, 1, 8, 12, 14, 16 and 22 all resolve ButtonStyler.
            case 0:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ButtonStyler.class), token, null);
            case 1:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ButtonStyler.class), token, null);
            // Ids 2, 4, 5, 9, 11, 13, 15, 21 and 23 to 26, plus the default, resolve
            // ChatHeaderStrings.
            case 2:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatHeaderStrings.class), token, null);
            // Id 3 is the only one that resolves BeaconApiClient, and id 6 the only one for
            // ChatActivityForegroundStatusMonitor.
            case 3:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(BeaconApiClient.class), token, null);
            case 4:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatHeaderStrings.class), token, null);
            case 5:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatHeaderStrings.class), token, null);
            case 6:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatActivityForegroundStatusMonitor.class), token, null);
            // Ids 7 and 10 both resolve ChatHeaderReducerContract.
            case 7:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatHeaderReducerContract.class), token, null);
            case 8:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ButtonStyler.class), token, null);
            case 9:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatHeaderStrings.class), token, null);
            case 10:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatHeaderReducerContract.class), token, null);
            case 11:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatHeaderStrings.class), token, null);
            case 12:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ButtonStyler.class), token, null);
            case 13:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatHeaderStrings.class), token, null);
            case 14:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ButtonStyler.class), token, null);
            case 15:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatHeaderStrings.class), token, null);
            case 16:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ButtonStyler.class), token, null);
            // Ids 17 to 20 each resolve a different class: ChatMessageSender, ChatNotifier,
            // ChatViewModel and ConversationNotifier.
            case 17:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatMessageSender.class), token, null);
            case 18:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatNotifier.class), token, null);
            case 19:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatViewModel.class), token, null);
            case 20:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ConversationNotifier.class), token, null);
            case 21:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatHeaderStrings.class), token, null);
            case 22:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ButtonStyler.class), token, null);
            case 23:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatHeaderStrings.class), token, null);
            case 24:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatHeaderStrings.class), token, null);
            case 25:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatHeaderStrings.class), token, null);
            case 26:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatHeaderStrings.class), token, null);
            default:
                return koinComponentContract.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChatHeaderStrings.class), token, null);
        }
    }
}
