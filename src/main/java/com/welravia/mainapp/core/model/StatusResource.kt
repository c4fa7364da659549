/*
 * Reports only whether an operation succeeded, and its error, carrying no data.
 */
package com.welravia.mainapp.core.model

class StatusResource @JvmOverloads
constructor(
    successful: Boolean = true,
    error: Throwable? = null) : LoadResult(successful, error)
