package viewtracking;

import android.view.View;

import org.json.JSONObject;

/**
 * toJson returns a JSON object for a view, while fillJson adds view properties to an existing
 * object.
 */
public interface ViewSerializer {
    JSONObject toJson(View view);

    /**
     * Amend a JSONObject with properties from the given view.
     *
     * @param view The view to convert
     * @param dest The JSONObject in which to include view properties
     * @param delegate The delegate passed along with the view
     * @param resolveRecyclerViewFragments an additional flag for the conversion
     */
    void fillJson(View view, JSONObject dest, ViewSerializerDelegate delegate, boolean resolveRecyclerViewFragments);
}
