package com.welravia.authorization

import retrofit2.CallAdapter

/**
 * Creates the error-handling call adapter factory for Retrofit.
 */
object RxCallAdapterProvider {

    /**
     * errorType is the class that HTTP error bodies are parsed into.
     */
    fun <T : LocalizedThrowable> createAdapterFactory(errorType: Class<T>): CallAdapter.Factory {
        return RxErrorHandlingCallAdapterFactory(errorType)
    }
}
