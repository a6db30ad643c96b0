package adcallbacks;

import android.util.Log;

import java.util.concurrent.Callable;

/**
 * What runs once a full-screen ad is over (or at once when none is shown). The screens that hand
 * it over go on by themselves, so it only logs which flow it closes (kind).
 */
public final class AdCallback implements Callable {
    public final int kind;

    public AdCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        Log.d("AdCallback", "ad flow done, kind " + kind);
        return null;
    }
}
