/*
 * Adds the client name and version headers from HeaderFactory to every outgoing OkHttp request,
 * whether or not a token exists, using addHeader so existing headers are kept.
 */
package app.network.interceptors

import app.network.HeaderFactory
import okhttp3.Interceptor
import okhttp3.Response

class ClientInfoInterceptor(private val clientName: String, private val appVersion: String) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.request().newBuilder().apply {
            HeaderFactory.buildHeaders(clientName, appVersion).forEach { (k, v) ->
                addHeader(k, v)
            }
        }.build().let(chain::proceed)
    }
}
