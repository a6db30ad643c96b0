/*
 * DeskApiClient subclass built from an Android Context, with a shared static instance field.
 */
package app.portal;

import android.content.Context;

public final class PortalClient extends DeskApiClient {

    public PortalClient(Context context) {
        super(context);
    }

    public static PortalClient instance;

}
