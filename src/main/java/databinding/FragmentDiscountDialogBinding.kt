package databinding

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * The views of the discount dialog's layout (fragment_discount_dialog).
 */
class FragmentDiscountDialogBinding(
    @JvmField val root: LinearLayout,
    @JvmField val btnUpgrade: Button,
    @JvmField val tvHateToSee: AppCompatTextView,
    @JvmField val tvH3Discount: AppCompatTextView,
    @JvmField val ivDialogDismiss: AppCompatImageView,
    @JvmField val ivDiscountVector: AppCompatImageView,
    @JvmField val tv1: LinearLayout,
    @JvmField val tvDFirstFeature: TextView,
    @JvmField val tv2: LinearLayout,
    @JvmField val tvDSecondFeature: TextView,
    @JvmField val tvOnlyYearly: AppCompatTextView
)
