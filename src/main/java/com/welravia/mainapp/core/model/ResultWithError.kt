package com.welravia.mainapp.core.model

/**
 * Generic error model
 *
 */
class ResultWithError(
    successful: Boolean = true,
    error: Throwable? = null
) : LoadResult(successful, error)
