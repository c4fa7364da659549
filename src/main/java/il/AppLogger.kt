package il

import timber.log.Timber

/** Error log calls of the action repository, written to Timber. */
object AppLogger {
    fun error(message: String) = Timber.e(message)

    fun error(e: Throwable, message: String) = Timber.e(e, message)
}
