/*
 * Wraps a Retrofit call result in one of three subclasses: success with a body, empty, or error
 * with a message. Callers branch on the subclass type.
 */
package com.sollarix.core.livedata.api

import retrofit2.Response

/** Outcome of one Retrofit call: a body, an empty (204) answer, or an error. */
abstract class ApiResponse<T> {
    companion object {
        /**
         * A Throwable with a null message becomes the text "unknown error".
         */
        fun <T> create(error: Throwable): ApiErrorResponse<T> = ApiErrorResponse(error.message ?: "unknown error")

        fun <T> create(response: Response<T>): ApiResponse<T> {
            val body = response.body()
            return when {
                // Uses the error body text unless it is null or empty, in which case the HTTP
                // status message is used. For example, a 500 with an empty body yields
                // response.message(). Calling string() consumes the body.
                !response.isSuccessful -> ApiErrorResponse(response.errorBody()?.string()?.ifEmpty { null } ?: response.message())
                // Reached only for successful responses. A null body or status 204 becomes
                // ApiEmptyResponse.
                body == null || response.code() == 204 -> ApiEmptyResponse()
                else -> ApiSuccessResponse(body)
            }
        }
    }
}

class ApiEmptyResponse<T> : ApiResponse<T>()

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()

data class ApiErrorResponse<T>(val errorMessage: String?, val errorCode: SollarixErrorCode = SollarixErrorCode.UNKNOWN_ERROR_CODE) : ApiResponse<T>()
