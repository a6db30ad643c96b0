/*
 * Holds a Context; KoinLazyProvider kind 4 resolves it from Koin.
 */
package app.dispatch4;

import android.content.Context;

public final class ContextHolder2 {
    public final Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}
