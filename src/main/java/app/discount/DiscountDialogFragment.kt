/*
 * Shows a full-screen discount offer as a dialog. onCreateView inflates the layout, looks up every
 * required view, wraps them in a FragmentDiscountDialogBinding, and colors and bolds fixed
 * character ranges of three text views. onStart stretches the dialog window over the whole screen
 * with a colored background, or records an analytics event when there is no dialog. onViewCreated
 * wires the dismiss icon and upgrade button to click listeners and records a shown event, reading
 * the binding that onCreateView must already have set.
 */
package app.discount

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

import com.selrivio.utilities.R

import analytics.Analytics

import app.ui5.DiscountDialogConfig

import databinding.FragmentDiscountDialogBinding

/**
 * Full-screen dialog that offers a discount on the upgrade.
 */
class DiscountDialogFragment(val config: DiscountDialogConfig?) : DialogFragment() {

    /**
     * Action code given to the dismiss icon's listener; the upgrade button's listener gets the
     * literal 1, so the two codes must stay distinct.
     */
    companion object {
        const val ACTION_DISMISS = 0
    }

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException, which is why onViewCreated may rely on it.
     */
    lateinit var _binding: FragmentDiscountDialogBinding

    /**
     * Android recreates fragments through a public no-argument constructor, and this one passes a
     * null config.
     */
    constructor() : this(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the view returned from onCreateView
        // itself.
        val rootView = inflater.inflate(
            R.layout.fragment_discount_dialog,
            container,
            false
        )

        // findViewById returns a platform type, so the elvis throws a NullPointerException naming
        // the resource when a view is missing from the layout; the same guard repeats for each
        // view below, so a broken layout fails here before the binding exists.
        val button: Button = rootView.findViewById(R.id.btnUpgrade)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(R.id.btnUpgrade)
                }"
            )

        val tvHateToSee: AppCompatTextView = rootView.findViewById(R.id.hate_to_see)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(R.id.hate_to_see)
                }"
            )

        val tvH3Discount: AppCompatTextView = rootView.findViewById(R.id.here_is_50_)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(R.id.here_is_50_)
                }"
            )

        val ivDialogDismiss: AppCompatImageView = rootView.findViewById(R.id.iv_dialog_dismiss)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(R.id.iv_dialog_dismiss)
                }"
            )

        val ivDiscountVector: AppCompatImageView = rootView.findViewById(R.id.iv_discount_vector)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(R.id.iv_discount_vector)
                }"
            )

        val tv1: LinearLayout = rootView.findViewById(R.id.pro_touch_point_1)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(R.id.pro_touch_point_1)
                }"
            )
        val tvDFirstFeature: TextView = rootView.findViewById(R.id.pro_touch_point_1_text)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(R.id.pro_touch_point_1_text)
                }"
            )

        val tv2: LinearLayout = rootView.findViewById(R.id.pro_touch_point_2)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(R.id.pro_touch_point_2)
                }"
            )
        val tvDSecondFeature: TextView = rootView.findViewById(R.id.pro_touch_point_2_text)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(R.id.pro_touch_point_2_text)
                }"
            )

        val tvOnlyYearly: AppCompatTextView = rootView.findViewById(R.id.tv_only_yearly)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    rootView.resources.getResourceName(R.id.tv_only_yearly)
                }"
            )

        /*
         * Pass the looked-up views into the binding.
         */
        _binding = FragmentDiscountDialogBinding(
            root = rootView as LinearLayout,
            btnUpgrade = button,
            tvHateToSee = tvHateToSee,
            tvH3Discount = tvH3Discount,
            ivDialogDismiss = ivDialogDismiss,
            ivDiscountVector = ivDiscountVector,
            tv1 = tv1,
            tvDFirstFeature = tvDFirstFeature,
            tv2 = tv2,
            tvDSecondFeature = tvDSecondFeature,
            tvOnlyYearly = tvOnlyYearly
        )

        // setSpan throws IndexOutOfBoundsException when a range end passes the string's length,
        // for example a translation of here_is_50_off shorter than 29 characters; the catch lets
        // the view still be returned, and text views assigned before the failure keep their styled
        // text.
        try {
            val fullTextH3 = resources.getString(R.string.here_is_50_off)
            val spannableH3 = SpannableString(fullTextH3)

            // End indices are exclusive, so 0 to 7 colors characters 0 through 6; characters 7
            // through 14 get the second color plus bold, and 15 through 28 return to the first
            // color.
            spannableH3.setSpan(
                ForegroundColorSpan(
                    resources.getColor(
                        R.color.discount_dialog_text_5A87E0
                    )
                ), 0, 7,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableH3.setSpan(
                ForegroundColorSpan(
                    resources.getColor(
                        R.color.discount_dialog_text_FFB93C
                    )
                ), 7, 15,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableH3.setSpan(
                StyleSpan(Typeface.BOLD),
                7, 15,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableH3.setSpan(
                ForegroundColorSpan(
                    resources.getColor(
                        R.color.discount_dialog_text_5A87E0
                    )
                ), 15, 29,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            _binding.tvH3Discount.text = spannableH3


            // Only the first 15 characters of this string are colored and bolded, indices 0 to 14.
            val fullTextD1 = resources.getString(R.string.pro_touch_point_1_text)
            val spannableD1 = SpannableString(fullTextD1)

            spannableD1.setSpan(
                ForegroundColorSpan(
                    resources.getColor(
                        R.color.discount_dialog_text_5A87E0
                    )
                ), 0, 15,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableD1.setSpan(
                StyleSpan(Typeface.BOLD),
                0, 15,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            _binding.tvDFirstFeature.text = spannableD1


            // Characters 5 through 32 are colored and bolded, and the first five keep the view's
            // default style.
            val fullTextD2 = resources.getString(R.string.pro_touch_point_2_text)
            val spannableD2 = SpannableString(fullTextD2)

            spannableD2.setSpan(
                ForegroundColorSpan(
                    resources.getColor(
                        R.color.discount_dialog_text_5A87E0
                    )
                ), 5, 33,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableD2.setSpan(
                StyleSpan(Typeface.BOLD),
                5, 33,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            _binding.tvDSecondFeature.text = spannableD2

        } catch (e: Exception) {
            e.stackTrace
        }

        // Same view as rootView; the cast above requires the layout's root to be a LinearLayout or
        // it throws ClassCastException.
        return _binding.root
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then the failure event is
        // tracked instead; if Analytics.instance() is null, nothing is recorded.
        dialog?.apply {
            // Runs after super.onStart so the dialog's window exists; MATCH_PARENT in both
            // dimensions makes the dialog cover the screen.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        R.color.discount_dialog_bg_blur_595959
                    )
                )
            )
            // Lets back presses and outside touches dismiss the dialog.
            setCancelable(true)
        } ?: Analytics.instance()?.track("event_app_discount_dialog_show_failed", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding.apply {
            // Each listener gets this fragment and an action code, and both must be set after
            // onCreateView has built the binding.
            ivDialogDismiss.setOnClickListener(
                DiscountDialogClickListener(
                    this@DiscountDialogFragment,
                    ACTION_DISMISS
                )
            )
            btnUpgrade.setOnClickListener(
                DiscountDialogClickListener(
                    this@DiscountDialogFragment,
                    1
                )
            )
        }
        // Fires every time the view is created, so it also fires after the fragment is recreated.
        Analytics.instance()?.track(
            "event_discount_dialog_fragment_shown",
            null
        )
        super.onViewCreated(view, savedInstanceState)
    }

}
