package ef;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the ad-measurement tree: each visited child's description goes into its parent's
 * "childViews".
 */
public final class a_2 implements bf.a_2 {
    public final void b(View child, bf.b_2 processor, JSONObject parent) {
        JSONObject json = processor.a(child);
        try {
            JSONArray children = parent.optJSONArray("childViews");
            if (children == null) {
                children = new JSONArray();
                parent.put("childViews", children);
            }
            children.put(json);
        } catch (JSONException e) {
            return;
        }
        processor.o(child, json, this, true);
    }
}
