package logging

import timber.log.Timber

/** The SDK's log calls, written to Timber. */
object AppLogger {
    fun log(message: String) = Timber.w(message)

    fun log(e: Throwable, message: String) = Timber.w(e, message)
}

object Logger {
    fun error(message: String, vararg args: Any) = Timber.e(message, *args)
}

fun loge(message: String) = Timber.e(message)
