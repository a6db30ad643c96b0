package app.swipe;

import android.os.CountDownTimer;

import com.zoho.livechat.android.listeners.LoaderTimerListener;

import image.cache.CachedImageEntry;

import java.util.ArrayList;

/**
 * The wait for a card's client action to answer: each second and the end (the action timed out)
 * go to the listeners with the action's entry.
 */
public final class ActionTimer extends CountDownTimer {
    public final CachedImageEntry entry;
    public final ArrayList listeners = new ArrayList();

    public ActionTimer(long millis, CachedImageEntry entry) {
        super(millis, 1000L);
        this.entry = entry;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        for (Object listener : new ArrayList(listeners)) {
            ((LoaderTimerListener) listener).onTick((int) (millisUntilFinished / 1000L));
        }
    }

    @Override
    public final void onFinish() {
        for (Object listener : new ArrayList(listeners)) {
            ((LoaderTimerListener) listener).onFinish(entry);
        }
    }
}
