package data.subscriptions;

import java.lang.reflect.Type;

/**
 * Carries the generic list type so Gson can rebuild the plans list from JSON.
 */
public final class PlansTypeToken extends com.google.common.reflect.c_2 {
    public PlansTypeToken() {
    }

    public PlansTypeToken(Type type) {
        super(type);
    }
}
