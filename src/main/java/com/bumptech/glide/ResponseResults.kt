package com.bumptech.glide

import app.network.ApiException
import result.ErrorResult
import result.HttpFailure
import result.NetworkResult
import result.Success
import retrofit2.Response

/** Sorts a response into a result: a 2xx with a body, an error status, or an empty body. */
fun <T> Response<T>.g(): NetworkResult<T> {
    if (!isSuccessful) return HttpFailure(ApiException(this))
    val body = body() ?: return ErrorResult(IllegalStateException("Empty body from ${raw().request.url}"))
    return Success(body, raw().request.url.encodedPath)
}
