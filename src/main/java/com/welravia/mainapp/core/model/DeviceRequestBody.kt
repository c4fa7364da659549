/*
 * Request body that holds a user agent and a name for Gson serialization, with value-based equals
 * and hashCode. As an ErrorEventHandler it copies both fields into a Sentry event as extras, so an
 * error report shows what was sent.
 */
package com.welravia.mainapp.core.model

import com.google.gson.annotations.SerializedName
import io.sentry.event.EventBuilder

class DeviceRequestBody
constructor(
    @SerializedName("userAgent") private val userAgent: String?,
    @SerializedName("name") private val name: String?
) :
    ErrorEventHandler {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceRequestBody) return false

        if (userAgent != other.userAgent) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userAgent?.hashCode() ?: 0
        // Uses a 31-multiplier combine over both fields, with each null field counting as 0.
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BLDeviceRequestBody(userAgent=$userAgent, name=$name)"
    }

    override fun handleEvent(eventBuilder: EventBuilder) {
        eventBuilder
            .withExtra("userAgent", this.userAgent)
            .withExtra("name", this.name)
    }
}
