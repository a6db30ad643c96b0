/*
 * Declares one callback method, fragmentAttached, which receives an Activity.
 */
package activitylistener;

import android.app.Activity;

public interface FragmentAttachListener
{
    void fragmentAttached(Activity activity);
}
