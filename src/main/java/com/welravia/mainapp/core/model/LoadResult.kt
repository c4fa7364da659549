/*
 * Common base for load outcomes: a success flag and optional error.
 */
package com.welravia.mainapp.core.model

abstract class LoadResult(val successful: Boolean, val error: Throwable?)
