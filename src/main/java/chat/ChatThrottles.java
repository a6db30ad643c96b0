/*
 * Chooses a Throttle from a chat event list. Only ChatEventItem entries count, and of those only
 * ones with status RECEIVED or SENT that are not hidden. Twenty or more such entries give
 * Throttle.busy; fewer give Throttle.normal.
 */
package chat;

import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import chatmodel.ChatEventItem;
import ja.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ChatThrottles {
    public static AppUtils throttleFor(List chatEvents) {
        // A null list throws here; an empty list yields normal.
        Intrinsics.checkNotNullParameter(chatEvents, "chatEvents");
        Iterable filterIsInstance = CollectionsKt.filterIsInstance(chatEvents, ChatEventItem.class);
        ArrayList arrayList = new ArrayList();
        Iterator it = filterIsInstance.iterator();
        // Count visible messages that were sent or received
        while (it.hasNext()) {
            Object next = it.next();
            ChatEventItem chatEventItem = (ChatEventItem) next;
            ChatEventStatus status = chatEventItem.status;
            if ((status == ChatEventStatus.RECEIVED || status == ChatEventStatus.SENT) && !chatEventItem.hidden) {
                arrayList.add(next);
            }
        }
        // Example: 19 counted items plus 5 hidden ones give a count of 19, so normal. One more
        // visible SENT item reaches 20 and gives busy.
        return arrayList.size() >= 20 ? Throttle.busy : Throttle.normal;
    }
}
