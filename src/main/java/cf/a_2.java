package cf;

import org.json.JSONException;
import org.json.JSONObject;

/** Ad-measurement JSON helpers. */
public final class a_2 {
    /** A view's screen rectangle. */
    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            // keys are fixed
        }
        return json;
    }
}
