package com.welravia.authorization

/**
 * An error whose text can be shown to the user; error bodies of the APIs are parsed into subclasses.
 */
abstract class LocalizedThrowable : Throwable() {
    open val localizedErrorMessage: String?
        get() = message

    fun getLocalizedDescription(): String? = localizedErrorMessage
}
