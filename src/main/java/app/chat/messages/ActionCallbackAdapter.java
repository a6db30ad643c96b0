/*
 * Routes SalesIQ custom-action callbacks back into a chat action click. Each of the four callbacks
 * unpacks the wrapped listener as a ClickHandler, takes its holder as an ActionsAdapter and its
 * data as a ChatMessage, passes the stored dialog to f_2.q, then calls failUnsupported with that
 * message.
 */
package app.chat.messages;

import android.view.View;

import app.ticket.form.ClickHandler;
import androidx.appcompat.app.AlertDialog;
import model.ChatMessage;
import com.applovin.impl.sdk.c.f_2;
import com.zoho.livechat.android.listeners.SalesIQCustomActionListener;

public final class ActionCallbackAdapter implements SalesIQCustomActionListener {
    /**
     * Must be a ClickHandler whose holder is an ActionsAdapter and whose data is a ChatMessage, or
     * every callback fails with a ClassCastException.
     */
    public final View.OnClickListener listener;
    /**
     * Holds the AlertDialog given to the constructor, typed as Object.
     */
    public final Object payload;

    public ActionCallbackAdapter(View.OnClickListener l, AlertDialog p) { 
        this.listener = l; 
        this.payload = p; 
    }

    /**
     * Success and failure, with or without a message, run the same steps, and the msg text is
     * never read.
     */
    @Override 
    public void onSuccess() { 
        ClickHandler b = (ClickHandler) listener;
        ActionsAdapter h = (ActionsAdapter) b.holder;
        ChatMessage m = (ChatMessage) b.data;
        f_2.q(payload);
        h.failUnsupported(m); 
        throw null;
    }

    @Override 
    public void onSuccess(String msg) { 
        ClickHandler b = (ClickHandler) listener;
        ActionsAdapter h = (ActionsAdapter) b.holder;
        ChatMessage m = (ChatMessage) b.data;
        f_2.q(payload);
        h.failUnsupported(m); 
        throw null;
    }

    @Override 
    public void onFailure() { 
        ClickHandler b = (ClickHandler) listener;
        ActionsAdapter h = (ActionsAdapter) b.holder;
        ChatMessage m = (ChatMessage) b.data;
        f_2.q(payload);
        h.failUnsupported(m); 
        throw null;
    }

    @Override 
    public void onFailure(String msg) { 
        ClickHandler b = (ClickHandler) listener;
        ActionsAdapter h = (ActionsAdapter) b.holder;
        ChatMessage m = (ChatMessage) b.data;
        f_2.q(payload);
        h.failUnsupported(m); 
        throw null;
    }
}
