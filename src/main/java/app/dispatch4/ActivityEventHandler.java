package app.dispatch4;

import beaconmvi.ActionClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Hands each one-shot event of a screen's view model to the screen (kind 0: onEvent). */
public final class ActivityEventHandler extends Lambda implements Function1 {
    public final BeaconBaseActivity activity;
    public final int kind;

    public ActivityEventHandler(BeaconBaseActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object event) {
        activity.onEvent((ActionClickListener) event);
        return Unit.INSTANCE;
    }
}
