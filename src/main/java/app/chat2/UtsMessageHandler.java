/*
 * Routes tracking events in handleEvent by a case-insensitive type string. Depending on the type,
 * it connects or disconnects TrackingConnection, updates its path or reconnect state, sends an
 * open action, or runs a trigger; an unmatched type does nothing. The instance methods meet small
 * interface contracts by delegating to their arguments or returning constants. createHomeIntent
 * builds the intent that opens HomeActivity.
 */
package app.chat2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.chat.transfer.ChatState;
import app.livechat.TrackingConnection;
import com.melvinia.beacon.internal.presentation.ui.home.HomeActivity;
import com.squareup.picasso.f0_2;
import com.zoho.salesiqembed.android.tracking.UTSAdapter;

import views.ViewUtils;
import image.cache.AppContext;
import errors.SendActionException;
import func.Filter2;

import io.grpc.f_2;
import io.grpc.internal.k3_2;
import io.grpc.internal.k4_2;
import io.grpc.internal.n5_2;
import io.grpc.n1_2;
import io.grpc.x0_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import text.StringUtils;
import utils.ChatUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UtsMessageHandler implements n1_2, n5_2, k3_2, Filter2 {
    public static UtsMessageHandler instance;

    public UtsMessageHandler(int kind) {}

    public UtsMessageHandler(StringUtils stringUtils) {}

    public UtsMessageHandler(Object source) {}

    // Dispatches a UTS event by its type.
    public static void handleEvent(Serializable event, String type) {
        Hashtable<String, Object> props;
        // Tracking is wanted only when the library properties list "proactive" among their
        // components; missing properties or components count as not wanted and cause a disconnect.
        // When tracking is wanted, connecting also needs a ready SDK, an initialised visitor and
        // UTS enabled, and if any of these is false nothing changes.
        if (type.equalsIgnoreCase("libraryproperties")) {
            boolean liveChatEnabled = false;
            props = ChatUtils.getLibraryProperties();
            if (props != null) {
                ArrayList components = (ArrayList)props.get("components");
                if ((components != null) && (components.contains("proactive"))) {
                    liveChatEnabled = true;
                } 
            }
            if (liveChatEnabled) {
                if (ChatUtils.isSdkReady() && ChatUtils.isVisitorInitialised()) {
                    if (ChatUtils.isUtsEnabled()) {
                        TrackingConnection.connect();
                    }
                }
            } else {
                TrackingConnection.disconnect();
            }
        } else if (type.equalsIgnoreCase("networkstatus")) {
            // The event is unboxed as a Boolean, so a null or non-Boolean event throws. Going
            // offline while f_2.l is false marks the connection stopped, cancels the queued
            // reconnect task and resets the retry index to 0.
            if ((boolean) event) {
                if (
                TrackingConnection.status == UTSAdapter.Status.DISCONNECTED) {
                    if (ChatState.debugEnabled) {
                        new f0_2(1).start();
                    }
                } 
            } else if (!f_2.l) {
                TrackingConnection.stopped = true;
                TrackingConnection.handler.removeCallbacks(TrackingConnection.reconnectTask);
                TrackingConnection.retryIndex = 0;
            }
        } else if (type.equalsIgnoreCase("uts_path")) {
            try {
                // If the event cannot be read as a string, the exception is swallowed and the
                // previous path stays.
                TrackingConnection.path = ChatUtils.asString(event);
            } catch (Exception e) {
                boolean debugEnabled = ChatState.debugEnabled;
            }
        }
        else if (type.equalsIgnoreCase("sdk_open")) {
            try
            {
                // The open action (opr "action", type "1") is sent only while connected, and
                // failures in building or sending it are swallowed.
                if (
                        TrackingConnection.status == UTSAdapter.Status.CONNECTED) {
                    try {
                        props = new Hashtable<>();
                        props.put("opr", "action");
                        props.put("type","1");
                        TrackingConnection.sendAction(props);

                    } catch (SendActionException e) {
                        boolean debugEnabled = ChatState.debugEnabled;
                    }
                }
            } catch (Exception e) {
                boolean debugEnabled = ChatState.debugEnabled;
            }

        } else if (type.equalsIgnoreCase("disconnect_uts")) {
            try {
                TrackingConnection.disconnect();
            } catch (Exception e) {
                Log.e("Mobilisten", e.getLocalizedMessage(), e);
            }
        } else if (type.equalsIgnoreCase("execute_trigger")) {
                // Unlike the other branches this one catches nothing, so a non-Hashtable event
                // throws to the caller.
                props = (Hashtable)event;
                ViewUtils.executeTrigger(ChatUtils.toTriggerType(props.get("type")), (Hashtable) props.get("triggerinfo"));
        }

    }

    // Reads length bytes from the buffer into the byte array at offset.
    @Override
    public final int e(k4_2 buffer, int length, Object destination, int offset) {
        buffer.O(offset, length, (byte[]) destination);
        // Returns the position just past the copied span; for example, offset 4 with length 10
        // gives 14.
        return offset + length;
    }

    @Override
    public final boolean f(Object value) {
        return ((x0_2) value).b();
    }

    @Override
    public final int g(Object value) {
        return ((x0_2) value).c();
    }

    @Override
    public final int a() {
        return 443;
    }

    @Override
    public final boolean test(Object value) {
        // Accepts every value.
        return true;
    }

    public static Intent createHomeIntent(Context context, String signature) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, HomeActivity.class);

        // The signature extra is added only when one is given, so a null signature yields a plain
        // HomeActivity intent.
        if (signature != null) {
            intent.putExtra("com.melvinia.beacon.ui.HS_BEACON_SIGNATURE", signature);
        }

        return intent;
    }
}
