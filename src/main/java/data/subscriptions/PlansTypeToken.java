/*
 * Captures the generic type ArrayList<Object> at runtime so Gson can turn the stored plans JSON
 * back into a list.
 */
package data.subscriptions;

import java.lang.reflect.Type;

public final class PlansTypeToken extends com.google.gson.reflect.TypeToken<java.util.ArrayList<Object>> {
    public PlansTypeToken() {
    }

}
