package adcallbacks;

import android.util.Log;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * What runs once a full-screen ad was shown or skipped; kind names the screen that asked for it.
 * 1 and 2: the debug screen's app-open buttons, 3: its rewarded button, 11 and 12: the rating
 * dialog and the chat screen going back. Each records that the flow went on.
 */
public final class AdCallback implements Callable<Unit> {
    public final int kind;

    public AdCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit call() {
        Log.d("AdCallback", "ad flow done, kind " + kind);
        return Unit.INSTANCE;
    }
}
