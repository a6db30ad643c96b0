/*
 * Turns a failed Retrofit response into an ErrorApi. A null response gives a shared unknown-error
 * value. Otherwise the error body is parsed as JSON, and the HTTP code and message are used
 * whenever parsing yields null, fails isValid(), or throws.
 */
package com.melvinia.beacon.internal.data.remote.chat

import retrofit2.Response as s0_2
import app.core.JsonSerializer as JsonAdapterFactory
import logging.LogTree as a_2

internal object ApiErrorHandler {

    private val unknownErrorApi = ErrorApi(0, "Unknown error")
    private val invalidErrorApi = ErrorApi(0, null)

    fun parseError(
        response: s0_2<*>?
    ): ErrorApi {
        return  if (response == null) {
            unknownErrorApi

        } else {

            try {
                (parser.fromJson(response.errorBody()?.string() ?: "{}") ?: invalidErrorApi).let {
                    if (it.isValid()) it else {
                        ErrorApi(
                            response.code(),
                            response.message()
                        )
                    }
                }
            } catch (e: Exception) {
                a_2.warn()

                ErrorApi(
                    response.code(),
                    response.message()
                )
            }
        }
    }

    private val parser = JsonAdapterFactory.adapter(ErrorApi::class.java)
}
