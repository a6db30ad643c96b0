// Stand-in for the Play Store's in-app review service (an app store): no store service can be reached here, so no connector exists and every request fails at once.
package reviewservice;

import android.content.Context;

import playlogging.PlayLogger;
import serviceconnection.ServiceConnector;

public final class ReviewServiceClient {
    public static final PlayLogger LOGGER = new PlayLogger("PlayCore");
    public final String packageName;
    public final ServiceConnector connector = null;

    public ReviewServiceClient(Context context) {
        this.packageName = context.getPackageName();
    }
}
