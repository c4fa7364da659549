/*
 * Rewrites each outgoing request for the older API before it is sent. intercept copies the request
 * and lets addQueryParams fill in query parameters and the building path placeholder from the
 * authorized building. It then lets addHeaders add fixed, locale and auth headers. Finally it
 * proceeds and reports any unsuccessful response, with its correlation id, to the crash reporter.
 */
package com.welravia.mainapp.networkold.retrofit

import com.welravia.authorization.oauth.OAuthManager
import com.welravia.crashlytics.CrashReporter
import com.welravia.mainapp.buildings.model.BuildingRepository
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class OldApiInterceptor : Interceptor, KoinComponent {

	/**
	 * Both dependencies are resolved from Koin lazily, on first use inside intercept.
	 */
	private val crashlyticsLogger: CrashReporter by inject()
	private val authManager: OAuthManager by inject()

	private fun addHeaders(method: String, builder: Request.Builder) {
		builder.addHeader("User-Agent", "Android")
		val uuid = UUID.randomUUID().toString()
		// header replaces any existing value, so each request carries one fresh id, which
		// intercept reads back for error logging.
		builder.header("X-Correlation-ID", uuid)
		if (method != "PUT") {
			val locale: String = Locale.getDefault().toString()
			builder.addHeader("Accept-Language", locale)
		}

		builder.addHeader("Content-Type", "application/json;charset=UTF-8")
		authManager.getToken()?.apply {
			builder.addHeader("Authorization", accessToken)
		}
	}

	private fun addQueryParams(url: HttpUrl, builder: Request.Builder) {
		var tempUrl = url.newBuilder()
			.addQueryParameter("format", "json")
			.addQueryParameter("t", "97")

		// Each building lookup is made separately; when no building is authorized or a field is
		// null, that parameter is left out and the placeholder segment stays in the path.
		BuildingRepository.instance.getAuthorizedBuilding()?.loginId?.apply {
			tempUrl.addQueryParameter("l", this)
		}

		// Segments come from the original URL, so indices stay fixed after setPathSegment; for
		// /a/b/c/Mobile/x, index 3 is Mobile and b is added.
		url.pathSegments.forEachIndexed { index, s ->
			// Replace the building id placeholder segment with the authorized building's id
			if (s == "{building_id}") {
				BuildingRepository.instance.getAuthorizedBuilding()?.buildingId?.apply {
					tempUrl.setPathSegment(index, this)
				}
			}

			when {
				index == 3 && (s == "Mobile" || s == "MobileApp") -> {
					BuildingRepository.instance.getAuthorizedBuilding()?.buildingId?.apply {
						tempUrl.addQueryParameter("b", this)
					}
				}
				index == 6 && s == "Events" -> run {
					BuildingRepository.instance.getAuthorizedBuilding()?.buildingId?.apply {
						tempUrl.addQueryParameter("b", this)
					}
					val date = SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(Date())
					tempUrl.addQueryParameter("cd", date)
				}
			}
		}

		builder.url(tempUrl.build())
	}

	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		val originalRequest = chain.request()
		val builder = originalRequest.newBuilder()
		addQueryParams(originalRequest.url, builder)
		addHeaders(originalRequest.method, builder)
		val newRequest = builder.build()
		val response = chain.proceed(newRequest)

		// isSuccessful is false for codes outside 200..299; the response is returned to the caller
		// either way.
		if (!response.isSuccessful) {
			val url = newRequest.url
			val correlationId = newRequest.header("X-Correlation-ID")
			crashlyticsLogger.logHttpError(response.code, correlationId, url)
		}

		return response
	}

	companion object {
		private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
	}
}
