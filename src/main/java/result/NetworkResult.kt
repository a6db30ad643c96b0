package result

import app.network.ApiException

/** A beacon API response: its body and the call it answered, or why there is none. */
sealed class NetworkResult<out T>

class Success<T>(val data: T, val meta: String) : NetworkResult<T>()

class HttpFailure(val error: ApiException) : NetworkResult<Nothing>()

class ErrorResult(val error: Throwable) : NetworkResult<Nothing>()
