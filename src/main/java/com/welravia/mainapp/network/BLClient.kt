/*
 * Central network client that configures the API services and drives login, logout, device
 * registration, push-notification settings and password changes. initialize must run first: it
 * builds the auth and API configs, sets up the services and keeps them matched to whether the
 * stored user authorization has a parent user. Login and logout go through a Koin-provided
 * OAuthManager. Logout clears the Realm data except the user profile, the session preferences and
 * the WebView cookies. Device calls read and write the device info kept in
 * ModelRegistry.INSTANCE.deviceInfoStore.
 */
package com.welravia.mainapp.network

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.CookieManager
import apierror.ServerInternalError
import com.welravia.authorization.RetrofitException
import com.welravia.authorization.oauth.OAuthManager
import com.welravia.authorization.oauth.OAuthToken
import com.welravia.mainapp.BLApplication
import com.welravia.mainapp.KoinHelper
import com.welravia.mainapp.buildings.model.AuthorizedBuilding
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.DeviceInfo
import com.welravia.mainapp.core.model.DeviceRequestBody
import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.core.model.SyncManager
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.appWorkManager
import com.welravia.mainapp.fcm.model.RealmDeviceRegistration
import com.welravia.mainapp.network.errors.BLApiError
import com.welravia.mainapp.network.retrofit.ApiService
import com.welravia.mainapp.network.retrofit.BLApiService
import com.welravia.mainapp.network.retrofit.MainUserApiAuthenticator
import com.welravia.mainapp.network.retrofit.MainUserApiHandler
import com.welravia.mainapp.network.retrofit.SubUserApiAuthenticator
import com.welravia.mainapp.network.retrofit.SubUserApiHandler
import com.welravia.mainapp.profile.model.PasswordChangeRequest
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.realm.Realm
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.get

object BLClient : KoinComponent {

    /**
     * Returns the object itself, so instance and BLClient are the same singleton.
     */
    val instance: BLClient
        get() = this

    /**
     * Holds the authorization-stream subscription from the latest initialize call so a later call
     * can dispose it.
     */
    private var initSubscription: Disposable? = null

    /**
     * Both services are lateinit and only assigned in configureServices, so using either before
     * initialize throws UninitializedPropertyAccessException.
     */
    lateinit var apiService: BLApiService
    // Always uses the main user handler; used for device registration and password updates
    lateinit var mainApiService: ApiService

    /**
     * These four fields are written only by initialize and stay null until it runs.
     */
    var authConfig: AuthConfig? = null
        private set
    var apiConfig: ApiConfig? = null
        private set
    var branch: Branch? = null
        private set
    var environment: Environment? = null
        private set

    /**
     * Lazy, so one handler is built and reused across every reconfiguration. Both handlers share
     * ModelRegistry.INSTANCE.deviceInfoStore.
     */
    private val mainUserApiHandler: MainUserApiHandler by lazy {
        MainUserApiHandler(
            authenticatorDelegate = MainUserApiAuthenticator(),
            deviceStore = ModelRegistry.INSTANCE.deviceInfoStore
        )
    }
    private val subUserApiHandler: SubUserApiHandler by lazy {
        SubUserApiHandler(
            authenticatorDelegate = SubUserApiAuthenticator(),
            deviceStore = ModelRegistry.INSTANCE.deviceInfoStore
        )
    }
    /**
     * Resolved from Koin on every access rather than cached, so after initialize restarts Koin the
     * next call uses whatever the new container provides.
     */
    private val oAuthManager: OAuthManager
        get() = get()

    private fun configureServices(
        authConfig: AuthConfig,
        apiConfig: ApiConfig,
        isMultiLogin: Boolean
    ) {
        // OAuth and mainApiService always get the main-user handler, even for multi-login users;
        // only apiService switches handlers.
        oAuthManager.configure(authConfig.url, apiConfig.url, mainUserApiHandler)
        mainApiService =
            ApiService.createService(apiConfig.url, mainUserApiHandler, mainUserApiHandler)

        // The chosen handler is passed for both handler arguments, so apiService uses one handler
        // type per configuration.
        apiService = BLApiService.create(
            apiConfig.url,
            if (isMultiLogin) subUserApiHandler else mainUserApiHandler,
            if (isMultiLogin) subUserApiHandler else mainUserApiHandler
        )
    }

    private fun logout() {
        // reset app state, sync and background work
        BLApplication.appState.reset()
        SyncManager.resetStatus()
        appWorkManager.cancelAllWork()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // Preserve user profile information as it is still used on the login form.
                clearRealmBuildings(it)
            }
        }
        // Clears the remembered unit; loginUnit sets it again after calling this, because setting
        // it first would be wiped here.
        BuildingRepository.authorizedBuilding = null

        // Per-session preferences are cleared here, but usernameStore and passwordStore are not
        // touched, so stored credentials outlive a logout.
        ModelRegistry.INSTANCE.residentIdUrlStore.clear()
        ModelRegistry.INSTANCE.lastSyncDatePref.clear()
        ModelRegistry.INSTANCE.bulletinCategoriesPreference.clear()

        // Removes every cookie in the WebView cookie store; passing null means no callback is told
        // when removal finishes.
        with (CookieManager.getInstance()) {
            removeAllCookies(null)
        }
    }

    private fun clearRealmBuildings(realm: Realm) {
        // Preserve user profile information as it is still used on the login form.
        val userProfile = BuildingRepository.getUserAuthorizationEntity(realm)
        // the user profile and sub user profile is deleted as well
        realm.deleteAll()
        // Writes the profile read before deleteAll back inside the same transaction, so after
        // commit the profile is the only data still present.
        BuildingRepository.mergeUserAuthorization(userProfile, realm)
    }

    /**
     * Returns the OAuthManager login result directly; no local state is reset here, unlike
     * loginUnit.
     */
    fun loginWithCredentials(
        username: String,
        password: String
    ): Single<OAuthToken> = oAuthManager.login(username, password)

    /**
     * Logout and login unit
     */
    fun loginUnit(
        authorizedBuilding: AuthorizedBuilding
    ): Single<OAuthToken> = authorizedBuilding.userId?.let { userId ->
        oAuthManager.loginWithUserId(userId)
            .flatMap { tokenBag ->
                logout()
                // remember the unit that is now logged in
                BuildingRepository.authorizedBuilding = authorizedBuilding
                // The token is passed on unchanged; logout and storing the unit happen only after
                // loginWithUserId succeeds, so a failed login leaves the current session
                // untouched.
                Single.just(tokenBag)
            }
    } ?: Single.error(IllegalArgumentException("UserId in AuthorizedBuilding must not be null"))

    /**
     * Clears local state first, then revokes tokens; plain logout never revokes.
     */
    fun logoutAll() {
        logout()
        oAuthManager.revokeTokens()
    }

    fun loginWithUserId(userId: String): Single<OAuthToken> =
        oAuthManager.loginWithUserId(userId)

    /**
     * Registers the users device.
     *
     * This function registers the device and stores the device info in
     * ModelRegistry.INSTANCE.deviceInfoStore. An already stored device info is returned as is.
     */
    fun registerDevice(): Single<DeviceInfo> {

        // Works as a cache: with nothing stored, the first call posts the user agent and the
        // brand-plus-model string, and doOnSuccess saves the reply, so the next call returns
        // Single.just without a request.
        return when (val deviceInfo = ModelRegistry.INSTANCE.deviceInfoStore.get()) {
            null -> {
                // Uses the JVM http.agent property and falls back to a fixed string when it is
                // absent.
                val userAgent = System.getProperty("http.agent") ?: "okhttp/4.9.0"
                val phoneModel = Build.BRAND + " " + Build.MODEL

                mainApiService
                    .registerDevice(
                        DeviceRequestBody(
                            userAgent,
                            phoneModel
                        )
                    )
                    .doOnSuccess { ModelRegistry.INSTANCE.deviceInfoStore.store(it) }
            }
            else -> Single.just(deviceInfo)
        }
    }

    fun registerPushNotifications(
        deviceRegistration: RealmDeviceRegistration
    ): Single<RealmDeviceRegistration> {
        // When no device info is stored, an empty string is sent as the device id.
        val deviceInfo = ModelRegistry.INSTANCE.deviceInfoStore.get()
        return apiService.patchDeviceRegistration(
            deviceInfo?.value ?: "", 196, deviceRegistration
        ).flatMap { response ->
            when (response.code()) {
                in 200..299 -> {
                    // On success the caller's registration object is returned as is, not the
                    // server response.
                    Single.just(deviceRegistration)
                }
                // A 404 from the patch leads to a fresh registration with the same object.
                404 -> {
                    // register a new device
                    apiService.registerPushNotifications(
                        deviceRegistration
                    )
                }
                else -> {
                    // Any other status, including 3xx, becomes an error wrapped by
                    // RetrofitException.FACTORY.
                    Single.error(
                        RetrofitException.FACTORY.create(Throwable(response.errorBody().toString()))
                    )
                }
            }
        }
    }

    /**
     * Uses mainApiService, so the request always goes through the main-user handler whatever the
     * multi-login state.
     */
    fun updatePassword(newPassword: PasswordChangeRequest): Single<PasswordChangeRequest> {
        return mainApiService.updatePassword(newPassword).flatMap { response ->
            val responseCode = response.code()
            if (responseCode in 200..299) {
                val username = ModelRegistry.INSTANCE.usernameStore.get()
                val next = newPassword.newPassword
                // After a successful change the tokens are revoked and then cleared, which ends
                // the session.
                oAuthManager.revokeTokens()
                oAuthManager.clearTokens()
                // only update the password if neither are null or blank strings
                if (!username.isNullOrBlank() && !next.isNullOrBlank()) {
                    // For example, with username "anna" and newPassword "x1", "x1" is stored; with
                    // a blank username nothing is stored, yet the tokens are still gone.
                    ModelRegistry.INSTANCE.passwordStore.store(next)
                }
                Single.just(newPassword)
            } else {
                val errorBody = response.errorBody()?.string()
                // Expects a body shaped like {"error":{"code":"...","message":"..."}}, whose code
                // and message become a ServerInternalError.
                val errorJsonObject = JSONObject(errorBody).getJSONObject("error")

                val throwable: Throwable = try {
                    val errorCode = errorJsonObject.getString("code")
                    val errorMessage = errorJsonObject.getString("message")
                    BLApiError(error = ServerInternalError(errorMessage, errorCode))
                } catch (e: JSONException) {
                    // Reached when code or message is missing from the error object.
                    Throwable(response.errorBody().toString())
                }

                Single.error(RetrofitException.FACTORY.create(throwable))
            }
        }
    }

    /**
     * Clears tokens without revoking them, unlike updatePassword and logoutAll.
     */
    fun clearAuthTokens() = oAuthManager.clearTokens()

    /**
     * Enable or disables push notifications to the authorized building
     */
    fun enablePushNotifications(
        isEnabled: Boolean,
        token: String
    ): Single<RealmDeviceRegistration> {
        // As in registerPushNotifications, a missing stored device yields an empty id in the
        // patch.
        val deviceInfo = ModelRegistry.INSTANCE.deviceInfoStore.get()
        val id = deviceInfo?.value

        // May be null when no unit is logged in; it is copied into the registration unchanged.
        val userId = BuildingRepository.authorizedBuilding?.userId
        // only the active flag is sent when updating an existing registration
        val deviceRegistration = RealmDeviceRegistration(
            isActive = isEnabled
        )

        return apiService.patchDeviceRegistration(
            id ?: "",
            196,
            deviceRegistration
        ).flatMap { response ->
            when (response.code()) {
                in 200..299 -> {
                    // The patch response body is ignored; the returned registration is built
                    // locally from the arguments and stored values.
                    Single.just(
                        RealmDeviceRegistration(
                            applicationId = 196,
                            deviceId = id,
                            pnsHandle = token,
                            currentUserId = userId,
                            isActive = isEnabled
                        )
                    )
                }
                // For a 404 the full registration, including the push handle and user id, is sent
                // to the register endpoint, and its result is returned.
                404 -> {
                    // register a new device
                    apiService.registerPushNotifications(
                        RealmDeviceRegistration(
                            applicationId = 196,
                            deviceId = id,
                            pnsHandle = token,
                            currentUserId = userId,
                            isActive = isEnabled
                        )
                    )
                }
                else -> {
                    Single.error(
                        RetrofitException.FACTORY.create(Throwable(response.errorBody().toString()))
                    )
                }
            }
        }
    }

    /**
     * Can be called again to switch environment or branch; each call reconfigures the services and
     * replaces the earlier subscription.
     */
    @SuppressLint("CheckResult")
    fun initialize(environment: Environment = Environment.LIVE, branch: Branch? = null) {
        this.environment = environment
        this.branch = branch
        val authConfig = AuthConfig(environment, branch)
        val apiConfig = ApiConfig(environment, branch)
        this.authConfig = authConfig
        this.apiConfig = apiConfig

        // must be called once immediately as subscription is only called when authorization changes
        val isMultiLogin = BuildingRepository.userAuthorization?.hasParentUser ?: false
        configureServices(authConfig, apiConfig, isMultiLogin)

        // dispose of subscription if it already exists
        initSubscription?.dispose()

        // reconfigure the services once it is known whether the user is a multi-login user
        initSubscription = BuildingRepository.observeUserAuthorizationStream()
            .map { userAuthorization -> userAuthorization.hasParentUser }
            .distinctUntilChanged()
            .take(1)
            .subscribe { isMultiLoginUser ->
                KoinHelper.restartKoin(applicationContext)
                // Because of take(1) this runs at most once per initialize call, restarting Koin
                // and then rebuilding the services with the first reported multi-login flag.
                configureServices(authConfig, apiConfig, isMultiLoginUser)
            }
    }
}
