package beacon.ui.list;

import chat.ChatMessageSender;
import app.conversation2.ChatViewModel;
import app.di.KoinComponentContract;
import app.dispatch4.ButtonStyler;
import app.dispatch4.ChatHeaderStrings;
import app.notifications2.ChatNotifier;
import app.notifications2.ConversationNotifier;
import app.reducer.ChatHeaderReducerContract;
import app.runtime.ClassRefs;
import kotlin.jvm.internal.Lambda;
import app.service.BeaconService;
import app.token.SimpleToken;
import token.Token;

import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivityForegroundStatusMonitor;

import kotlin.jvm.functions.Function0;

/**
 * Function that resolves one dependency from the Koin root scope each time it is invoked; id picks
 * the requested type and qualifier narrows the lookup.
 */
public final class KoinResolver extends Lambda implements Function0 {
    public final int id;
    public final KoinComponentContract scope;
    public final Token qualifier;

    /**
     * Several ids request the same type, so the id alone does not tell which object is returned
     * without checking the switch; a null token asks for the unqualified definition.
     */
    public KoinResolver(KoinComponentContract koinComponentContract, SimpleToken token, int id) {
        super(0);
        this.id = id;
        this.scope = koinComponentContract;
        this.qualifier = token;
    }

    /**
     * Nothing is cached here; BaseListAdapter wraps this in a synchronized lazy value so its
     * ButtonStyler lookup happens once.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Token token = this.qualifier;
        KoinComponentContract koinComponentContract = this.scope;
        // Every branch passes no parameters to the lookup, so only the type and qualifier differ
        // between ids.
        switch (this.id) {
            case 0:
                // Ids 0, 1, 8, 12, 14, 16 and 22 all resolve ButtonStyler; BaseListAdapter relies
                // on id 1.
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ButtonStyler.class), token);
            case 1:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ButtonStyler.class), token);
            case 2:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatHeaderStrings.class), token);
            case 3:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(BeaconService.class), token);
            case 4:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatHeaderStrings.class), token);
            case 5:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatHeaderStrings.class), token);
            case 6:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatActivityForegroundStatusMonitor.class), token);
            case 7:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatHeaderReducerContract.class), token);
            case 8:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ButtonStyler.class), token);
            case 9:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatHeaderStrings.class), token);
            case 10:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatHeaderReducerContract.class), token);
            case 11:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatHeaderStrings.class), token);
            case 12:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ButtonStyler.class), token);
            case 13:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatHeaderStrings.class), token);
            case 14:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ButtonStyler.class), token);
            case 15:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatHeaderStrings.class), token);
            case 16:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ButtonStyler.class), token);
            case 17:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatMessageSender.class), token);
            case 18:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatNotifier.class), token);
            case 19:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatViewModel.class), token);
            case 20:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ConversationNotifier.class), token);
            case 21:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatHeaderStrings.class), token);
            case 22:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ButtonStyler.class), token);
            case 23:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatHeaderStrings.class), token);
            case 24:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatHeaderStrings.class), token);
            case 25:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatHeaderStrings.class), token);
            case 26:
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatHeaderStrings.class), token);
            default:
                // Any unlisted id, including negative ones, resolves ChatHeaderStrings.
                return koinComponentContract.getKoin().registry.rootScope.get(null, ClassRefs.kotlinClass(ChatHeaderStrings.class), token);
        }
    }
}
