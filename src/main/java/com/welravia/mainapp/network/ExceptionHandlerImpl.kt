/*
 * Handles Retrofit failures for the app. onError turns certain legacy API error codes into a local
 * "unauthorized" broadcast, and onHttpError filters HTTP failures and sends the rest to Sentry.
 * Each report is an ERROR-level event carrying the request method, URL, status, correlation ID and
 * error description as extras. For PUT, POST and PATCH requests, the last path segment picks a
 * model class, the body is parsed with Gson into that class, and the parsed object adds its own
 * data through handleEvent. No state is kept between calls.
 */
package com.welravia.mainapp.network

import android.content.Intent
import android.util.Log

import com.welravia.authorization.RetrofitErrorHandler
import com.welravia.authorization.RetrofitException
import com.welravia.mainapp.bulletinboard.model.BulletinBoardListing
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPost
import com.welravia.mainapp.calendar.model.CalendarEvent2
import com.welravia.mainapp.core.model.DeviceRequestBody
import com.welravia.mainapp.core.model.ErrorEventHandler
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.ifNotEmpty
import com.welravia.mainapp.fcm.model.RealmDeviceRegistration
import com.welravia.mainapp.instructions.model.FrontDeskInstructionDto
import com.welravia.mainapp.network.retrofit.BLApiService
import com.welravia.mainapp.networkold.RetryableErrorCodes
import com.welravia.mainapp.networkold.errors.BLApiErrorOld
import com.welravia.mainapp.networkold.retrofit.BLApiServiceOld
import com.welravia.mainapp.profile.model.FeedbackRequest
import com.welravia.mainapp.requests.model.MaintenanceRequestWork
import com.welravia.mainapp.requests.model.RequestPhoto
import com.welravia.mainapp.requests.model.ServiceRequest
import com.welravia.mainapp.servicesandoffers.model.OccupantAccount
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote2
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestRealm
import com.welravia.mainapp.unitlookup.model.UnitOccupant

import com.google.gson.Gson
import com.google.gson.JsonParseException

import io.sentry.event.Event
import io.sentry.event.EventBuilder

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStreamReader

import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

import okio.Okio
import okio.buffer
import okio.sink
import io.sentry.Sentry
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ExceptionHandlerImpl : RetrofitErrorHandler {

    /**
     * Builds and captures exactly one event per call, with a message such as "POST ServiceRequests
     * 500" made from the method, last path segment and status.
     */
    private fun reportToSentry(request: Request, requestUrl: HttpUrl, status: Int?, correlationId: String?,
                               error: RetrofitException) {
        val requestMethod = request.method
        val lastSegment = requestUrl.pathSegments.ifNotEmpty { it.last() } ?: ""

        val eventBuilder = EventBuilder().withLevel(Event.Level.ERROR)
                .withExtra("Method", requestMethod)
                .withExtra("Url", requestUrl)
                .withExtra("Code", status)
                .withExtra("Error Message", error.localizedDescription)
                .withExtra("Correlation ID", correlationId)
                .withMessage("$requestMethod $lastSegment $status")

        // Body parsing and the cause's handleEvent both run only when the request has a body, so a
        // bodyless request is reported with the basic extras alone.
        request.body?.let { body ->
            if (requestMethod == "PUT" || requestMethod == "POST" || requestMethod == "PATCH") {
                // The first matching branch wins. Most branches compare the segment exactly, but
                // the last two use contains. Each class is paired with either the new or the old
                // service's Gson, and that pairing must stay in step with how each endpoint's body
                // is serialized.
                val reportable = when {
                    lastSegment == "FrontDeskInstructions" ->  body.parseReportable(BLApiServiceOld.gson, FrontDeskInstructionDto::class.java)
                    lastSegment ==  "BulletinBoardComments" ->  body.parseReportable(BLApiServiceOld.gson, BulletinBoardPost::class.java)
                    lastSegment ==  "ServiceRequestNotes" ->  body.parseReportable(BLApiService.gson, ServiceRequestNote2::class.java)
                    lastSegment ==  "BulletinBoardPostings" ->  body.parseReportable(BLApiServiceOld.gson, BulletinBoardListing::class.java)
                    lastSegment ==  "ServiceRequests" ->  body.parseReportable(BLApiService.gson, ServiceRequestRealm::class.java)
                    lastSegment ==  "Feedback" ->  body.parseReportable(BLApiServiceOld.gson, FeedbackRequest::class.java)
                    lastSegment ==  "RSVP" ->  body.parseReportable(BLApiServiceOld.gson, CalendarEvent2::class.java)
                    lastSegment ==  "User" ->  body.parseReportable(BLApiServiceOld.gson, UnitOccupant::class.java)
                    lastSegment ==  "RegisterNewDevice" ->  body.parseReportable(BLApiService.gson, DeviceRequestBody::class.java)
                    lastSegment ==  "Attachments" ->  body.parseReportable(BLApiServiceOld.gson, RequestPhoto::class.java)
                    lastSegment ==  "MaintenanceActions" ->  body.parseReportable(BLApiServiceOld.gson, MaintenanceRequestWork::class.java)
                    lastSegment ==  "MaintenanceRequests" ->  body.parseReportable(BLApiServiceOld.gson, ServiceRequest::class.java)
                    lastSegment.contains("OccupantProfiles") ->  body.parseReportable(BLApiService.gson, OccupantAccount::class.java)
                    lastSegment.contains("DeviceRegistrations") ->  body.parseReportable(BLApiService.gson, RealmDeviceRegistration::class.java)
                    else -> null
                }

                // Null when no segment matched or parsing failed, and the event is still captured
                // without body details.
                reportable?.handleEvent(eventBuilder)
            }

            // Runs after the body's handler, so the error's cause adds its data last.
            if (error.cause != null && error.cause is ErrorEventHandler) (error.cause as ErrorEventHandler).handleEvent(eventBuilder)
        }

        Sentry.capture(eventBuilder)
    }

    /**
     * Copies the body into memory and parses it into the given class. It returns null after
     * logging any IO or JSON parse failure, so a bad body never stops the report.
     */
    private fun RequestBody.parseReportable(gson: Gson, clazz: Class<out ErrorEventHandler>): ErrorEventHandler? {
        val output = ByteArrayOutputStream()
        try {
            val bufferedSink = output.sink().buffer()

            writeTo(bufferedSink)

            // Pushes the buffered bytes into output; without it, toByteArray could return an
            // incomplete body.
            bufferedSink.emit()

            val parsedString = output.toByteArray()
            val stream = ByteArrayInputStream(parsedString)

            return gson.fromJson(InputStreamReader(stream, Charsets.UTF_8), clazz)
        } catch (e: IOException) {
            Log.e("Parse Reportable Error", e.toString())
        } catch (e: JsonParseException) {
            Log.e("Parse ErrorEventHandler Error", e.toString())
        } finally {
            output.close()
        }

        return null
    }

    /**
     * Decides whether a failure is reported. A null status is always reported, and only a 404
     * whose full encoded path contains "OccupantProfiles" is skipped. For example, a 404 on
     * /api/OccupantProfiles/5 gives false, while a 404 elsewhere or a 500 on that path gives true.
     */
    private fun shouldReport(requestUrl: HttpUrl, statusCode: Int?): Boolean {
        if (statusCode == null)return true

        return when (statusCode) {
            404 -> !requestUrl.encodedPath.contains("OccupantProfiles") // Ignore 404s on occupant profiles
            else -> true
        }
    }

    /**
     * Acts only when the cause is a BLApiErrorOld. All other causes are ignored here, and nothing
     * is sent to Sentry from this path.
     */
    override fun onError(error: RetrofitException) {
        val cause = error.cause
        if (cause is BLApiErrorOld) {
            // Only codes present in RetryableErrorCodes.getUnauthorizedCodes() raise the broadcast; the mapped value is sent
            // as the full-logout flag.
            val fullLogout = RetryableErrorCodes.getUnauthorizedCodes()[cause.errorCode]
            if (fullLogout != null) {
                // The message extra falls back to the error's string form when errorMessage is
                // null.
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("com.welravia.src.unauthorized_error_action")
                        .putExtra("unauthorized_error_title_extra", cause.errorTitle)
                        .putExtra("unauthorized_error_message_extra", cause.errorMessage ?: cause.error?.toString())
                        .putExtra("unauthorized_error_full_logout_extra", fullLogout))
            }
        }
    }

    override fun onHttpError(request: Request, error: RetrofitException) {
        val requestUrl = request.url
        // Null when the header is absent; it is passed through unchanged as the "Correlation ID"
        // extra.
        val correlationId = request.header("X-Correlation-ID")

        if (shouldReport(requestUrl, error.errorCode)) {
            reportToSentry(request, requestUrl, error.errorCode, correlationId, error)
        }
    }
}
