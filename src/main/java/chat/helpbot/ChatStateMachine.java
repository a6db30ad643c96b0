/*
 * Keeps a chat session's lifecycle in shared preferences and publishes ChatState values to
 * observers through events. isStateActive reads the stored state name back and checks it against
 * ACTIVE_STATES. finish writes FINISHED and the end reason before emitting Finished. All three
 * methods cast storage, so the constructor must receive a PreferenceChatStateStore or the first
 * call throws ClassCastException.
 */
package chat.helpbot;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.o0_2;

import com.melvinia.beacon.internal.data.extensions.SharedPreferencesExtensionsKt;

import chat.ChatModel.ChatEndReason;
import chat.ChatModel.ChatSessionState;

import kotlin.jvm.internal.Intrinsics;

import chatstore.ChatStateStore;
import chatstore.PreferenceChatStateStore;

public final class ChatStateMachine {
    /**
     * FINISHED is not listed, so a stored FINISHED name makes isStateActive return false.
     */
    public static final ChatSessionState[] ACTIVE_STATES = {ChatSessionState.CREATED, ChatSessionState.STARTED, ChatSessionState.AWAITING_AGENT};
    /** Each state reaches the observers in turn; a plain postValue would drop one (Created) that a later post (Idle) overtakes. */
    public final o0_2 events = new o0_2() {
        @Override
        public void postValue(Object value) {
            new Handler(Looper.getMainLooper()).post(() -> setValue(value));
        }
    };
    public final ChatStateStore storage;

    public final boolean isStateActive() {
        ChatSessionState[] chatSessionStateArr = ACTIVE_STATES;
        SharedPreferences prefs = ((PreferenceChatStateStore) this.storage).prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        // Example: a stored "STARTED" becomes ChatSessionState.STARTED, which is in ACTIVE_STATES,
        // so the result is true. Text that names no constant makes valueOf throw
        // IllegalArgumentException.
        return kotlin.collections.ArraysKt.contains(chatSessionStateArr, ChatSessionState.valueOf(SharedPreferencesExtensionsKt.getStringOrEmpty(prefs, "com.melvinia.beacon.CHAT_STATE", "IDLE")));
    }

    public final void finish(ChatEndReason reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        PreferenceChatStateStore store = (PreferenceChatStateStore) this.storage;
        store.setState(ChatSessionState.FINISHED);
        // apply saves the reason asynchronously; state and reason are both written before Finished
        // reaches events.
        store.prefs.edit().putString("com.melvinia.beacon.FINISHED_REASON", reason.name()).apply();
        this.events.i(new Finished(reason));
    }

    /** The store as the chat's code reads it: the preferences one. */
    public final PreferenceChatStateStore getStateStore() {
        return (PreferenceChatStateStore) this.storage;
    }

    public ChatStateMachine(ChatStateStore storage) {
        this.storage = storage;
    }
}
