/*
 * Shows a full-screen paywall dialog for a placement and runs a caller-supplied action only when
 * the dialog ends with the user premium. show() stores the parameters in two places: in the
 * fragment arguments, and in dialogParams, which also holds the action in memory only.
 * onCreateView rebuilds dialogParams from the arguments but keeps that action. onAttach records
 * whether the user was already premium, and that decides the outcome when no paywall view is
 * built. When online with a paywall view, it logs an analytics event and adds the view; otherwise
 * the dialog dismisses itself.
 */
package app.fenteno

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.selrivio.ads_module.R

import dagger.hilt.android.AndroidEntryPoint

import io.fenteno.ext.PLYPresentationViewProperties
import io.fenteno.ext.PLYProductViewResult
import io.fenteno.ext.Fenteno
import io.fenteno.views.template.PLYTemplateView

import java.util.Locale
import java.util.concurrent.Callable

import analytics.AnalyticsTracker
import databinding.LayoutFentenoFullScreenDialogBinding
import app.subscription.BillingManager
import util.AdUtil

@AndroidEntryPoint
class FentenoDialogFragment : DialogFragment() {
    /**
     * Set by show() before the fragment is shown, then replaced in onCreateView; its action is
     * never written to the arguments.
     */
    private var dialogParams: RequestHolder? = null
    private lateinit var layoutBinding: LayoutFentenoFullScreenDialogBinding
    private val fragmentTag: String? = tag
    private var fallbackEnabled: Boolean = false

    /**
     * Uses FentenoDialogTheme when no parameters are held or their actionId is null.
     */
    override fun getTheme(): Int {
        if (dialogParams != null) {
            return dialogParams!!.actionId ?: R.style.FentenoDialogTheme
        }
        return R.style.FentenoDialogTheme
    }

    /**
     * Runs the stored action, if any, before dismissing; dismissAllowingStateLoss lets this happen
     * even after instance state has been saved.
     */
    fun runCallbackAndDismiss() {
        dialogParams?.action?.call()
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The action handed to show() is kept; the rest is read back from the arguments.
        dialogParams = RequestHolder(
            arguments?.getString("placementID"),
            arguments?.getString("openedFrom"),
            arguments?.getString("fileExtension"),
            arguments?.getString("productId"),
            dialogParams?.action,
            arguments?.getInt("dialogTheme")
        )
        layoutBinding = LayoutFentenoFullScreenDialogBinding.inflate(inflater)
        with(layoutBinding) {
            fentenoContainer.visibility = View.VISIBLE
        }
        val placementId = dialogParams?.placementId
        val productId = dialogParams?.productId
        // The paywall is only built for users without an active subscription
        val result: PLYTemplateView? = if (!BillingManager.isPremium() && placementId != null) {
            // Neither the dismiss lambda nor the result callback runs the action unless the user
            // is premium after a purchase or restore.
            Fenteno.presentationView(
                context!!,
                PLYPresentationViewProperties(
                    placementId, null, productId, null, null, true,
                    { dismissAllowingStateLoss() },
                    { }
                )
            ) { presentationResult, _ ->
                if (presentationResult == PLYProductViewResult.PURCHASED ||
                    presentationResult == PLYProductViewResult.RESTORED
                ) {
                    // Premium is checked again, so a PURCHASED or RESTORED result that did not
                    // make the user premium dismisses without running the action.
                    if (BillingManager.isPremium()) {
                        runCallbackAndDismiss()
                    } else {
                        dismissAllowingStateLoss()
                    }
                }
            }
        } else {
            null
        }
        // With a connection, the outcome depends on whether a paywall view was built above.
        if (AdUtil.isConnected(context)) {
            result?.let {
                val props = HashMap<String, String?>()
                // Only a non-null opening source is added, plus the label for the three editor
                // placements; e.g. placement editor_pro_dialog_docx_android with label docx adds
                // fileExtension = docx.
                dialogParams?.dialogTag?.let {
                    props["openedFrom"] = it
                }
                when (dialogParams?.placementId) {
                    "editor_pro_dialog_ppt_android" -> {
                        props["fileExtension"] = dialogParams?.label
                    }
                    "editor_pro_dialog_docx_android" -> {
                        props["fileExtension"] = dialogParams?.label
                    }
                    "editor_pro_dialog_xls_android" -> {
                        props["fileExtension"] = dialogParams?.label
                    }
                    else -> {}
                }
                // placementId cannot be null here, because a paywall view is only built when it is
                // set. The event name lowercases it, so "Splash_Android" logs
                // "event_app_fenteno_placement_id_splash_android".
                AnalyticsTracker.getInstance()?.logEvent(
                    "event_app_fenteno_placement_id_${dialogParams?.placementId!!.lowercase(Locale.getDefault())}",
                    props
                )
                // The paywall view fills the container in both directions.
                layoutBinding.fentenoContainer.addView(
                    it,
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                )
            } ?: if (fallbackEnabled) {
                // Reached only when no paywall view was built. If the user was premium at
                // onAttach, the action runs. If placementId is null and the user is not premium,
                // the dialog only closes.
                runCallbackAndDismiss()
            } else {
                dismissAllowingStateLoss()
            }
        } else {
            // Offline, the splash and onboarding placements close silently; every other placement
            // shows a toast first.
            if (dialogParams?.placementId != "splash_android" && dialogParams?.placementId != "onboarding_android") {
                Toast.makeText(
                    context,
                    "This is a pro feature and app requires internet to proceed with the purchase.",
                    Toast.LENGTH_LONG
                ).show()
            }
            dismissAllowingStateLoss()
        }
        // The root is returned even when the dialog is already being dismissed.
        return layoutBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Captured at attach time, before onCreateView, so a purchase made during the dialog does
        // not change the fallback branch.
        fallbackEnabled = BillingManager.isPremium()
    }

    companion object {
        /**
         * Shows the paywall of a placement; the action runs when the dialog ends with the user
         * premium.
         */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            placementId: String?,
            openedFrom: String?,
            fileExtension: String?,
            productId: String?,
            dialogTheme: Int?,
            action: Callable<*>?
        ) {
            val fragment = FentenoDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("placementID", placementId)
                putString("openedFrom", openedFrom)
                putString("fileExtension", fileExtension)
                putString("productId", productId)
                dialogTheme?.let { putInt("dialogTheme", it) }
            }
            // dialogParams is set directly on the instance so that the action reaches
            // onCreateView; a null theme simply leaves its key out of the arguments.
            fragment.dialogParams = RequestHolder(placementId, openedFrom, fileExtension, productId, action, dialogTheme)
            // The placement ID doubles as the fragment manager tag.
            fragment.show(fragmentManager, placementId)
        }
    }
}
