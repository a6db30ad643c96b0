// Stand-in for the paywall SDK (not served): its TV screens of the user's subscriptions. This app never opens them; they hold only the click entry points the app's merged listeners name, each handed to the screen that owns it.
package io.fenteno.views.subscriptions.tv

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.views.subscriptions.leave

class PLYSubscriptionsTvFragment : Fragment() {
    class Adapter(val onSubscriptionClicked: (PLYSubscriptionData) -> Unit) {
        companion object {
            @JvmStatic
            fun b(adapter: Adapter, data: PLYSubscriptionData, view: View) = adapter.onSubscriptionClicked(data)
        }
    }

    companion object {
        @JvmStatic
        fun r(view: View) {
            runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull()?.leave()
        }
    }
}

class PLYSubscriptionDetailTvFragment : Fragment() {
    class DetailAdapter(val onItemClicked: (Int) -> Unit) {
        companion object {
            @JvmStatic
            fun a(holder: RecyclerView.ViewHolder, adapter: DetailAdapter, view: View) = adapter.onItemClicked(holder.bindingAdapterPosition)
        }
    }
}

class PLYSubscriptionCancellationTvFragment : Fragment() {
    class HolderReason(val reason: String)

    class ReasonAdapter(val onReasonClicked: (HolderReason) -> Unit) {
        companion object {
            @JvmStatic
            fun a(adapter: ReasonAdapter, reason: HolderReason, view: View) = adapter.onReasonClicked(reason)
        }
    }

    companion object {
        @JvmStatic
        fun handleClick(fragment: PLYSubscriptionCancellationTvFragment, view: View) = fragment.leave()
    }
}
