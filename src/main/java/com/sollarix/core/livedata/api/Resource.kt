/*
 * Pairs data with a SUCCESS, ERROR or LOADING status. Factory methods build each state.
 */
package com.sollarix.core.livedata.api

/** A value with its load state, as the SDK's LiveData hand it out. */
data class Resource<out T>(val status: Status, val data: T?, val message: String?, val errorCode: SollarixErrorCode? = null) {
    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        /**
         * Defaults errorCode to UNKNOWN_ERROR_CODE, while the constructor defaults it to null.
         * Success, loading, and direct construction therefore carry a null code.
         */
        @JvmStatic
        fun <T> error(errorMsg: String?, data: T?, errorCode: SollarixErrorCode? = SollarixErrorCode.UNKNOWN_ERROR_CODE): Resource<T> =
            Resource(Status.ERROR, data, errorMsg, errorCode)

        @JvmStatic
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}

enum class Status { SUCCESS, ERROR, LOADING }

enum class SollarixErrorCode { UNKNOWN_ERROR_CODE }
