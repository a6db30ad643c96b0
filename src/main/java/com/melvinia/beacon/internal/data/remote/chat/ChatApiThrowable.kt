/*
 * Wraps an ErrorApi as a throwable and exposes boolean checks on its HTTP status, where status 0
 * counts as unknown.
 */
package com.melvinia.beacon.internal.data.remote.chat

import java.net.HttpURLConnection

class ChatApiThrowable(val error: ErrorApi) : Throwable() {

    val isUnknown
        get() = error.status == 0

    val isForbidden
        get() = error.status == HttpURLConnection.HTTP_FORBIDDEN

    val isUnauthorized
        get() = error.status == HttpURLConnection.HTTP_UNAUTHORIZED

    val isBadRequest
        get() = error.status == HttpURLConnection.HTTP_BAD_REQUEST

    val isConflict
        get() = error.status == HttpURLConnection.HTTP_CONFLICT

    /**
     * HttpURLConnection has no constants for 422 or 429, so the raw codes are compared.
     */
    val isUnprocessableEntityError
        get() = error.status == 422

    val isMissing
        get() = error.status == HttpURLConnection.HTTP_NOT_FOUND

    val isServer
        get() = error.status == HttpURLConnection.HTTP_INTERNAL_ERROR

    val isTooManyRequests: Boolean
        get() = error.status == 429

    override fun toString(): String {
        return  "##### $error #####"
    }
}
