package reporting

import io.sentry.Sentry
import io.sentry.event.EventBuilder

/** Sends an error event to the crash reporter (Sentry). */
object ErrorReporter {
    fun capture(eventBuilder: EventBuilder) = Sentry.capture(eventBuilder)
}
