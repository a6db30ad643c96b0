package messenger.registry;

import com.zoho.messenger.comm.ConnectionContext;
import com.zoho.messenger.comm.WMSPEXAdapter;

import java.util.Hashtable;

/** The messenger channels by their user (channel) id: one connection context each. */
public final class ConnectionRegistry {
    public static final Hashtable clients = new Hashtable();

    private ConnectionRegistry() {
    }

    /** The channel's context, made on first use. */
    public static synchronized ConnectionContext get(String id) {
        ConnectionContext context = (ConnectionContext) clients.get(id);
        if (context == null) {
            context = new ConnectionContext(id);
            clients.put(id, context);
        }
        return context;
    }

    public static boolean isConnected(String id) {
        return id != null && clients.containsKey(id) && get(id).status == WMSPEXAdapter.Status.CONNECTED;
    }
}
