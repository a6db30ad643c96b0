/*
 * DeskApiClient subclass built from a Context; instance stays null until assigned.
 */
package app.portal;

import android.content.Context;

public final class PortalInstance extends DeskApiClient {

    public static PortalInstance instance;

    public PortalInstance(Context app) {
        super(app);
    }

}
