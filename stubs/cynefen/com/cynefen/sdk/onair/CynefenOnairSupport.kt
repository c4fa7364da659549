// Stand-in for the Cynefen SDK's onair errors, JWT decoding and paged-call aggregator.
package com.cynefen.sdk.onair

import com.cynefen.sdk.model.CynefenError

object CynefenOnairErrors {
    @JvmStatic fun getOnAirRedeemPassMissingPass() = CynefenError("Pass missing from response", -3002)
    @JvmStatic fun getOnAirInvalidPass() = CynefenError("Invalid pass", -3003)
    @JvmStatic fun getOnAirSiteRetrievalMissingSites() = CynefenError("Sites missing from response", -3004)
    @JvmStatic fun getOnAirSiteAccessPointsRetrievalMissingSite() = CynefenError("Access points missing from response", -3005)
    @JvmStatic fun getOnAirRedeemPassMissingResponse() = CynefenError("Authentication response missing", -3006)
    @JvmStatic fun getOnAirAuthenticationMissingData() = CynefenError("Authentication data missing", -3007)
    @JvmStatic fun getOnAirAccessPointNotFound() = CynefenError("Access point not found", -3008)
    @JvmStatic fun getOnAirSiteDetailRetrievalMissingSite() = CynefenError("Site missing from response", -3010)
}

object CynefenOnair {
    /** The JSON payload (second part) of a JWT. */
    @JvmStatic fun decodeJWTToken(token: String): String =
        String(java.util.Base64.getUrlDecoder().decode(token.split(".")[1]), Charsets.UTF_8)
}

/** Collects the pages of one paged request: done once the first page and its [setTarget] follow-ups arrived, or at the first error. */
class ApiAggregator<T> {
    private val data = ArrayList<T>()
    private var error: CynefenError? = null
    private var target = 0
    private var calls = 0
    private var onDone: () -> Unit = {}
    private var onError: () -> Unit = {}

    @Synchronized fun initialize(onDone: () -> Unit, onError: () -> Unit) {
        data.clear(); error = null; target = 0; calls = 0; this.onDone = onDone; this.onError = onError
    }
    @Synchronized fun setTarget(target: Int) { this.target = target }
    @Synchronized fun doneApiCall(page: List<T>) {
        data.addAll(page)
        if (++calls == target + 1 && error == null) onDone()
    }
    @Synchronized fun setError(error: CynefenError) {
        if (this.error == null) { this.error = error; onError() }
    }
    @Synchronized fun getData(): List<T> = ArrayList(data)
    @Synchronized fun getError(): CynefenError? = error
}
