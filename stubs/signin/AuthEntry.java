// Stand-in for the sign-in UI's entry point (sign-in SDK not here): bound to a Firebase app.
package signin;

import appcore.AppInstance;

public final class AuthEntry {
    public final AppInstance app;

    AuthEntry(AppInstance app) {
        this.app = app;
    }

    public static AuthEntry getInstance(AppInstance app) {
        return new AuthEntry(app);
    }
}
