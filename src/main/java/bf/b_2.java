package bf;

import android.view.View;

import org.json.JSONObject;

/** Describes a view for the ad-measurement tree (a) and visits its children (o). */
public interface b_2 {
    JSONObject a(View view);

    void o(View view, JSONObject json, a_2 walker, boolean sortByZ);
}
