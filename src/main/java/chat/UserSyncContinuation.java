/*
 * Continuation for UserChatEventSync.syncChatEvents, with slots for an owner, a UserDB, a list of
 * ChatEventDB, an Iterator and a single ChatEventDB, all kept across a suspension. On resume it
 * records the value, sets label's sign bit and calls syncChatEvents with null and itself.
 */
package chat;

import com.melvinia.beacon.internal.data.local.db.ChatEventDB;
import com.melvinia.beacon.internal.data.local.db.UserDB;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UserSyncContinuation extends ContinuationImpl {
    public UserChatEventSync owner;
    public ChatEventDB events;
    public Object result;
    public final UserChatEventSync sync;
    public Iterator iterator;
    public int label;
    public List<? extends ChatEventDB> list;
    public UserDB user;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.sync.syncChatEvents(null, this);
    }

    public UserSyncContinuation(UserChatEventSync userChatEventSync, Continuation continuation) {
        super(continuation);
        this.sync = userChatEventSync;
    }
}
