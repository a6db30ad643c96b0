@file:JvmName("ApiErrorHandlerKt")

package com.melvinia.beacon.internal.data.remote.chat

import br.s0_2
import java.net.HttpURLConnection

@Throws(ChatApiThrowable::class)
internal inline fun <T : Any> s0_2<T>.getOrThrow(): T {
        if (c()) {
            if (this.a.f ==  HttpURLConnection.HTTP_NO_CONTENT) {
            // Callers that expect a no-content reply must use T = Unit, because this cast is
            // unchecked.
            return Unit as T
        } else {
            b?.let { return it }
        }
    }

    // Also reached when c() holds but b is null.
    val error = ApiErrorHandler.parseError(this)
    throw ChatApiThrowable(error)
}
