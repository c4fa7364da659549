/*
 * Keeps one locally stored push-notification device registration in Realm and sends its changes to
 * the server. Saving a registration or toggling its enabled flag writes on a background Realm
 * thread and, only on success, appends a worker to the unique "synchronization" work chain. The
 * create and update methods select entities by their isCreated or isUpdated flags, send them
 * through changeRemoteEntity and copy the server reply back. Two flowables report whether a
 * registration exists and whether it is active.
 */
package com.welravia.mainapp.fcm.model

import androidx.work.ExistingWorkPolicy
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.model.Resource2
import com.welravia.mainapp.core.utils.enqueueUniqueWork
import com.welravia.mainapp.core.utils.appWorkManager
import com.welravia.mainapp.fcm.BLPushNotifications
import com.welravia.mainapp.network.BLClient
import io.realm.Realm
import io.reactivex.Flowable
import io.reactivex.Single

object DeviceRegistrationRepository : BaseRepository() {
    fun saveDeviceRegistration(deviceRegistration: DeviceRegistration) {
        val realm = Realm.getDefaultInstance()

        realm.executeTransactionAsync({ bgRealm ->
            bgRealm.delete(RealmDeviceRegistration::class.java)
            bgRealm.insertOrUpdate(RealmDeviceRegistration(deviceRegistration))
        }, {
            // APPEND queues this request after any pending work under the same "synchronization"
            // name instead of replacing it, so queued creates and updates run in order.
            appWorkManager.enqueueUniqueWork(
                    "synchronization",
                    ExistingWorkPolicy.APPEND,
                    CreateDeviceRegistrationWorker.buildWorkRequest()
            )

            // The realm opened above is closed in this second callback, or in the third when the
            // write fails.
            realm.close()
        }, {
            // The error callback only closes the realm, so a failed write enqueues no sync work.
            realm.close()
        })
    }

    fun createRemoteDeviceRegistration(): Single<List<Resource2<RealmDeviceRegistration>>> {
        return changeRemoteEntity(
                query = {
                    where(RealmDeviceRegistration::class.java)
                            .equalTo("isCreated", true)
                },
                apiCall = {
                    BLClient.registerPushNotifications(this)
                },
                handleResult = { localEntity, clientResource, mappedModel ->
                    clientResource.data?.run {
                        // The server's values overwrite the local copy; if the response carries no
                        // data, run is skipped and the entity is left unchanged.
                        localEntity.deleted = false
                        localEntity.synced = false
                        localEntity.createDate = createDate
                        localEntity.createUserId = createUserId
                        localEntity.changeDate = changeDate
                        localEntity.changeUserId = changeUserId
                        localEntity.applicationId = applicationId
                        localEntity.deviceId = deviceId
                        localEntity.pnsHandle = pnsHandle
                        localEntity.currentUserId = currentUserId
                        localEntity.isActive = isActive
                    }
                }
        )
    }

    fun observeIsPushNotificationsEnabled(): Flowable<Boolean> {
        return getLiveEntities { bgRealm ->
            bgRealm.where(RealmDeviceRegistration::class.java)
                    .findAllAsync()
                    .asFlowable()
                    .filter { it.isLoaded }
                    .map { it.firstOrNull()?.isActive == true }
        }
    }

    fun observeIsPushNotificationsRegistered(): Flowable<Boolean> {
        return getLiveEntities { bgRealm ->
            bgRealm.where(RealmDeviceRegistration::class.java)
                    .findAllAsync()
                    .asFlowable()
                    .filter { it.isLoaded }
                    .map { it.isNotEmpty() }
        }
    }

    fun setPushNotificationsEnabled(isEnabled: Boolean) {
        val realm = Realm.getDefaultInstance()

        realm.executeTransactionAsync({ bgRealm ->
            bgRealm.where(RealmDeviceRegistration::class.java)
                    .findFirst()
                    ?.apply {
                        // Once the server accepts the update, handleResult in
                        // updateRemoteDeviceRegistration sets synced back to false.
                        synced = true
                        isActive = isEnabled
                    }
        }, {
            appWorkManager.enqueueUniqueWork(
                    "synchronization",
                    ExistingWorkPolicy.APPEND,
                    UpdateDeviceRegistrationWorker.createWorkRequest()
            )

            realm.close()
        }, {
            realm.close()
        })
    }

    fun updateRemoteDeviceRegistration(): Single<List<Resource2<RealmDeviceRegistration>>> {
        return changeRemoteEntity(
                query = {
                    where(RealmDeviceRegistration::class.java)
                            .equalTo("isUpdated", true)
                            .equalTo("isCreated", false)
                },
                apiCall = {
                    val registrationToken = BLPushNotifications.registrationToken.blockingGet()
                    BLClient.enablePushNotifications(this.isActive == true, registrationToken)
                },
                handleResult = { localEntity, clientResource, mappedModel ->
                    clientResource.data?.run {
                        localEntity.synced = false
                        localEntity.isActive = isActive
                    }
                }
        )
    }
}
