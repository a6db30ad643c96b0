// Stand-in for the sliding drawer library's root transformation (library not served): one step applied to the content view.
package transitions;

import android.view.View;

public interface Transformation {
    void transform(float dragProgress, View rootView);
}
