package cache;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import viewtracking.ViewSerializer;
import viewtracking.ViewSerializerDelegate;

/**
 * Walks a view tree: each view's state is written by the serializer and added to its parent's
 * "childViews".
 */
public final class ViewCache implements ViewSerializerDelegate {

    public void visitView(View view, ViewSerializer serializer, JSONObject parent) {
        JSONObject state = serializer.toJson(view);
        try {
            JSONArray children = parent.optJSONArray("childViews");
            if (children == null) {
                children = new JSONArray();
                parent.put("childViews", children);
            }
            children.put(state);
        } catch (JSONException ignored) {
            return;
        }
        serializer.fillJson(view, state, this, false);
    }
}
