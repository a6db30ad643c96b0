package la;

import android.content.Context;

/**
 * Provides the application context to the application component.
 */
public final class ApplicationContextModule {
    public final Context c;

    public ApplicationContextModule(Context context) {
        this.c = context;
    }
}
