/*
 * Drives device registration for push notifications with Firebase Messaging. enableNotifications
 * reads the repository's registration flag once. If the device is registered, it only updates the
 * enabled flag; otherwise it fetches the FCM token through registrationToken and saves a new
 * DeviceRegistration via registerDevice. resetPushNotifications clears shown notifications and
 * deletes the token off the main thread. Token retrieval wraps Firebase's Task callback in an Rx
 * Single.
 */
package com.welravia.mainapp.fcm

import android.annotation.SuppressLint
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.notificationHelper
import com.welravia.mainapp.fcm.model.DeviceRegistration
import com.welravia.mainapp.fcm.model.DeviceRegistrationRepository
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.NoSuchElementException

internal object BLPushNotifications {
    @SuppressLint("CheckResult")
    fun enableNotifications(isEnabled: Boolean) {
        // take(1) turns the observed flag into a one-shot read, and a read error counts as not
        // registered, so that case goes on to fetch a token.
        DeviceRegistrationRepository.observeIsPushNotificationsRegistered()
            .take(1)
            .onErrorReturnItem(false)
            .flatMapSingle { isRegistered ->
                if (isRegistered) {
                    DeviceRegistrationRepository.setPushNotificationsEnabled(isEnabled)
                    // This placeholder lets both branches return a Single, as flatMapSingle needs.
                    Single.just(Unit)
                } else {
                    // If fetching the token fails, the error reaches the subscribe handler and no
                    // registration is saved.
                    registrationToken.doOnSuccess { token ->
                        registerDevice(isEnabled, token)
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::ignoreValue) { e ->
                RxJavaPlugins.onError(e)
            }
    }

    /**
     * Each access builds a new Single, and each subscription asks Firebase for the token again.
     */
    val registrationToken: Single<String>
        get() = Single.create(::emitRegistrationToken)

    @SuppressLint("CheckResult")
    fun resetPushNotifications() {
        notificationHelper.cancelAllNotifications()
        // deleteToken is only started here; its Task is not awaited, and the empty error handler
        // drops any failure from this chain.
        Single.just(FirebaseMessaging.getInstance())
            .doOnSuccess { messaging ->
                messaging.deleteToken()
            }
            .subscribeOn(Schedulers.io())
            .subscribe(::ignoreMessaging) {
            }
    }

    fun registerDevice(enabled: Boolean, token: String?) {
        // If either id is null or empty, the call returns without saving anything or reporting it.
        val userId = BuildingRepository.getAuthorizedBuilding()?.userId
        val deviceId = ModelRegistry.INSTANCE.deviceInfoStore.get()?.value
        // A registration is only saved once both ids are known.
        if (!userId.isNullOrEmpty() && !deviceId.isNullOrEmpty()) {
            val registration = DeviceRegistration(
                applicationId = 196,
                userId = userId,
                deviceId = deviceId,
                registrationToken = token,
                isActive = enabled
            )
            DeviceRegistrationRepository.saveDeviceRegistration(registration)
        }
    }

    fun unsubscribeTopics(topics: List<String>?) {
        topics?.forEach { topic ->
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
        }
    }

    /**
     * A failed task that carries no exception still ends in an error, so subscribers of
     * registrationToken never wait forever.
     */
    private fun handleTokenTask(emitter: SingleEmitter<String>, task: Task<String>) {
        if (task.isSuccessful) {
            task.result.ifNotBlank { emitter.onSuccess(it) } ?: emitter.onError(NoSuchElementException("FCM token is null or blank."))
        } else {
            val exception = task.exception ?: NoSuchElementException("Couldn't get FCM token.")
            emitter.onError(exception)
        }
    }

    private fun emitRegistrationToken(emitter: SingleEmitter<String>) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { taskToken ->
            handleTokenTask(emitter, taskToken)
        }
    }

    private fun ignoreMessaging(ignored: FirebaseMessaging) = Unit

    private fun ignoreValue(ignored: Any?) = Unit
}
