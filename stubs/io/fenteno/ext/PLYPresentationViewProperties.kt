// Stand-in for the paywall SDK (not served): what a paywall view is asked for (placement, presentation, product, plan), its close, load and result callbacks; the ids survive a parcel, the callbacks do not.
package io.fenteno.ext

import android.os.Parcel
import android.os.Parcelable
import io.fenteno.managers.PLYPresentationManager
import io.fenteno.models.PLYPlan

data class PLYPresentationViewProperties(
    val placementId: String? = null,
    val presentationId: String? = null,
    val productId: String? = null,
    val planId: String? = null,
    val contentId: String? = null,
    val displayCloseButton: Boolean = true,
    val onClose: (() -> Unit)? = null,
    val onLoaded: ((Boolean) -> Unit)? = null,
    val resultHandler: ((PLYProductViewResult, PLYPlan?) -> Unit)? = null
) : Parcelable {

    /** The presentation asked for, else the one held for the placement. */
    fun getCachedPresentationId(): String? = presentationId
        ?: PLYPresentationManager.getCachedPresentations().lastOrNull { placementId != null && it.placementVendorId == placementId }?.vendorId

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(placementId)
        out.writeString(presentationId)
        out.writeString(productId)
        out.writeString(planId)
        out.writeString(contentId)
        out.writeInt(if (displayCloseButton) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PLYPresentationViewProperties> {
        override fun createFromParcel(parcel: Parcel) = PLYPresentationViewProperties(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 1
        )

        override fun newArray(size: Int): Array<PLYPresentationViewProperties?> = arrayOfNulls(size)
    }
}
