/*
 * Builds fixed client-identification header pairs, adding a hyphenated client-name suffix only
 * when clientName is non-empty. A null bearer token is written as the text null.
 */
package app.network

object HeaderFactory {
    fun buildHeaders(clientName: String, appVersion: String): ArrayList<Pair<String, String>> = arrayListOf(
        Pair("App-Id", "5"),
        Pair("role", "resident"),
        Pair("SollarixClient", "mobileSdk${if (clientName.isEmpty()) "" else "-$clientName"}"),
        Pair("SollarixClientPlatform", "Android"),
        Pair("SollarixClientVersion", "mobile.sdk.1.9.1 app.$appVersion")
    )

    fun bearerAuthHeader(token: String?): Pair<String, String> = Pair("Authorization", "Bearer $token")
}
