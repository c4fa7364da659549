package com.welravia.authorization

import java.io.IOException

class RetrofitException(
    message: String?,
    cause: Throwable?,
    val errorCode: Int?,
    val kind: Kind
) : RuntimeException(message, cause) {

    var localizedDescription: String? = null
        get() = field ?: super.getLocalizedMessage()

    override fun getLocalizedMessage(): String? {
        return localizedDescription
    }

    /**
     * Identifies the event kind which triggered a [RetrofitException].
     */
    enum class Kind {
        /**
         * An [IOException] occurred while communicating to the server.
         */
        NETWORK,

        /**
         * An HTTP error response was received from the server.
         */
        HTTP,

        /**
         * An internal error occurred while attempting to execute a request.
         */
        UNEXPECTED

    }

    companion object FACTORY {

        /**
         * errorCode is null when the HTTP error carried no response.
         */
        fun httpError(message: String?, cause: Throwable?, errorCode: Int?): RetrofitException {
            return RetrofitException(message, cause, errorCode, Kind.HTTP)
        }

        /**
         * Network and unexpected errors never carry an errorCode.
         */
        fun networkError(exception: IOException): RetrofitException {
            return RetrofitException(exception.message, exception, null, Kind.NETWORK)
        }

        fun unexpectedError(exception: Throwable): RetrofitException {
            return RetrofitException(exception.message, exception, null, Kind.UNEXPECTED)
        }

        fun create(exception: Throwable): RetrofitException = exception as? RetrofitException ?: unexpectedError(exception)
    }

}
