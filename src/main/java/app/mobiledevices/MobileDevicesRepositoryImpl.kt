/*
 * Registers a device id with the server on a background thread and reports the outcome through
 * LiveData. SharedPreferences keep the last id and whether its registration was confirmed. A
 * matching, confirmed id returns success without any network call. Otherwise the confirmed flag is
 * cleared and a previously confirmed id is logged out. Then the new id is stored, and only a
 * successful register response sets the flag back to true.
 */
package app.mobiledevices

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.MobileDevicesService
import app.network.TokenProvider
import com.sollarix.core.R
import com.sollarix.core.livedata.api.SollarixErrorCode
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.repository.auth.AuthPairDao
import com.sollarix.core.repository.mobiledevices.MobileDevicesRepository
import com.sollarix.core.service.request.MobileDeviceLogoutBody
import com.sollarix.core.service.request.MobileDeviceRegisterBody
import executor.ExecutorProvider
import logging.Logger
import oauth.OAuthDao
import retrofit2.Response

/**
 * Repository to handle all mobile device data located on the local storage or remote server.
 */
internal class MobileDevicesRepositoryImpl(
    private val authDao: AuthPairDao,
    private val oAuthDao: OAuthDao,
    private val mobileDevicesService: MobileDevicesService,
    private val mobileDevicesRepositorySharedPreferences: SharedPreferences,
    private val executorProvider: ExecutorProvider
) : MobileDevicesRepository {
    /**
     * Registers a mobile device.
     */
    override fun registerMobileDevice(context: Context, mobileDeviceId: String): LiveData<Resource<Boolean?>?> {
        // Returned at once with no value; the single result is posted later from the background
        // executor.
        val registerMobileDeviceSuccess = MutableLiveData<Resource<Boolean?>?>()
        executorProvider.backgroundExecutor().execute {
            val preferencesMobileDeviceId: String? = mobileDevicesRepositorySharedPreferences.getString("mobileDeviceId", null)
            val isMobileDeviceRegistered = mobileDevicesRepositorySharedPreferences.getBoolean("mobileDeviceIdRegistered", false)
            val returnable: Resource<Boolean?>
            // Goes to the network when no id is stored, the last one was not confirmed, or the id
            // changed. For example, a stored and confirmed "A" passed again as "A" goes straight
            // to success.
            if (preferencesMobileDeviceId == null || !isMobileDeviceRegistered || mobileDeviceId != preferencesMobileDeviceId) {
                // Clearing the flag before any network call means a failure later on leaves the
                // device marked unconfirmed, so the next call tries again.
                mobileDevicesRepositorySharedPreferences.edit().putBoolean("mobileDeviceIdRegistered", false).apply()
                var token: String? = TokenProvider.resolveToken(authDao, oAuthDao)
                // A null or empty token gives an error without any request, and the new id is not
                // stored.
                if (token.isNullOrEmpty()) {
                    returnable = Resource.error("No JWT found to handle authorized request.", false, SollarixErrorCode.UNKNOWN_ERROR_CODE)
                } else {
                    // Both values were read before the flag was cleared, so they describe the
                    // earlier state. A stored, confirmed id can only reach here if it differs from
                    // the new one. Logout failures are only logged and do not stop registration.
                    if (preferencesMobileDeviceId != null && isMobileDeviceRegistered) {
                        logoutExistingDevice(token!!, preferencesMobileDeviceId)
                    }
                    // The new id is saved as unconfirmed before the request, so a failed request
                    // still leaves it stored for the next comparison.
                    mobileDevicesRepositorySharedPreferences.edit().putString("mobileDeviceId", mobileDeviceId)
                        .putBoolean("mobileDeviceIdRegistered", false).apply()
                    val deviceRegisterResponse: Response<Unit>
                    // execute runs the request synchronously, which is why this runs on the
                    // background executor.
                    try {
                        deviceRegisterResponse = mobileDevicesService.registerMobileDevice("Bearer $token", MobileDeviceRegisterBody(mobileDeviceId = mobileDeviceId, flavor = context.getString(R.string.mobile_device_flavor))).execute()
                    } catch (e: Exception) {
                        // An exception posts its own error and returns from the lambda, skipping
                        // the final post below.
                        registerMobileDeviceSuccess.postValue(Resource.error("Error registering mobile device: " + e.message, false, SollarixErrorCode.UNKNOWN_ERROR_CODE))
                        return@execute
                    }
                    // A non-success response puts the error body text into the message and leaves
                    // the flag false.
                    if (!deviceRegisterResponse.isSuccessful) {
                        run { returnable = Resource.error("Error registering mobile device: " + deviceRegisterResponse.errorBody()?.string(), false, SollarixErrorCode.UNKNOWN_ERROR_CODE) }
                    } else {
                        mobileDevicesRepositorySharedPreferences.edit().putBoolean("mobileDeviceIdRegistered", true).apply()
                        returnable = Resource.success(true)
                    }
                }
            } else {
                returnable = Resource.success(true)
            }
            // postValue is used because this runs off the main thread.
            registerMobileDeviceSuccess.postValue(returnable)
        }
        return registerMobileDeviceSuccess
    }

    /**
     * Given an existing mobile device ID, attempt to log
     * out that mobile device on the server.
     */
    private fun logoutExistingDevice(jwtToken: String, mobileDeviceId: String) {
        val logoutResponse: Response<Unit>
        try {
            // Exceptions are logged and swallowed, so the caller always continues to registration.
            logoutResponse = mobileDevicesService.logoutMobileDevice("Bearer $jwtToken", MobileDeviceLogoutBody(mobileDeviceId)).execute()
        } catch (e: Exception) {
            Logger.error("Error logging out existing mobile device id: " + e.message)
            return
        }
        if (!logoutResponse.isSuccessful) {
            // Logs the error body, or a fixed fallback when there is no body.
            Logger.error("Error logging out existing mobile device id: %1s", logoutResponse.errorBody()?.string() ?: "Unknown error")
        }
    }
}
