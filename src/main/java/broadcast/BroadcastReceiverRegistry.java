/*
 * Keeps one broadcast receiver registered only while it is needed, meaning registered is true or
 * the listener set is non-empty. setRegistered changes the flag and re-evaluates registration.
 * notifyListeners passes an event to each listener. Subclasses decide how an incoming Intent is
 * handled.
 */
package broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Iterator;

import language.select.BaseLanguageAction;

import app.ui5.EventReceiver;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public abstract class BroadcastReceiverRegistry {
    public final TaskExecutor callback;
    public final Context context;
    public final IntentFilter filter;
    public final HashSet listeners = new HashSet();
    public EventReceiver receiver = null;
    public volatile boolean registered = false;

    public BroadcastReceiverRegistry(TaskExecutor callback, IntentFilter filter, Context context) {
        this.callback = callback;
        this.filter = filter;
        // The passed context is kept only when it has no application context.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        this.context = context;
    }

    public abstract void handleIntent(Intent intent);

    public final void updateReceiver() {
        // An existing receiver is kept, so repeated calls never register a second one.
        if ((this.registered || !this.listeners.isEmpty()) && this.receiver == null) {
            EventReceiver eventReceiver = new EventReceiver(this);
            this.receiver = eventReceiver;

            this.context.registerReceiver(eventReceiver, this.filter);
        }
        // Unregisters and clears the receiver once nothing needs it, so a later call can register
        // a fresh one.
        if (!this.registered && this.listeners.isEmpty()) {
            EventReceiver eventReceiver = this.receiver;
            if (eventReceiver != null) {
                this.context.unregisterReceiver(eventReceiver);
                this.receiver = null;
            }
        }
    }

    public final synchronized void setRegistered(boolean registered) {
        this.registered = registered;
        updateReceiver();
    }

    public final synchronized void notifyListeners(Object event) {
        // Iterates over a copy, so listeners added or removed during a callback do not break the
        // loop. Each element must be a BaseLanguageAction.
        Iterator iterator = new HashSet(this.listeners).iterator();
        while (iterator.hasNext()) {
            ((BaseLanguageAction) iterator.next()).onSelected(event);
        }
    }
}
