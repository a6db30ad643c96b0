package app.network

import retrofit2.Response

/** A beacon API call that answered with an error status. */
class ApiException(val response: Response<*>) : Exception("HTTP ${response.code()} ${response.raw().request.url}") {
    val code: Int get() = response.code()
}
