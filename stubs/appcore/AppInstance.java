// Stand-in for the default Firebase app (no google-services configuration here): its name and the running application's context.
package appcore;

import android.app.Application;
import android.content.Context;

public final class AppInstance {
    static AppInstance defaultApp;

    public final String name;
    public final Context context;

    AppInstance(String name, Context context) {
        this.name = name;
        this.context = context;
    }

    public static synchronized AppInstance getDefault() {
        if (defaultApp == null) {
            try {
                Application application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                defaultApp = new AppInstance("[DEFAULT]", application);
            } catch (Exception e) {
                throw new IllegalStateException("no running application", e);
            }
        }
        return defaultApp;
    }

    /** The stand-in app is never deleted. */
    public void checkNotDeleted() {
    }
}
