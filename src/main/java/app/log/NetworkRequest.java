package app.log;

import java.util.ArrayList;

/**
 * A network request's delivery side: its response listener, its error listener (read under lock),
 * and the markers and finish reason of its life.
 */
public abstract class NetworkRequest {
    public final Object lock = new Object();
    public RequestErrorListener errorListener;
    public final ArrayList<String> markers = new ArrayList<>();
    public boolean delivered;
    public String finishReason;

    public void onDelivery() {
        delivered = true;
    }

    public abstract void deliverResponse(Object response);

    public void addMarker(String marker) {
        markers.add(marker);
    }

    public void finish(String reason) {
        finishReason = reason;
        markers.add(reason);
    }
}
