package json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The geometry of a tracked view as JSON.
 */
public final class JsonBuilder {
    private JsonBuilder() {
    }

    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
