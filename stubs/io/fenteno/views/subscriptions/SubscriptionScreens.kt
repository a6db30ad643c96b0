// Stand-in for the paywall SDK (not served): its screens of the user's subscriptions. This app never opens them; they hold only the click entry points the app's merged listeners name, each handed to the screen that owns it.
package io.fenteno.views.subscriptions

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.fenteno.models.PLYSubscriptionData

/** A screen's click: leave it. */
internal fun Fragment.leave() {
    if (isAdded) parentFragmentManager.popBackStack()
}

class PLYSubscriptionsFragment : Fragment() {
    class Adapter(val onSubscriptionClicked: (PLYSubscriptionData) -> Unit) {
        companion object {
            @JvmStatic
            fun a(adapter: Adapter, data: PLYSubscriptionData, view: View) = adapter.onSubscriptionClicked(data)
        }
    }

    companion object {
        @JvmStatic
        fun t(view: View) {
            runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull()?.leave()
        }

        @JvmStatic
        fun handleClick(fragment: PLYSubscriptionsFragment, view: View) = fragment.leave()
    }
}

class PLYSubscriptionDetailFragment : Fragment() {
    companion object {
        @JvmStatic
        fun handleClick(fragment: PLYSubscriptionDetailFragment, view: View) = fragment.leave()
    }
}

class PLYSubscriptionCancellationFragment : Fragment() {
    companion object {
        @JvmStatic
        fun s(dialog: DialogInterface, which: Int) = dialog.dismiss()
    }
}
