package vc;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * The in-app messages' analytics events: a is the analytics connector, c the handle of the
 * listener registered on it.
 */
public final class b_2 {
    public final AnalyticsConnector a;
    public AnalyticsConnector.AnalyticsConnectorHandle c;

    public b_2(AnalyticsConnector connector) {
        this.a = connector;
    }
}
