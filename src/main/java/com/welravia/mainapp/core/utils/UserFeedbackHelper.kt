/*
 * Sends user feedback to Sentry as an INFO event, with the full text attached as an extra. When an
 * activity is given, a Location extra names the activity and the BaseMvpFragment chain up to two
 * levels deep.
 */
package com.welravia.mainapp.core.utils

import androidx.appcompat.app.AppCompatActivity
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import io.sentry.Sentry
import io.sentry.event.Event
import io.sentry.event.EventBuilder
import kotlin.math.min

object UserFeedbackHelper {

    fun sendUserFeedback(feedback: String, activity: AppCompatActivity?) {
        var message = "User Feedback"
        // Example: "Door will not open" gives the message "User Feedback: Door will not o", at
        // most 15 characters of the feedback.
        feedback.ifNotBlank {
            message += ": ${it.substring(0, min(15, feedback.length))}"
        }

        val eventBuilder = EventBuilder()
            .withLevel(Event.Level.INFO)
            .withMessage(message)
            .withExtra("User Feedback", feedback)

        // Location looks like "MainActivity-HomeFragment-ListFragment". Other fragment types are
        // skipped, and their children are never examined.
        activity?.let { activity ->
            var location = activity::class.java.simpleName
            activity.supportFragmentManager.fragments.forEach {
                if (it is BaseMvpFragment<*>) {
                    location += "-${it::class.java.simpleName}"
                    it.childFragmentManager.fragments.forEach {
                        if (it is BaseMvpFragment<*>) {
                            location += "-${it::class.java.simpleName}"
                        }
                    }
                }
            }
            eventBuilder.withExtra("Location", location)
        }

        Sentry.capture(eventBuilder)
    }
}
