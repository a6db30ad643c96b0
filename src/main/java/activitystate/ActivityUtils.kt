package activitystate

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Where an activity stands in its lifecycle. */
object ActivityUtils {
    /** True while the activity is in front (resumed). */
    @JvmStatic
    fun isActive(activity: Activity): Boolean =
        (activity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
}
