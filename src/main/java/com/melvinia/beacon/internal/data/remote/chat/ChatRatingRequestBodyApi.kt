package com.melvinia.beacon.internal.data.remote.chat

import androidx.annotation.Keep
import jf.p_2

@Keep
internal data class ChatRatingRequestBodyApi(
    @p_2(name = "comments") val comments: String?,
    @p_2(name = "code") val code: Int
)
