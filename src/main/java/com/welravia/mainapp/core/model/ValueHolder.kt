package com.welravia.mainapp.core.model

/**
 * Pairs a primary and a fallback value with an on/off switch.
 */
interface ValueHolder<T> {
    val fallback: T
    val primary: T
    fun setEnabled(enabled: Boolean)
}
