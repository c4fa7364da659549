/*
 * Talks to the OnAir backend for an Android app and hands every result back through listener
 * callbacks; it needs CynefenSDK to be initialized with a context first. It is a lazily built
 * singleton that holds one shared token-endpoint service and builds a fresh Retrofit API service
 * for each call, bound to that call's tokens. On an HTTP 401, TokenAuthenticator gets a new access
 * token, either from the configured onTokenRefresh callback or from a blocking refresh-token
 * grant, and then retries the request. When SDK storage is on, passes are kept as a JSON map keyed
 * by pass ID in shared preferences under one key; redeem, refresh and the authenticator all read
 * and rewrite it. Site and access-point listings fetch the first page, then fire the remaining
 * page requests and merge them through an ApiAggregator.
 */
package com.cynefen.sdk.onair.repository

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import com.cynefen.sdk.CynefenErrors
import com.cynefen.sdk.CynefenSDK
import com.cynefen.sdk.CynefenSDKInitializationException
import com.cynefen.sdk.CynefenSharedPreferences
import com.cynefen.sdk.enums.AccessPointCommunicationState
import com.cynefen.sdk.interfaces.IOnCommunicateWithAccessPointListener
import com.cynefen.sdk.model.AccessPointPath
import com.cynefen.sdk.model.CynefenControlLockConfigRequestBody
import com.cynefen.sdk.model.CynefenControlLockUnlockRequestBody
import com.cynefen.sdk.model.CynefenControlLockUnlockStatusRequestBody
import com.cynefen.sdk.model.CynefenError
import com.cynefen.sdk.model.CynefenResult
import com.cynefen.sdk.onair.ApiAggregator
import com.cynefen.sdk.onair.CynefenOnair
import com.cynefen.sdk.onair.CynefenOnairErrors
import com.cynefen.sdk.onair.interfaces.IOnControlLockConfigListener
import com.cynefen.sdk.onair.interfaces.IOnControlLockConfigSaveListener
import com.cynefen.sdk.onair.interfaces.IOnControlLockUnlockListener
import com.cynefen.sdk.onair.interfaces.IOnControlLockUnlockStatusListener
import com.cynefen.sdk.onair.interfaces.IOnGetCurrentAdministratorListener
import com.cynefen.sdk.onair.interfaces.IOnReaderCommandEngage
import com.cynefen.sdk.onair.interfaces.IOnReaderCommandGetList
import com.cynefen.sdk.onair.interfaces.IOnRedeemPassListener
import com.cynefen.sdk.onair.interfaces.IOnRetrieveAccessPoint
import com.cynefen.sdk.onair.interfaces.IOnRetrieveSDKLocallyStoredPassesListener
import com.cynefen.sdk.onair.interfaces.IOnRetrieveSiteAccessPoints
import com.cynefen.sdk.onair.interfaces.IOnRetrieveSiteDetailsListener
import com.cynefen.sdk.onair.interfaces.IOnRetrieveSitesListener
import com.cynefen.sdk.onair.interfaces.IonRefreshTokenListener
import com.cynefen.sdk.onair.model.CynefenAccessPoint
import com.cynefen.sdk.onair.model.CynefenAuthenticateResponse
import com.cynefen.sdk.onair.model.CynefenControlLockAuthenticationResponse
import com.cynefen.sdk.onair.model.CynefenControlLockConfigResponse
import com.cynefen.sdk.onair.model.CynefenControlLockConfigSaveRequestBody
import com.cynefen.sdk.onair.model.CynefenJWTToken
import com.cynefen.sdk.onair.model.CynefenListReaderCommandResponse
import com.cynefen.sdk.onair.model.CynefenOnairAdministrator
import com.cynefen.sdk.onair.model.CynefenOnairPass
import com.cynefen.sdk.onair.model.CynefenOnairPassCredentials
import com.cynefen.sdk.onair.model.CynefenSite
import com.cynefen.sdk.onair.model.CynefenSiteAccessPointsRetrievalResponse
import com.cynefen.sdk.onair.model.CynefenSitesRetrievalResponse
import com.cynefen.sdk.onair.model.CynefenTokens
import com.cynefen.sdk.onair.model.CynefenUnlockAccessPointRequestBody
import com.cynefen.sdk.onair.model.ProximityData
import com.cynefen.sdk.onair.model.WifiData
import com.google.gson.Gson
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Route
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Onair SDK object
 *
 * This is a library to allow for OnAir unlocking of access points. The CynefenSDK needs to be initialized first
 */
class CynefenSDKOnair private constructor() : ICynefenSDKOnair {
    //region Initializations

    private val filterFormat = "name__eq:"

    /**
     * Taken from the configuration once, at construction. When it is non-null, TokenAuthenticator
     * calls it with the current access token (empty if null) and the refresh token, and sends
     * whatever it returns as the new bearer token instead of calling the token endpoint.
     */
    private val onTokenRefresh: ((accessToken: String, refreshToken: String?) -> String?)?

    internal val accessPointsAggregator = ApiAggregator<CynefenAccessPoint>()
    /**
     * Shared across all the page requests of one retrieveSites run, as accessPointsAggregator is
     * for retrieveSiteAccessPoints; an offset-0 response resets it, so overlapping runs of the
     * same listing share one aggregator.
     */
    internal val sitesAggregator = ApiAggregator<CynefenSite>()
    /**
     * Built once in init against the auth base URL, with a client that has timeouts but no
     * TokenAuthenticator, so a 401 from the token endpoint is returned as is and not retried.
     */
    private val onairAuthService: ICynefenOnairAuthService

    //endregion

    init {
        // Throwing here leaves the singleton null, so a later getInstance after CynefenSDK init can
        // succeed.
        if (CynefenSDK.getInstance().context == null){
            throw CynefenSDKInitializationException("CynefenSDK was not initialized. Please call CynefenSDK.getInstance().init()")
        }

        // Timeouts only: authentication calls themselves never go through the token-refresh path.
        val okHttpClient =
            okHttpClientBuilderWithTimeout().build()

        val authRetrofit: Retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(getCynefenAuthApiURL())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // Captured here, so a callback set on the configuration after this instance exists is not
        // seen by TokenAuthenticator.
        this.onTokenRefresh = CynefenSDK.getInstance().cynefenConfiguration.onTokenRefresh

        // The only auth service instance; both the invitation grant in authenticate and the
        // refresh grants use it.
        this.onairAuthService = authRetrofit.create(ICynefenOnairAuthService::class.java)
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once an instance has
     * been published, and the second null check inside the lock stops two threads that raced past
     * the first check from each building an instance.
     */
    companion object {
        @Volatile
        private var instance: CynefenSDKOnair? = null
        private val LOCK = Any()

        /**
         * Get the Instance of the CynefenSDKOnair, and set it if it doesn't exist
         *
         */
        @JvmStatic
        @Throws(CynefenSDKInitializationException::class)
        fun getInstance(): CynefenSDKOnair? {
            if (instance == null) {
                synchronized(LOCK) {
                    if (instance == null) {
                        // If the constructor throws CynefenSDKInitializationException, the
                        // exception leaves getInstance and instance stays null.
                        instance = CynefenSDKOnair()
                    }
                }
            }
            // Declared nullable, but this line is reached only after an instance was assigned, or
            // already existed.
            return instance
        }

    }

    //region ICynefenSDKOnair Implementations

    override fun retrieveAccessPointDetails(tokens: CynefenTokens, accessPointId: Int, listener: IOnRetrieveAccessPoint) {
        // Like every API call here, the access token goes in an explicit Bearer header, and the
        // same tokens are given to the service's TokenAuthenticator so a 401 can be refreshed and
        // retried.
        val call = getCynefenOnairApiServiceInstance(tokens).retrieveAccessPointDetails(
            "Bearer ${tokens.accessToken}",
            accessPointId,
        )

        call.enqueue(RetrieveAccessPointDetailsCallback(listener, this))
    }

    override fun unlockAccessPoint(
        tokens: CynefenTokens,
        accessPointPath: AccessPointPath,
        listener: IOnCommunicateWithAccessPointListener
    ) {
        // Reads the Wi-Fi scan before any network call; with no SDK context this throws
        // synchronously and the listener hears nothing.
        val cynefenUnlockAccessPointRequestBody = CynefenUnlockAccessPointRequestBody(
            accessPointPath.passId,
            ProximityData(getWifiDetails())
        )
        // A new client per call, so each authenticator refreshes only the tokens passed in here.
        val cynefenOnAirApiService = getCynefenOnairApiServiceInstance(tokens)
        val call = cynefenOnAirApiService.unlockAccessPoint(
            "Bearer ${tokens.accessToken}",
            accessPointPath.accessPointId,
            cynefenUnlockAccessPointRequestBody
        )

        // Reported synchronously, before enqueue, so the listener always gets COMMUNICATING before
        // the callback can deliver a result for the same path.
        listener.onResult(
            CynefenResult(
                AccessPointCommunicationState.COMMUNICATING,
                accessPointPath
            )
        )
        // UnlockAccessPointCallback receives the same path so the final result can be matched to
        // this request.
        call.enqueue(UnlockAccessPointCallback(listener, accessPointPath, this@CynefenSDKOnair))
    }

    override fun redeemPass(
        passId: String,
        passCode: String,
        listener: IOnRedeemPassListener
    ) {
        // Two steps: the invitation grant exchanges passId and passCode for tokens, and only on
        // success is the pass itself fetched with those tokens.
        authenticate(passId, passCode, object : IOnAuthenticationListener {
            override fun onSuccess(accessToken: String, refreshToken: String?) {
                // With no refresh token there is nothing to decode, so userId stays null and is
                // passed to RedeemPassCallback as null.
                val cynefenJWTToken = refreshToken?.let { decodeRefreshToken(it) }
                val userId = cynefenJWTToken?.userId

                // Bound to the just-issued tokens, so a 401 on the pass fetch is refreshed with
                // the new refresh token.
                val cynefenOnairApiService =
                    getCynefenOnairApiServiceInstance(CynefenTokens(accessToken, refreshToken))
                val receiveRequest = cynefenOnairApiService.refreshPass(
                    "Bearer $accessToken",
                    passId,
                    passCode
                )

                receiveRequest.enqueue(
                    RedeemPassCallback(
                        userId,
                        accessToken,
                        refreshToken,
                        this@CynefenSDKOnair,
                        listener
                    )
                )
            }

            // Authentication errors are passed on unchanged and no pass request is made.
            override fun onFailed(error: CynefenError) {
                listener.onFailed(error)
            }
        })
    }

    /**
     * Refreshes an already redeemed pass. The pass is identified only by the bearer token, using
     * the refreshPass overload without passId and passCode.
     */
    override fun refreshPass(
        cynefenTokens: CynefenTokens,
        listener: IOnRedeemPassListener
    ) {
        // With SDK storage on, the access token must belong to a stored pass; otherwise the call
        // fails at once with no request. A null access token also counts as not found.
        if (CynefenSDK.getInstance().cynefenConfiguration.isUseSDKStorage) {
            val pass = cynefenTokens.accessToken?.let { getPassByAccessToken(it) }
            if (pass == null) {
                listener.onFailed(CynefenErrors.getSdkPassNotFoundInlocalStorage())
                return
            }
        }

        val accessToken = cynefenTokens.accessToken.let { it }
        val cynefenOnairApiService = getCynefenOnairApiServiceInstance(cynefenTokens)
        // Uses the header-only GET pass overload; the backend has only the token to identify the
        // pass.
        val receiveRequest =
            cynefenOnairApiService.refreshPass(
                "Bearer $accessToken"
            )

        receiveRequest.enqueue(object : Callback<CynefenOnairPass> {
            override fun onResponse(
                call: Call<CynefenOnairPass>,
                response: Response<CynefenOnairPass>
            ) {
                if (response.isSuccessful) {
                    val cynefenOnairPass = response.body()

                    if (cynefenOnairPass != null) {
                        try {
                            // Any exception from decoding the refresh token, or from the storage
                            // steps below, ends up as the missing-pass error in the catch.
                            val cynefenJWTToken = decodeRefreshToken(cynefenTokens.refreshToken)

                            val userId = cynefenJWTToken.userId
                            // Stored tokens win over the caller's because TokenAuthenticator may
                            // have refreshed this pass during the request and written the newer
                            // tokens to storage; using the caller's copy would put stale tokens
                            // back.
                            val storedTokens = if (CynefenSDK.getInstance().cynefenConfiguration.isUseSDKStorage) getPasses()?.get(cynefenOnairPass.passId)?.cynefenOnairPassCredentials?.tokens else null
                            val newCynefenOnairPassCredentials = CynefenOnairPassCredentials(
                                userId, storedTokens ?: CynefenTokens(accessToken, cynefenTokens.refreshToken)
                            )

                            // The server response carries no credentials, so they are attached
                            // here before the pass is stored or returned.
                            cynefenOnairPass.cynefenOnairPassCredentials = newCynefenOnairPassCredentials

                            if (CynefenSDK.getInstance().cynefenConfiguration.isUseSDKStorage) {
                                // addPass replaces any entry with this passId and keeps that
                                // entry's place in the map.
                                cynefenOnairPass.passId.let { addPass(it, cynefenOnairPass) }
                            }

                            listener.onSuccess(cynefenOnairPass)
                        } catch (e: Exception) {
                            listener.onFailed(CynefenOnairErrors.getOnAirRedeemPassMissingPass())
                        }

                    } else {
                        listener.onFailed(CynefenOnairErrors.getOnAirRedeemPassMissingPass())
                    }

                } else {
                    val cynefenError = getCynefenAPIErrorResponse(response)
                    // An invalid-pass response is not reported as a failure: with storage on, the
                    // pass matching the access token is dropped from storage, and the listener
                    // gets success with null, meaning the pass no longer exists.
                    if (cynefenError == CynefenOnairErrors.getOnAirInvalidPass()) {
                        if (CynefenSDK.getInstance().cynefenConfiguration.isUseSDKStorage) {
                            val pass = accessToken?.let { getPassByAccessToken(it) }
                            pass?.passId?.let { removePass(it) }
                        }
                        listener.onSuccess(null)
                    } else
                        listener.onFailed(cynefenError)
                }
            }

            override fun onFailure(
                call: Call<CynefenOnairPass>,
                t: Throwable
            ) {
                // -3001 is the code used throughout for transport failures, where no HTTP response
                // arrived.
                listener.onFailed(CynefenError(t.localizedMessage, -3001))
            }
        })

    }

    /**
     * Refresh the access token using the refresh token.
     *
     * @param refreshTokenHeader String. The refresh header token Ex: "Basic clientCredentials"
     * @param refreshToken String. The refresh token to be exchanged for a new access token.
     * @param listener IonRefreshTokenListener. The listener used to communicate success/failure response from the refresh request.
     */
    override fun refreshAccessTokenWithToken(
        refreshTokenHeader: String?,
        refreshToken: String?,
        listener: IonRefreshTokenListener,
    ) {
        // The caller supplies the Authorization header here; unlike authenticate and
        // TokenAuthenticator, this path does not build the client-credentials header itself.
        val grantType = "refresh_token"
        val call: Call<CynefenAuthenticateResponse> =
            onairAuthService.refreshToken(
                refreshTokenHeader,
                grantType,
                refreshToken
            )
        call.enqueue(RefreshAccessTokenCallback(listener, this))
    }

    override fun engageReaderCommand(
        tokens: CynefenTokens, accessPointPath: AccessPointPath, option: String, listener: IOnReaderCommandEngage,
    ) {
        val cynefenOnAirApiService = getCynefenOnairApiServiceInstance(tokens)
        // Engaging a reader command sends the same request body as an unlock: the pass ID plus the
        // current Wi-Fi proximity data.
        val cynefenEngageReaderCommandRequestBody = CynefenUnlockAccessPointRequestBody(
            accessPointPath.passId,
            ProximityData(getWifiDetails())
        )
        val call = cynefenOnAirApiService.engageReaderCommand(
            "Bearer ${tokens.accessToken}",
            accessPointPath.accessPointId, option, cynefenEngageReaderCommandRequestBody
        )

        // The only callback here built without a reference to this SDK instance.
        call.enqueue(EngageReaderCommandCallback(listener))
    }

    override fun getReaderCommands(tokens: CynefenTokens, listener: IOnReaderCommandGetList) {
        val call = getCynefenOnairApiServiceInstance(tokens).getReaderCommands(
            "Bearer ${tokens.accessToken}",
        )

        call.enqueue(GetReaderCommandsCallback(listener, this))
    }

    override fun controlLockConfig(tokens: CynefenTokens, accessPointId: String, body: CynefenControlLockConfigRequestBody, listener: IOnControlLockConfigListener) {
        val request = getCynefenOnairApiServiceInstance(tokens).controlLockConfig("Bearer ${tokens.accessToken}", accessPointId, body)

        request.enqueue(ControlLockConfigCallback(listener, this))
    }

    override fun controlLockConfigSave(tokens: CynefenTokens, accessPointId: String, controlLockConfig: String?, listener: IOnControlLockConfigSaveListener) {
        // The config arrives as a JSON string, normally a config response that was serialized
        // earlier. Gson gives null for null input, and then the save body is sent with its default
        // fields.
        val cynefenConfig = Gson().fromJson(controlLockConfig, CynefenControlLockConfigResponse::class.java)
        val body = CynefenControlLockConfigSaveRequestBody()
        cynefenConfig?.let {
            // The command payload becomes the encrypted config to store.
            body.encryptedConfig = it.commandPayload
            if (!it.additionalCommandPayloads.isNullOrEmpty()) {
                // The whole parsed config is echoed back only when it has extra command payloads;
                // otherwise configEcho keeps its default.
                body.configEcho = it
            }
        }

        val request = getCynefenOnairApiServiceInstance(tokens).controlLockConfigSave("Bearer ${tokens.accessToken}", accessPointId, body)

        request.enqueue(ControlLockConfigSaveCallback(listener, this))
    }

    override fun controlLockUnlock(tokens: CynefenTokens, accessPointId: String, body: CynefenControlLockUnlockRequestBody, listener: IOnControlLockUnlockListener) {
        val request = getCynefenOnairApiServiceInstance(tokens).controlLockUnlock("Bearer ${tokens.accessToken}", accessPointId, body)

        request.enqueue(ControlLockUnlockCallback(listener, this))
    }

    override fun controlLockUnlockStatus(tokens: CynefenTokens, accessPointId: String, body: CynefenControlLockUnlockStatusRequestBody, listener: IOnControlLockUnlockStatusListener) {
        val request = getCynefenOnairApiServiceInstance(tokens).controlLockUnlockStatus("Bearer ${tokens.accessToken}", accessPointId, body)

        request.enqueue(ControlLockUnlockStatusCallback(listener, this))
    }

    override fun getCurrentAdministrator(
        tokens: CynefenTokens, listener: IOnGetCurrentAdministratorListener
    ) {
        val cynefenOnAirApiService = getCynefenOnairApiServiceInstance(tokens)
        val call = cynefenOnAirApiService.getCurrentAdministrator("Bearer ${tokens.accessToken}")

        call.enqueue(GetCurrentAdministratorCallback(listener, this))
    }

    override fun retrieveSites(
        tokens: CynefenTokens,
        siteName: String,
        offset: Int,
        listener: IOnRetrieveSitesListener
    ) {
        // An empty name sends no name filter. Otherwise the filter is the prefix plus the name,
        // e.g. siteName "Main" gives filter "name__eq:Main".
        val call: Call<CynefenSitesRetrievalResponse> = if (siteName.isEmpty()) {
            getCynefenOnairApiServiceInstance(tokens).retrieveSites("Bearer ${tokens.accessToken}", offset)
        } else {
            getCynefenOnairApiServiceInstance(tokens).retrieveSites("Bearer ${tokens.accessToken}", offset, "$filterFormat$siteName")
        }

        // Turns an AuthenticationException raised while enqueuing into a listener failure carrying
        // that exception's own code.
        try {
            call.enqueue(object : Callback<CynefenSitesRetrievalResponse> {
                override fun onResponse(
                    call: Call<CynefenSitesRetrievalResponse>,
                    response: Response<CynefenSitesRetrievalResponse>
                ) {

                    // Only the offset-0 request resets the aggregator, whether or not its response
                    // has a body.
                    if (offset == 0) {
                        // Each run has its first page at offset 0. Its response resets the
                        // aggregator and installs callbacks that report the merged result or the
                        // error to this listener. The pages fetched later call this method with
                        // nonzero offsets, so they never reset it.
                        sitesAggregator.initialize(
                            SitesOnInitialize(
                                this@CynefenSDKOnair,
                                listener
                            ),
                            SitesOnInitializeError(
                                this@CynefenSDKOnair,
                                listener
                            )
                        )
                    }

                    if (response.isSuccessful) {
                        val sites = response.body()
                        if (sites != null) {
                            response.body()?.let {
                                // Only the first page fans out. Later pages have nonzero offsets
                                // and skip this block, which keeps the recursion one level deep.
                                if (it.offset == 0) {
                                    val targetFirstOffset = it.pageSize
                                    // Integer division of total count by page size gives the
                                    // number of extra pages. For example, count 45 and pageSize 20
                                    // give 2, so offsets 20 and 40 are requested. A null count
                                    // gives 0, and the loop range 1..0 is empty.
                                    var target = response.body()?.count?.div(targetFirstOffset)
                                    if (target == null) target = 0
                                    sitesAggregator.setTarget(target)
                                    // We are Going to get each of the other calls here, we can do it async, and null we don't care.
                                    for (index in 1..target) {
                                        // Offsets are counted from the first response's offset,
                                        // which is 0 in this block, so page index n starts at
                                        // pageSize * n.
                                        val nextOffset = (response.body()?.pageSize!! * index) + response.body()?.offset!!
                                        // Recursive call with the same tokens, filter and
                                        // listener. Each page is enqueued independently, so pages
                                        // may arrive in any order.
                                        retrieveSites(tokens, siteName, nextOffset, listener)
                                    }
                                }
                                val data = it.data?.toList()
                                // A page whose data is null is not reported to the aggregator.
                                if (data != null) sitesAggregator.doneApiCall(data)
                            }
                        } else {
                            // A successful response with no body is recorded as a missing-sites
                            // error on the aggregator, not sent to the listener directly.
                            sitesAggregator.setError(CynefenOnairErrors.getOnAirSiteRetrievalMissingSites())
                        }
                    } else {
                        sitesAggregator.setError(getCynefenAPIErrorResponse(response))
                    }
                }

                override fun onFailure(
                    call: Call<CynefenSitesRetrievalResponse>,
                    t: Throwable
                ) {
                    // Transport failures skip the aggregator and go straight to the listener, so
                    // each failed page request produces its own onFailed. An
                    // AuthenticationException, such as one thrown by TokenAuthenticator after too
                    // many retries, keeps its own code instead of -3001.
                    if (t is AuthenticationException) listener.onFailed(CynefenError(t.message, t.errorCode))
                    else listener.onFailed(CynefenError(t.localizedMessage, -3001))
                }
            })
        } catch (e: AuthenticationException) {
            listener.onFailed(CynefenError(e.message, e.errorCode))
        }
    }

    override fun retrieveSiteDetails(tokens: CynefenTokens, siteId: Int, listener: IOnRetrieveSiteDetailsListener) {

        val call = getCynefenOnairApiServiceInstance(tokens).retrieveSiteDetails("Bearer ${tokens.accessToken}", siteId)

        call.enqueue(RetrieveSiteDetailsCallback(listener, this))
    }

    override fun retrieveSiteAccessPoints(
        tokens: CynefenTokens,
        siteId: Int,
        accessPointName:String,
        offset: Int,
        listener: IOnRetrieveSiteAccessPoints
    ) {
        val call: Call<CynefenSiteAccessPointsRetrievalResponse> = if (accessPointName.isEmpty()) {
            getCynefenOnairApiServiceInstance(tokens).retrieveSiteAccessPoints(
                "Bearer ${tokens.accessToken}",
                siteId,
                offset
            )
        } else {
            getCynefenOnairApiServiceInstance(tokens).retrieveSiteAccessPoints(
                "Bearer ${tokens.accessToken}",
                siteId,
                offset,
                "$filterFormat$accessPointName"
            )
        }

        call.enqueue(object : Callback<CynefenSiteAccessPointsRetrievalResponse> {
            override fun onResponse(
                call: Call<CynefenSiteAccessPointsRetrievalResponse>,
                response: Response<CynefenSiteAccessPointsRetrievalResponse>
            ) {

                // Same paging scheme as retrieveSites: the offset-0 response resets the shared
                // access-point aggregator with callbacks for this listener.
                if (offset == 0) {
                    accessPointsAggregator.initialize(
                        SiteAccessPointsOnInitialize(
                            this@CynefenSDKOnair,
                            listener
                        ),
                        SiteAccessPointsOnInitializeError(
                            this@CynefenSDKOnair,
                            listener
                        )
                    )
                }

                if (response.isSuccessful) {
                    val sites = response.body()
                    if (sites != null) {
                        response.body()?.let {
                            if (it.offset == 0) {
                                val targetFirstOffset = it.pageSize
                                // Extra page count is count / pageSize, so count 45 and pageSize
                                // 20 lead to requests at offsets 20 and 40 for the same site and
                                // name filter.
                                var target = response.body()?.count?.div(targetFirstOffset)
                                if (target == null) target = 0
                                accessPointsAggregator.setTarget(target)
                                // We are Going to get each of the other calls here, we can do it async, and null we don't care.
                                for (index in 1..target) {
                                    val nextOffset = (response.body()?.pageSize!! * index) + response.body()?.offset!!
                                    retrieveSiteAccessPoints(
                                        tokens,
                                        siteId,
                                        accessPointName,
                                        nextOffset,
                                        listener
                                    )
                                }
                            }
                            val data = it.data?.toList()
                            if (data != null) accessPointsAggregator.doneApiCall(data)
                        }
                    } else {
                        // An empty body on success is recorded as an error on the aggregator.
                        accessPointsAggregator.setError(CynefenOnairErrors.getOnAirSiteAccessPointsRetrievalMissingSite())
                    }
                } else {
                    accessPointsAggregator.setError(getCynefenAPIErrorResponse(response))
                }
            }

            override fun onFailure(
                call: Call<CynefenSiteAccessPointsRetrievalResponse>,
                t: Throwable
            ) {
                // Unlike retrieveSites, every transport failure here is reported with -3001,
                // including authentication exceptions.
                listener.onFailed(CynefenError(t.localizedMessage, -3001))
            }
        })
    }


    /**
     * Works entirely offline from shared preferences. With storage on, nothing stored yields an
     * empty map, not null; with storage off the call fails.
     */
    override fun retrieveSDKLocallyStoredPasses(listener: IOnRetrieveSDKLocallyStoredPassesListener) {
        if (CynefenSDK.getInstance().cynefenConfiguration.isUseSDKStorage) {
            val passes = getPasses()

            if (passes != null)
                listener.onSuccess(passes)
            else
                listener.onSuccess(linkedMapOf())

        } else {
            listener.onFailed(CynefenErrors.getSdkNotConfiguredForLocalStorage())
        }
    }

    //endregion

    //region API Implementations

    internal fun getCynefenAPIErrorResponse(response: Response<*>): CynefenError {
        // Turns a non-success response into a CynefenError whose code is the HTTP status. When the
        // error body is valid JSON the message is that JSON re-serialized by JSONObject.
        // Otherwise, or when there is no body, it is the HTTP status message. A body that is not a
        // JSON object makes JSONObject throw, and the catch falls back to the status message.
        var errorMessage: String? = ""
        val errorCode: Int = response.code()
        try {
            errorMessage = if(response.errorBody() != null){
                // errorBody().string() reads the body stream, so it can be read only once per
                // response.
                JSONObject(response.errorBody()?.string()).toString()
            }else {
                response.message()
            }
        } catch (e: Exception) {
            errorMessage = response.message()
        }
        return CynefenError(errorMessage, errorCode)
    }


    /**
     * Retrieve the passes saved in the SharedPreferences
     *
     * @return LinkedHashMap<String, CynefenOnairPass>? returns the linked hash map of <Pass ID, Pass Object> or Null if none are stored
     */
    private fun getPasses(): LinkedHashMap<String, CynefenOnairPass>? {
        // Passes are stored as one JSON object mapping pass ID to pass, under the same key that
        // addPass, removePass and TokenAuthenticator use.
        val gson = Gson()

        // Each call parses a new map from storage, so callers can change the result without
        // touching anything else until they write it back.
        return gson.fromJson(
            CynefenSharedPreferences.getString("KEY_PASSES", "").toString(),
            PassesTypeToken().type
        )
    }

    /**
     * Authenticate a pass using the passId & passCode
     *
     * @param passId String of the pass ID to be redeemed
     * @param passCode String of the pass code to be redeemed
     * @param listener IOnAuthenticationListener receiving the access and refresh tokens
     */
    private fun authenticate(
        passId: String,
        passCode: String,
        listener : IOnAuthenticationListener
    ) {
        // Client-credentials Basic header built from the SDK configuration.
        val basicToken = getBase64Secret()

        // The invitation grant sends passId in the email query parameter and passCode in
        // access_code (see ICynefenOnairAuthService.authenticate).
        val grantType = "invitation"

        val call: Call<CynefenAuthenticateResponse> =
            onairAuthService.authenticate(
                basicToken,
                grantType,
                passId,
                passCode
            )

        call.enqueue(AuthenticateCallback(listener, this))
    }

    /**
     * Decodes the token's payload with CynefenOnair.decodeJWTToken and maps that JSON onto
     * CynefenJWTToken; redeemPass and refreshPass read only userId from it.
     */
    private fun decodeRefreshToken(refreshToken: String): CynefenJWTToken {
        val decodedToken = CynefenOnair.decodeJWTToken(refreshToken)

        val refCynefenJwtToken = Gson().fromJson(
            decodedToken,
            CynefenJWTToken::class.java
        )

        return refCynefenJwtToken
    }

    /**
     * Create an OkHttpClient.Build with a timeout.
     *
     * @return OkHttp3 Builder object to add an authorization header
     */
    private fun okHttpClientBuilderWithTimeout() = OkHttpClient.Builder()
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(60L, TimeUnit.SECONDS)

    /**
     * Create the OnAir API service with the Retrofit library.
     *
     * @return the API service used to make api calls
     */
    private fun getCynefenOnairApiServiceInstance(tokens: CynefenTokens): ICynefenOnairApiService {
        // A new client and Retrofit instance on every API call, so each request's
        // TokenAuthenticator holds only the tokens passed to that call.
        val okHttpClient =
            okHttpClientBuilderWithTimeout().authenticator(TokenAuthenticator(tokens))
                .build()

        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(getCynefenApiURL())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(ICynefenOnairApiService::class.java)
    }

    /**
     * Base URL for API calls. It has a path prefix, so relative endpoint paths resolve under it. A
     * path that starts with a slash, such as the one for reader commands, resolves from the host
     * root instead. On a MalformedURLException the trace is printed and null returned.
     */
    private fun getCynefenApiURL(): URL? {
        return try {
            URL("https://api.service.example/api/")
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Base URL for the token endpoint used by onairAuthService; on a MalformedURLException the
     * trace is printed and null returned.
     */
    private fun getCynefenAuthApiURL(): URL? {
        return try {
            URL("https://auth.service.example")
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Return Wifi Scan results.
     *
     * @return list of WifiData.
     */
    private fun getWifiDetails(): List<WifiData> {
        // Builds the proximity data sent with unlock and engage requests. It needs the SDK context
        // and throws CynefenSDKInitializationException without it.
        val context = CynefenSDK.getInstance().context
        if (context == null){
            throw CynefenSDKInitializationException("CynefenSDK was not initialized. Please call CynefenSDK.getInstance().init()")
        }

        val list: MutableList<WifiData> = ArrayList()
        val connManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        //listenForWifiScanResults() started getScanResults but this is deprecated from API_28
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // startScan is asynchronous, so the scanResults read below are the ones the system
            // already has, not the results of this scan.
            listenForWifiScanResults()
        }
        val network: Network? = connManager?.activeNetwork
        val networkCapabilities = connManager?.getNetworkCapabilities(network)
        // When the active network is unknown or not Wi-Fi, the list holds exactly one placeholder
        // entry: not connected, empty strings, zero frequency and level.
        if (networkCapabilities == null || !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            list.add(WifiData(false, "", "", "",0,0))
            return list
        }

        val wifiManager =
            context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Used to flag which scan result is the access point the device is connected to; equality
        // is plain string comparison with each BSSID.
        val connectedBssid =
            wifiManager.connectionInfo.bssid
        for (scanResult in wifiManager.scanResults) {
            list.add(
                WifiData(
                    connectedBssid.equals(scanResult.BSSID),
                    scanResult.SSID,
                    scanResult.BSSID,
                    scanResult.capabilities,
                    scanResult.frequency,
                    scanResult.level
                )
            )
        }
        return list
    }

    /**
     * Only called on API level 28 and below. Each call registers a new WifiScanResultsReceiver for
     * scan-complete broadcasts and then asks for a scan.
     */
    private fun listenForWifiScanResults() {
        val context = CynefenSDK.getInstance().context
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        context.registerReceiver(
            WifiScanResultsReceiver(),
            IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        )
        wifiManager.startScan()
    }

    //endregion

    //region Custom Helper implementations

    /**
     * Retrieve the number of responses
     */
    private fun responseCount(response: okhttp3.Response?): Int {
        // Counts this response plus every earlier one in its priorResponse chain. A first 401
        // gives 1; after two authenticator retries the third 401 gives 3.
        var result = 1
        var currentResponse = response
        while (currentResponse?.priorResponse != null) {
            currentResponse = currentResponse.priorResponse
            result++
        }
        return result
    }

    /**
     * Get the Base 64 Encoded of client id & client secret
     *
     * @return String of the encoded client credentials
     */
    private fun getBase64Secret(): String {
        // Joins client ID and secret with a colon, Base64-encodes the result without line
        // wrapping, and prefixes it with "Basic ". The result is the Authorization value for both
        // grant types sent by this class.
        val cynefenConfigurations = CynefenSDK.getInstance().cynefenConfiguration
        val base64String = cynefenConfigurations.clientId + ":" + cynefenConfigurations.clientSecret
        val base64Updated = Base64.encodeToString(base64String.toByteArray(), Base64.NO_WRAP)
        return "Basic $base64Updated"
    }

    /**
     * Get the Pass along with its access token if a valid match is found
     *
     * @param accessToken String of the unique access token for the Pass to be returned
     *
     * @return CynefenOnairPass? returns the Pass object or Null if it does not exist in the SharedPreferences
     */
    private fun getPassByAccessToken(accessToken: String): CynefenOnairPass? {
        // Linear search over the stored passes; if two passes share an access token, the first in
        // map order is returned.
        val existingPasses = getPasses()

        return if (!existingPasses.isNullOrEmpty()) {
            val pass = existingPasses.values.find {
                it.cynefenOnairPassCredentials.tokens.accessToken == accessToken
            }
            if (pass != null) {
                pass
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Remove a Pass from the linked list of passes using the passId
     *
     * @param passId String of the unique pass ID of the pass object to be removed
     */
    private fun removePass(passId: String) {
        // Read-modify-write of the whole stored map. Removing an ID that is not present still
        // rewrites the same map.
        val gson = Gson()

        val existingPasses = getPasses() ?: linkedMapOf()
        val newPasses = existingPasses
        newPasses.remove(passId)

        val json = gson.toJson(newPasses)
        CynefenSharedPreferences.putString("KEY_PASSES", json)
    }

    /**
     * Add a Pass to the linked list of passes or replace if an entry exists
     *
     * @param passId String of the unique pass ID of the pass object to be updated
     * @param pass CynefenOnairPass the pass object to be added or updated
     */
    internal fun addPass(passId: String, pass: CynefenOnairPass) {
        // Read-modify-write of the whole stored map. LinkedHashMap keeps insertion order, so a new
        // pass goes last and a replaced pass keeps its old position. Concurrent callers can
        // overwrite each other's writes, since nothing here synchronizes them.
        val gson = Gson()

        val existingPasses = getPasses() ?: linkedMapOf()
        val newPasses = existingPasses
        newPasses[passId] = pass

        val json = gson.toJson(newPasses)
        CynefenSharedPreferences.putString("KEY_PASSES", json)
    }
    //endregion

    //region Interfaces
    interface IOnAuthenticationListener {
        /**
         * refreshToken may be null; redeemPass then skips decoding and gets a null userId.
         */
        fun onSuccess(accessToken: String, refreshToken: String?)
        fun onFailed(error: CynefenError)
    }

    //endregion

    //region Retrofit Interface
    private interface ICynefenOnairAuthService {
        /**
         * Both grants POST to the same token endpoint with their parameters in the query string;
         * only grant_type and the other query parameters differ.
         */
        @POST("oauth/token")
        fun authenticate(
                @Header("Authorization") authorization: String,
                @Query("grant_type") grantType: String,
                @Query("email") email: String,
                @Query("access_code") accessCode: String
        ): Call<CynefenAuthenticateResponse>

        @POST("oauth/token")
        fun refreshToken(
                @Header("Authorization") authorization: String?,
                @Query("grant_type") grantType: String,
                @Query("refresh_token") refreshToken: String?
        ): Call<CynefenAuthenticateResponse>
    }

    private interface ICynefenOnairApiService {
        @GET("administrators/whoami")
        fun getCurrentAdministrator(@Header("Authorization") authorization: String): Call<CynefenOnairAdministrator>

        /**
         * The access point ID is a String here, although AccessPointPath supplies it, while the
         * details endpoint takes an Int.
         */
        @POST("access-points/{accessPointId}/unlock")
        fun unlockAccessPoint(
                @Header("Authorization") authorization: String,
                @Path("accessPointId") accessPointId: String,
                @Body cynefenUnlockAccessPointRequestBody: CynefenUnlockAccessPointRequestBody
        ): Call<Void>

        /**
         * Two overloads of GET pass: this one (passId and passCode) is used after redemption, the
         * header-only one by refreshPass, where the token alone identifies the pass.
         */
        @GET("pass")
        fun refreshPass(
                @Header("Authorization") authorization: String,
                @Query("passId") passId: String,
                @Query("passCode") passCode: String,
        ): Call<CynefenOnairPass>

        @GET("pass")
        fun refreshPass(
                @Header("Authorization") authorization: String
        ): Call<CynefenOnairPass>

        @POST("access-points/{accessPointId}/engage/{option}")
        fun engageReaderCommand(
                @Header("Authorization") authorization: String,
                @Path("accessPointId") accessPointId: String,
                @Path("option") option: String,
                @Body cynefenEngageReaderCommandRequestBody: CynefenUnlockAccessPointRequestBody): Call<Void>

        /**
         * The leading slash makes Retrofit resolve this from the host root, not under the base
         * URL's path.
         */
        @GET("/api/reader-commands")
        fun getReaderCommands(@Header("Authorization") authorization: String): Call<CynefenListReaderCommandResponse>

        @POST("control-lock/{accessPointId}/config")
        fun controlLockConfig(
                @Header("Authorization") authorization: String,
                @Path("accessPointId") accessPointId: String,
                @Body jsonBody: CynefenControlLockConfigRequestBody
        ): Call<CynefenControlLockConfigResponse>

        @PUT("control-lock/{accessPointId}/config/save")
        fun controlLockConfigSave(
                @Header("Authorization") authorization: String,
                @Path("accessPointId") accessPointId: String,
                @Body jsonBody: CynefenControlLockConfigSaveRequestBody
        ): Call<Void>

        @POST("control-lock/{accessPointId}/controlLockUnlock")
        fun controlLockUnlock(
                @Header("Authorization") authorization: String,
                @Path("accessPointId") accessPointId: String,
                @Body jsonBody: CynefenControlLockUnlockRequestBody
        ): Call<CynefenControlLockAuthenticationResponse>

        @POST("control-lock/{accessPointId}/controlLockUnlockStatus")
        fun controlLockUnlockStatus(
            @Header("Authorization") authorization: String,
            @Path("accessPointId") accessPointId: String,
            @Body jsonBody: CynefenControlLockUnlockStatusRequestBody
        ): Call<Void>

        /**
         * The filter has a default, so retrieveSites can call this with or without the name
         * filter.
         */
        @GET("sites")
        fun retrieveSites(
            @Header("Authorization") authorization: String,
            @Query("offset") offset: Int,
            @Query("filter") filter: String = "",
        ): Call<CynefenSitesRetrievalResponse>

        @GET("sites/{siteId}")
        fun retrieveSiteDetails(
            @Header("Authorization") authorization: String,
            @Path("siteId") siteId: Int
        ): Call<CynefenSite>

        /**
         * Same paging and filter parameters as retrieveSites, scoped to one site.
         */
        @GET("sites/{siteId}/access-points")
        fun retrieveSiteAccessPoints(
            @Header("Authorization") authorization: String,
            @Path("siteId") siteId: Int,
            @Query("offset") offset: Int,
            @Query("filter") filter: String = "",
        ): Call<CynefenSiteAccessPointsRetrievalResponse>

        @GET("access-points/{accessPointId}")
        fun retrieveAccessPointDetails(
            @Header("Authorization") authorization: String,
            @Path("accessPointId") accessPointId: Int
        ): Call<CynefenAccessPoint>
    }
    //endregion

    //region TokenAuthenticator

    inner class TokenAuthenticator(var tokens: CynefenTokens) : Authenticator {
        /**
         * OkHttp calls this on a 401 and sends whatever request it returns. The request is always
         * returned with a new bearer header, except when the retry limit below throws.
         */
        @Throws(AuthenticationException::class)
        override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
            // Stops an endless refresh loop: the fourth 401 in one chain (count 4) throws, so at
            // most three refreshed retries are made.
            if (responseCount(response) > 3) throw AuthenticationException("Access token expired and unable to Refresh", -3009)

            //Get pass
            var pass: CynefenOnairPass? = null
            if (CynefenSDK.getInstance().cynefenConfiguration.isUseSDKStorage) {
                val gson = Gson()
                // Reads the stored passes with an empty JSON map as the default, so a fresh
                // install parses to an empty map rather than null.
                val existingPasses: LinkedHashMap<String, CynefenOnairPass> = gson.fromJson(
                    CynefenSharedPreferences.getString(
                        "KEY_PASSES",
                        gson.toJson(
                            linkedMapOf<String, CynefenOnairPass>()
                        )
                    ),
                    TokenAuthenticatorPassesType().type
                )

                // Finds the stored pass whose access token is the one this authenticator was built
                // with, so refreshed tokens can be written back to it.
                if (!existingPasses.isNullOrEmpty()) {
                    pass = existingPasses.values.find {
                        it.cynefenOnairPassCredentials.tokens.accessToken == tokens.accessToken
                    }
                }
            }

            // Refresh your access_token using a synchronous api request
            val basicToken = this@CynefenSDKOnair.getBase64Secret()
            var newAccessToken: String? = null

            // The configured callback takes priority. On that path the token endpoint is not
            // called and no stored pass is updated.
            val refreshTokenFunc = onTokenRefresh
            if (refreshTokenFunc != null){
                newAccessToken = refreshTokenFunc(tokens.accessToken.orEmpty(), tokens.refreshToken)
            }else {
                val grantType = "refresh_token"
                val call: Call<CynefenAuthenticateResponse> =
                    onairAuthService.refreshToken(
                        basicToken,
                        grantType,
                        tokens.refreshToken
                    )

                try {
                    // Blocking call on OkHttp's thread, made through the auth service, whose
                    // client has no authenticator. A non-success response has a null body, so
                    // newAccessToken stays null.
                    val refreshTokens = call.execute().body()
                    if (refreshTokens != null) {
                        newAccessToken = refreshTokens.accessToken

                        if (pass != null) {
                            // Stored credentials are updated only when this authenticator's tokens
                            // matched a stored pass.
                            val newRefreshToken: String = refreshTokens.refreshToken

                            // Check that all credentials were returned successfully from the API.
                            if (!TextUtils.isEmpty(newAccessToken) && !TextUtils.isEmpty(newRefreshToken)) {
                                // Tokens are replaced only when both new tokens are non-empty;
                                // otherwise the pass keeps its old tokens.
                                pass.cynefenOnairPassCredentials.tokens =
                                    CynefenTokens(
                                        newAccessToken,
                                        newRefreshToken
                                    )
                            }

                            // Written back even when the tokens were not replaced, so storage
                            // holds this in-memory copy of the pass.
                            this@CynefenSDKOnair.addPass(pass.passId, pass)
                        }
                    }

                } catch (e: Exception) {
                    // Failures are only logged. The retry then goes out with an empty bearer
                    // value, and repeated 401s end at the response-count limit above.
                    e.printStackTrace()
                }
            }

            // Add new header to rejected request and retry it
            return response.request.newBuilder()
                .header("Authorization", "Bearer ${newAccessToken ?: ""}")
                .build()
        }
    }
    //endregion
}
