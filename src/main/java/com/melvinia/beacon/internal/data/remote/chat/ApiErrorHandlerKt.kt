/*
 * Unwraps a Retrofit response: 204 yields Unit cast to T, other successes their body; failures or
 * a null body throw a ChatApiThrowable built by ApiErrorHandler.
 */
@file:JvmName("ApiErrorHandlerKt")

package com.melvinia.beacon.internal.data.remote.chat

import retrofit2.Response as s0_2
import java.net.HttpURLConnection

@Throws(ChatApiThrowable::class)
internal inline fun <T : Any> s0_2<T>.getOrThrow(): T {
        if (isSuccessful) {
            if (code() ==  HttpURLConnection.HTTP_NO_CONTENT) {
            return Unit as T
        } else {
            body()?.let { return it }
        }
    }

    val error = ApiErrorHandler.parseError(this)
    throw ChatApiThrowable(error)
}
