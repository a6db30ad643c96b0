/*
 * Gson model of a purchase-token reply whose JSON keys map to differently named properties. Every
 * field has a default, so keys missing from the reply keep 0, false or null.
 */
package com.selrivio.utilities.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PurchaseTokenResponse(
    @SerializedName("code")
    var status: Long = 0,
    @SerializedName("purchaseState")
    var purchaseStatus: String? = null,
    @SerializedName("updatedAt")
    var lastPurchased: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("isPremium")
    var isPremium: Boolean = false,
    @SerializedName("removeAdsPremium")
    var removeAdsPremium: Boolean = false
)
