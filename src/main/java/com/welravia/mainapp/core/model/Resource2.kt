/*
 * Sealed outcome type: Success carries data, and Failure carries an error plus optional partial
 * data.
 */
package com.welravia.mainapp.core.model

sealed class Resource2<T>(val data: T?, val error: Throwable?) {
    class Success<T>(data: T) : Resource2<T>(data, null)

    class Failure<T>(error: Throwable, data: T? = null) : Resource2<T>(data, error)
}
