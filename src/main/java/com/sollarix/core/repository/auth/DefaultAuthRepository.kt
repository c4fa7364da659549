/*
 * Keeps the user's login state. It signs in by username and password, by email code, by setting a
 * password or by exchanging an OAuth code, stores the resulting tokens through AuthPairDao or
 * OAuthDao, and exposes whether any credentials exist as a LiveData. Each service call is wrapped
 * with switchMap, so results reach observers on the main thread while storage runs on the disk
 * executor. After a token is stored, a refresh is posted on a Handler for its expiry time, and
 * each successful refreshAuth posts the next one, forming a chain that lasts until logout. Logout
 * tells the server about this mobile device, then clears every injected DAO and the LiveData and
 * preferences shared with other repositories, cancels pending refreshes and notifies the listener.
 */
package com.sollarix.core.repository.auth

import app.db.trigger.RoutineTriggerDao
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations.switchMap
import dao.BuildingDao as AccountDao
import app.accessoption.dao.BuildingAccessOptionDao
import app.accessoption.dao.VirtualKeyAccessOptionDao
import app.assortment.AssortmentDao
import building.BuildingDao
import app.db.trigger.FeatureTypeTriggerDao
import device.AbstractDeviceDao as DeviceDao
import app.doorcode.DoorCodeDao
import dao.GuestDao
import app.network.TokenProvider
import virtualkey.VirtualKeyDao
import rooms.RoomDao
import app.repository.routine.RecentRoutineDao
import app.repository.routine.RoutineDao
import app.repository.scene.BaseSceneDao
import app.repository.notification.NotificationDao
import app.repository.notification.NotificationPreferenceDao
import app.residency.ResidencyDao
import executor.ExecutorProvider
import com.google.gson.JsonParser
import com.sollarix.core.livedata.api.ApiEmptyResponse
import com.sollarix.core.livedata.api.ApiErrorResponse
import com.sollarix.core.livedata.api.ApiSuccessResponse
import com.sollarix.core.livedata.api.SollarixErrorCode
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.account.Account
import com.sollarix.core.model.auth.AuthPair
import com.sollarix.core.model.device.DeviceWithFeatures
import com.sollarix.core.model.mqtt.MqttConnectionStatus
import com.sollarix.core.model.oauth.OAuthCredentials
import com.sollarix.core.model.residency.Residency
import com.sollarix.core.model.room.RoomWithDevices
import com.sollarix.core.model.routine.PendingRoutine
import com.sollarix.core.model.routine.Routine
import com.sollarix.core.model.scene.PendingScene
import com.sollarix.core.model.scene.Scene
import com.sollarix.core.model.trigger.PendingRoutineTriggerDeletion
import com.sollarix.core.model.virtualkey.PendingVirtualKey
import com.sollarix.core.repository.feature.FeatureDao
import com.sollarix.core.service.request.MobileDeviceLogoutBody
import com.sollarix.core.service.request.RefreshBody
import com.sollarix.core.service.request.SetPasswordBody
import com.sollarix.core.service.response.AuthResponse
import com.sollarix.core.service.response.OAuthResponse
import okhttp3.Credentials
import api.AuthService
import api.MobileDevicesService
import api.OAuthService
import dao.RoutineActionDao
import dao.SceneActionDao
import alexaforresidential.AlexaForResidentialDao as AlexaForResidentialResidentLinkDao
import scheduling.ScheduledTaskManager
import logging.AppLogger
import hub.HubDao
import integration.IntegrationDao
import oauth.OAuthDao
import recent.RecentDao as RecentsDao
import retention.DataRetentionPeriodDao
import retention.UnitDataRetentionDao
import saltosvn.SaltoSvnMobileKeyDao
import dao.EventTypeDao
import app.repository.unit.BaseDao as UnitDao

/**
 * Receives holders owned by other repositories (LiveData and SharedPreferences) so that logout can
 * reset their state. It must be constructed on a thread with a Looper, because the Handler below
 * binds to it.
 */
class DefaultAuthRepository(
    private val context: Context,
    private val onLogoutListenerInterface: AuthRepository.OnLogoutListener,
    private val authService: AuthService,
    private val oAuthService: OAuthService,
    private val mobileDevicesService: MobileDevicesService,
    private val accountDao: AccountDao,
    private val alexaForResidentialResidentLinkDao: AlexaForResidentialResidentLinkDao,
    private val assortmentDao: AssortmentDao,
    private val authDao: AuthPairDao,
    private val buildingAccessOptionDao: BuildingAccessOptionDao,
    private val buildingDao: BuildingDao,
    private val dataRetentionPeriodDao: DataRetentionPeriodDao,
    private val deviceDao: DeviceDao,
    private val doorCodeDetailDao: DoorCodeDao,
    private val eventTypeDao: EventTypeDao,
    private val featureDao: FeatureDao,
    private val featureTypeTriggerDao: FeatureTypeTriggerDao,
    private val guestDao: GuestDao,
    private val hubDao: HubDao,
    private val integrationDao: IntegrationDao,
    private val notificationDao: NotificationDao,
    private val notificationPreferenceDao:NotificationPreferenceDao,
    private val oAuthDao: OAuthDao,
    private val recentsDao: RecentsDao,
    private val recentRoutineDao: RecentRoutineDao,
    private val residencyDao: ResidencyDao,
    private val roomDao: RoomDao,
    private val routineActionDao: RoutineActionDao,
    private val routineDao: RoutineDao,
    private val routineTriggerDao: RoutineTriggerDao,
    private val saltoSvnMobileKeyDao: SaltoSvnMobileKeyDao,
    private val sceneActionDao: SceneActionDao,
    private val sceneDao: BaseSceneDao,
    private val unitDao: UnitDao,
    private val unitDataRetentionDao: UnitDataRetentionDao,
    private val virtualKeyAccessOptionDao: VirtualKeyAccessOptionDao,
    private val virtualKeyDao: VirtualKeyDao,
    private val executorProvider: ExecutorProvider,
    private val deviceRepositoryOrderedFavoriteDevicesLiveData: MutableLiveData<Resource<List<DeviceWithFeatures>>>,
    private val featureRepositorySharedPreferences: SharedPreferences,
    private val featureRepositoryMqttConnectionStatusLiveData: MutableLiveData<Resource<MqttConnectionStatus>>,
    private val mobileDevicesRepositorySharedPreferences: SharedPreferences,
    private val roomRepositoryOrderedRoomsLiveData: MutableLiveData<Resource<List<RoomWithDevices>>>,
    private val routineRepositoryPendingRoutineLiveData: MutableLiveData<PendingRoutine?>,
    private val routineRepositoryOrderedRoutinesLiveData: MutableLiveData<Resource<List<Routine>>>,
    private val sceneRepositoryPendingSceneLiveData: MutableLiveData<PendingScene>,
    private val sceneRepositoryOrderedScenesLiveData: MutableLiveData<Resource<List<Scene>>>,
    private val sceneRepositoryOrderedFavoriteScenesLiveData: MutableLiveData<Resource<List<Scene>>>,
    private val triggerRepositoryPendingRoutineTriggerDeletionsLiveData: MutableLiveData<List<PendingRoutineTriggerDeletion>>,
    private val unitRepositorySharedPreferences: SharedPreferences,
    private val unitRepositoryCurrentUnitIdLiveData: MutableLiveData<Resource<Long>>,
    private val unitRepositoryResidenciesForAvailableUnitsLiveData: MutableLiveData<Resource<List<Residency>>>,
    private val virtualKeyRepositoryPendingVirtualKeyLiveData: MutableLiveData<PendingVirtualKey>
): AuthRepository {
    init {
        context.getSharedPreferences("authRepositorySharedPreferences", Context.MODE_PRIVATE)
    }
    // Bound to the Looper of the constructing thread; constructing on a thread without one makes
    // checkNotNull throw IllegalStateException. Callbacks posted here only time token refreshes,
    // and logout removes all of them at once.
    private val handler = Handler(checkNotNull(Looper.myLooper()) { "myLooper returned null" })
    // Created on first read. The first caller gets a LiveData whose value is null until the disk
    // executor has checked both credential tables and posted true or false. Later values come from
    // the save methods (true) and logout (false).
    private val _loggedInStateLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            executorProvider.diskIO().execute {
                postValue(hasCredentials())
            }
        }
    }

    // Runs on the disk executor, so auth, authVerify and setPassword report success before this
    // row exists. Deleting before inserting keeps a single stored pair, which is the one
    // refreshAuth and hasCredentials read.
    private fun saveAuthResponse(username: String, authResponse: AuthResponse) {
        executorProvider.diskIO().execute {
            authDao.deleteAll()
            authDao.insert(AuthPair(username, authResponse.jwt, authResponse.refresh))
            // The logged-in flag is posted once the credentials are stored, so the requests it
            // starts carry them.
            _loggedInStateLiveData.postValue(true)
            saveAuthRefreshTimestampAndScheduleRefresh(authResponse.jwt)
        }
    }

    // Does the same single-row replace for OAuth credentials. Unlike saveAuthResponse, no refresh
    // is scheduled here; the caller schedules it from expiresIn, since there is no JWT payload to
    // read.
    private fun saveOAuthResponse(accessToken: String, clientSecret: String, refreshToken: String, clientId: String) {
        executorProvider.diskIO().execute {
            oAuthDao.deleteAll()
            oAuthDao.insert(OAuthCredentials(accessToken, clientSecret, refreshToken, clientId))
            _loggedInStateLiveData.postValue(true)
        }
    }

    // Queries both credential tables, so this class calls it only from executor threads. Either
    // kind of credential counts as logged in.
    private fun hasCredentials(): Boolean {
        return authDao.findAuthPair() != null || oAuthDao.getCredentials() != null
    }

    // Runs synchronously on the calling network thread. logout calls it before the disk task that
    // deletes the token and clears the preferences it reads. Failures are only logged, so logout
    // goes on whatever the server answers.
    private fun logoutMobileDevice() {
        val mobileDeviceUniqueId = mobileDevicesRepositorySharedPreferences.getString(
            "mobileDeviceId",
            null
        )
        val mqttClientId = featureRepositorySharedPreferences.getString(
            "iotClientId",
            null
        )
        val authorizationHeaderValue = TokenProvider.resolveToken(authDao, oAuthDao)

        // The call is made when at least one of the two ids is present and a token exists. A
        // device id with a null MQTT id still makes the call, while both empty skips it.
        if (!(mobileDeviceUniqueId.isNullOrEmpty() && mqttClientId.isNullOrEmpty()) &&
            !authorizationHeaderValue.isNullOrEmpty()
        ) {
            val response = try {
                val call = mobileDevicesService.logout(
                    "Bearer $authorizationHeaderValue",
                    MobileDeviceLogoutBody(mobileDeviceUniqueId, mqttClientId)
                )
                // execute() blocks this thread. Any exception it throws is logged and ends the
                // method.
                call.execute()
            } catch (e: Exception) {
                AppLogger.log("Error logging out mobile device: ${e.message}")
                return
            }
            if (!response.isSuccessful) {
                AppLogger.log("Error logging out mobile device: ${response.errorBody()?.string()}")
            }
        }
    }

    // A JWT has the form header.payload.signature. Only the payload is read, and its exp claim
    // gives the expiry in epoch seconds.
    private fun saveAuthRefreshTimestampAndScheduleRefresh(jwt: String) {
        val jwtParts = jwt.split(".")

        //only refresh for valid JWTs
        if (jwtParts.size != 3) {
            return
        }

        // JWT parts are URL-safe Base64 without padding, which is why these flags are passed to
        // the decoder.
        val base64 = Base64.decode(jwtParts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val jsonBody = String(base64, Charsets.UTF_8)

        val json = JsonParser().parse(jsonBody).asJsonObject

        // A token without an exp claim gets no automatic refresh.
        if (!json.has("exp")) {
            return
        }
        val epochSecondsNow = System.currentTimeMillis() / 1000L
        val expiration = json.get("exp").asString.toLong()

        //if the expiration is in the past we skip
        if (expiration > epochSecondsNow) {
            // The refresh fires at the expiry itself. With exp = now + 3600, the delay is 3600 *
            // 1000 = 3,600,000 ms. A token whose exp is not in the future gets no refresh
            // scheduled.
            handler.postDelayed({
                // The Handler only times the call. refreshAuth does blocking network work, so it
                // is moved onto the network executor.
                executorProvider.networkIO().execute {
                    refreshAuth()
                }
            }, (expiration - epochSecondsNow) * 1000L)
        }
    }

    // expiresIn is taken as seconds, so 3600 becomes a 3,600,000 ms delay. A zero or negative
    // value makes the Handler run the refresh as soon as it can.
    private fun saveOAuthRefreshTimestampAndScheduleRefresh(oAuthResponse: OAuthResponse) {
        val delay = oAuthResponse.expiresIn * 1000L

        handler.postDelayed({
            executorProvider.networkIO().execute {
                refreshAuth()
            }
        }, delay)
    }

    // Sends Basic credentials. The same MutableLiveData is returned for every emission of the
    // service call and is updated inside switchMap.
    override fun auth(username: String, password: String): LiveData<Resource<Boolean>> {
        val loginSuccessLiveData = MutableLiveData<Resource<Boolean>>()
        return switchMap(authService.auth(
            Credentials.basic(username, password)
        )) {
            // Any response other than ApiSuccessResponse is an error. An ApiErrorResponse supplies
            // the message and code, while any other response gives a null message with
            // UNKNOWN_ERROR_CODE.
            loginSuccessLiveData.value = when (it) {
                is ApiSuccessResponse -> {
                    // This only queues the save. Success is reported now, before isLoggedIn turns
                    // true.
                    saveAuthResponse(username, it.body)
                    Resource.success(true)
                }
                else -> Resource.error(
                    (it as? ApiErrorResponse)?.errorMessage,
                    false,
                    (it as? ApiErrorResponse)?.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                )
            }
            loginSuccessLiveData
        }
    }

    // Email-code sign-in that reports only true or false, with no error detail. A success is
    // stored like a password login, with the email address as the username.
    override fun authVerify(emailAddress: String, code: String): LiveData<Boolean> {
        val successLiveData = MutableLiveData<Boolean>()
        return switchMap(authService.authVerify(
            code,
            emailAddress
        )) {
            if (it is ApiSuccessResponse) {
                saveAuthResponse(emailAddress, AuthResponse(it.body.jwt, it.body.refresh))
                successLiveData.value = true
            } else {
                successLiveData.value = false
            }
            successLiveData
        }
    }

    // Exchanges an OAuth authorization code with a fixed grant type. The redirect URI goes through
    // Uri.encode before it is passed to the service.
    override fun authWithToken(
        authCode: String,
        clientId: String,
        redirectUri: String,
        clientSecret: String
    ): LiveData<Resource<Boolean>> {
        val authTokenSuccessLiveData = MutableLiveData<Resource<Boolean>>()
        return switchMap(oAuthService.authWithToken(
            authCode,
            clientId,
            "authorization_code",
            Uri.encode(redirectUri),
            clientSecret
        )) {
            authTokenSuccessLiveData.value = when (it) {
                is ApiSuccessResponse -> {
                    val oAuthResponse = it.body
                    // The client secret and id come from the arguments, because refreshAuth later
                    // needs them alongside the tokens to request new ones.
                    saveOAuthResponse(oAuthResponse.accessToken, clientSecret, oAuthResponse.refreshToken, clientId)
                    // Scheduled here on the main thread while the save itself is still queued on
                    // the disk executor.
                    saveOAuthRefreshTimestampAndScheduleRefresh(oAuthResponse)
                    Resource.success(true)
                }
                else -> Resource.error(
                    (it as? ApiErrorResponse)?.errorMessage,
                    false,
                    (it as? ApiErrorResponse)?.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                )
            }
            authTokenSuccessLiveData
        }
    }

    // Only reads account info. Nothing is stored and the login state is unchanged.
    override fun getAccountHasPassword(emailAddress: String, code: String): LiveData<Resource<Boolean>> {
        val accountHasPasswordLiveData = MutableLiveData<Resource<Boolean>>()
        return switchMap(authService.getAccountInfo(
            code,
            emailAddress
        )) {
            when (it) {
                is ApiSuccessResponse -> accountHasPasswordLiveData.value = Resource.success(Account(it.body).hasPassword)
                else -> accountHasPasswordLiveData.value = Resource.error(
                    (it as? ApiErrorResponse)?.errorMessage,
                    false,
                    (it as? ApiErrorResponse)?.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                )
            }
            accountHasPasswordLiveData
        }
    }

    // Returns the shared lazy LiveData; the first call starts the disk check.
    override fun isLoggedIn(): LiveData<Boolean> {
        return _loggedInStateLiveData
    }

    // When neither kind of credential is stored, this returns early and the listener is never
    // called.
    override fun logout() {
        executorProvider.networkIO().execute {
            if (!hasCredentials()) {
                return@execute
            }

            // Must run before the disk task below, which removes the token and ids this call
            // reads.
            logoutMobileDevice()

            executorProvider.diskIO().execute {
                // Delete data in Room via DAOs
                accountDao.deleteAll()
                alexaForResidentialResidentLinkDao.deleteAll()
                assortmentDao.deleteAll()
                authDao.deleteAll()
                buildingAccessOptionDao.deleteAll()
                buildingDao.deleteAll()
                dataRetentionPeriodDao.deleteAll()
                deviceDao.deleteAll()
                doorCodeDetailDao.deleteAll()
                eventTypeDao.deleteAll()
                featureDao.deleteAll()
                featureTypeTriggerDao.deleteAll()
                guestDao.deleteAll()
                hubDao.deleteAll()
                integrationDao.deleteAll()
                notificationDao.deleteAll()
                notificationPreferenceDao.deleteAll()
                oAuthDao.deleteAll()
                recentsDao.deleteAll()
                residencyDao.deleteAll()
                roomDao.deleteAll()
                routineActionDao.deleteAll()
                routineDao.deleteAll()
                routineTriggerDao.deleteAll()
                recentRoutineDao.deleteAll()
                saltoSvnMobileKeyDao.deleteAll()
                sceneActionDao.deleteAll()
                sceneDao.deleteAll()
                unitDao.deleteAll()
                unitDataRetentionDao.deleteAll()
                virtualKeyAccessOptionDao.deleteAll()
                virtualKeyDao.deleteAll()

                // Delete data in device repository
                deviceRepositoryOrderedFavoriteDevicesLiveData.postValue(Resource.success(null))
                // Delete data in feature repository
                featureRepositorySharedPreferences.edit().clear().apply()
                // Like the other Resource holders reset here, success with null data signals an
                // empty state rather than a failure to observers.
                featureRepositoryMqttConnectionStatusLiveData.postValue(Resource.success(null))
                // Delete data in mobile devices repository
                mobileDevicesRepositorySharedPreferences.edit().clear().apply()
                // Delete data in room repository
                roomRepositoryOrderedRoomsLiveData.postValue(Resource.success(null))
                // Delete data in routine repository
                routineRepositoryPendingRoutineLiveData.postValue(null)
                routineRepositoryOrderedRoutinesLiveData.postValue(Resource.success(null))
                // Delete data in scene repository
                sceneRepositoryPendingSceneLiveData.postValue(null)
                sceneRepositoryOrderedScenesLiveData.postValue(Resource.success(null))
                sceneRepositoryOrderedFavoriteScenesLiveData.postValue(Resource.success(null))
                // Delete data in trigger repository
                triggerRepositoryPendingRoutineTriggerDeletionsLiveData.postValue(null)
                // Delete data in unit repository
                unitRepositorySharedPreferences.edit().clear().apply()
                unitRepositoryCurrentUnitIdLiveData.postValue(Resource.success(null))
                unitRepositoryResidenciesForAvailableUnitsLiveData.postValue(Resource.success(null))
                // Delete data in virtual key repository
                virtualKeyRepositoryPendingVirtualKeyLiveData.postValue(null)

                // The scheduled background task is cancelled only if one is registered.
                if (ScheduledTaskManager.isScheduled(context)) {
                    ScheduledTaskManager.cancel(context)
                }

                // A null token removes every pending callback and message on this Handler. Here
                // those are only token refreshes, so this ends the refresh chain.
                handler.removeCallbacksAndMessages(null)
                // Posted after the tables have been emptied, so observers reacting to false find
                // no stale rows.
                _loggedInStateLiveData.postValue(false)

                // The listener runs on the main thread only after all the clearing above has been
                // issued.
                executorProvider.mainThread().execute {
                    onLogoutListenerInterface.onLogoutProcessed()
                }
            }
        }
    }

    // Blocking; call it off the main thread, as the Handler callbacks do. The username/token pair
    // is tried first, and OAuth only when no pair is stored. A thrown exception returns false and
    // keeps the user signed in. An unsuccessful response or an empty body falls through to
    // logout(), so a 401 from the refresh endpoint, for example, signs the user out and returns
    // false.
    override fun refreshAuth(): Boolean {
        val authPair = authDao.findAuthPair()
        val oAuthCredentials = oAuthDao.getCredentials()

        if (authPair != null) {
            val response = try {
                authService.refresh(RefreshBody(authPair.username, authPair.refresh)).execute()
            } catch (e: Exception) {
                AppLogger.log(e, "Error refreshing auth token: ")
                return false
            }

            if (response.isSuccessful) {
                val authResponse = response.body()

                if (authResponse != null) {
                    authDao.updateJwt(authResponse.jwt)
                    // Scheduling from the new token's exp continues the refresh chain.
                    saveAuthRefreshTimestampAndScheduleRefresh(authResponse.jwt)
                    return true
                }
            }
        } else if (oAuthCredentials != null) {
            val response = try {
                oAuthService.refreshToken(
                    oAuthCredentials.refreshToken,
                    oAuthCredentials.clientId,
                    "refresh_token",
                    oAuthCredentials.clientSecret
                ).execute()
            } catch (e: Exception) {
                AppLogger.log(e, "Error refreshing oAuth token: ")
                return false
            }

            if (response.isSuccessful) {
                val oAuthResponse = response.body()

                if (oAuthResponse != null) {
                    // The refresh response supplies only tokens, so the stored client secret and
                    // client id are written back with them, in place and before this answers, so
                    // the retried request and a parallel refresh find the new tokens.
                    oAuthDao.update(OAuthCredentials(oAuthResponse.accessToken, oAuthCredentials.clientSecret, oAuthResponse.refreshToken, oAuthCredentials.clientId))
                    // Each successful refresh posts the next one, so this chain also runs until
                    // logout clears the Handler.
                    saveOAuthRefreshTimestampAndScheduleRefresh(oAuthResponse)
                    return true
                }
            }
        }

        // Also reached when no credentials are stored at all, in which case logout returns at
        // once.
        logout()

        return false
    }

    // Only an empty response counts as sent. A successful reply with a body, like any error, gives
    // false.
    override fun sendPasswordResetEmail(emailAddress: String): LiveData<Boolean> {
        val sendPasswordResetSuccessLiveData = MutableLiveData<Boolean>()
        return switchMap(authService.sendPasswordResetEmail(emailAddress)) {
            sendPasswordResetSuccessLiveData.value = it is ApiEmptyResponse
            sendPasswordResetSuccessLiveData
        }
    }

    // Follows the same rule as sendPasswordResetEmail: only an empty response yields true.
    override fun sendWelcomeEmail(emailAddress: String): LiveData<Boolean> {
        val sendWelcomeEmailResetSuccessLiveData = MutableLiveData<Boolean>()
        return switchMap(authService.sendWelcomeEmail(emailAddress)) {
            sendWelcomeEmailResetSuccessLiveData.value = it is ApiEmptyResponse
            sendWelcomeEmailResetSuccessLiveData
        }
    }

    // A successful password set also signs the user in, storing the returned tokens under the
    // email address.
    override fun setPassword(emailAddress: String, code: String, newPassword: String): LiveData<Resource<Boolean>> {
        val successResourceLiveData = MutableLiveData<Resource<Boolean>>()
        return switchMap(authService.setPassword(
            SetPasswordBody(
                newPassword = newPassword,
                emailAddress = emailAddress,
                code = code
            )
        )) {
            when(it) {
                is ApiSuccessResponse ->  {
                    val authResponse = it.body
                    saveAuthResponse(emailAddress, AuthResponse(authResponse.jwt, authResponse.refresh))
                    successResourceLiveData.value = Resource.success(true)
                }
                else -> successResourceLiveData.value = Resource.error(
                    (it as? ApiErrorResponse)?.errorMessage,
                    false,
                    (it as? ApiErrorResponse)?.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                )
            }
            successResourceLiveData
        }
    }
}
