package com.selrivio.utilities.model

import androidx.annotation.Keep
import json.JsonKey

@Keep
data class PurchaseTokenResponse(
    @JsonKey("code")
    var status: Long = 0,
    @JsonKey("purchaseState")
    var purchaseStatus: String? = null,
    @JsonKey("updatedAt")
    var lastPurchased: String? = null,
    @JsonKey("message")
    var message: String? = null,
    @JsonKey("isPremium")
    var isPremium: Boolean = false,
    @JsonKey("removeAdsPremium")
    var removeAdsPremium: Boolean = false
)
