package app.repository.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import api.NotificationService
import com.sollarix.core.livedata.api.ApiErrorResponse
import com.sollarix.core.livedata.api.ApiResponse
import com.sollarix.core.livedata.api.ApiSuccessResponse
import com.sollarix.core.livedata.api.SollarixErrorCode
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import com.sollarix.core.model.notification.Notification
import com.sollarix.core.model.notification.NotificationPreference
import com.sollarix.core.repository.notification.NotificationRepository
import com.sollarix.core.repository.unit.UnitRepository
import com.sollarix.core.service.request.NotificationHistoryDeleteBody
import com.sollarix.core.service.request.NotificationHistoryReadBody
import com.sollarix.core.service.request.NotificationPreferenceCreateBody
import com.sollarix.core.service.request.NotificationPreferenceUpdateBody
import com.sollarix.core.service.response.NotificationPreferenceResponse
import com.sollarix.core.service.response.NotificationResponse
import executor.ExecutorProvider
import logging.loge
import network.NetworkBoundResource
import retrofit2.Response

/**
 * Responsible for managing all [Notification], [NotificationPreference], local data storage, and
 * remote service reads and writes.
 */
class NotificationRepositoryImpl(
    private val unitRepository: UnitRepository,
    private val notificationDao: NotificationDao,
    private val notificationPreferenceDao: NotificationPreferenceDao,
    private val notificationService: NotificationService,
    private val executorProvider: ExecutorProvider
) : NotificationRepository {

    /**
     * A single id is sent through the list path, so it makes the same one remote call and local
     * delete as a bulk delete.
     */
    override fun deleteNotification(notificationId: Long): LiveData<Resource<Boolean>> {
        return deleteNotifications(listOf(notificationId))
    }

    override fun deleteNotificationAsync(notificationId: Long) {
        deleteNotificationsAsync(listOf(notificationId))
    }

    /**
     * The returned holder gets one value, posted from the network thread once the remote call
     * finishes, fails or throws.
     */
    override fun deleteNotifications(notificationIdList: List<Long>): LiveData<Resource<Boolean>> {
        val deleted = MutableLiveData<Resource<Boolean>>()

        enqueueDeleteNotifications(notificationIdList, deleted)

        return deleted
    }

    /**
     * Passes no holder, so the result is not reported to any caller.
     */
    override fun deleteNotificationsAsync(notificationIdList: List<Long>) {
        enqueueDeleteNotifications(notificationIdList, null)
    }

    override fun getNotificationHistory(): LiveData<Resource<List<Notification>>> {
        // One holder serves every unit id emission. A loading status, or success without an id,
        // leaves its last value unchanged.
        val notificationHistoryLiveData = MutableLiveData<Resource<List<Notification>>>()

        return unitRepository.getCurrentUnitId().switchMap { unitIdResource ->
            val unitId = unitIdResource.data
            when {
                unitIdResource.status == Status.SUCCESS && unitId != null -> {
                    return@switchMap fetchNotificationHistory(unitId)
                }
                unitIdResource.status == Status.ERROR -> {
                    notificationHistoryLiveData.value =
                        Resource.error(unitIdResource.message, listOf(), unitIdResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE)
                }
            }

            notificationHistoryLiveData
        }
    }

    override fun getNotificationPreferences(): LiveData<Resource<List<NotificationPreference>>> {
        val notificationPreferencesLiveData = MutableLiveData<Resource<List<NotificationPreference>>>()

        return notificationService.getNotificationPreferences().switchMap { response ->
            when(response) {
                is ApiSuccessResponse -> {
                    val notificationPreferences = response.body

                    // Nothing stored remotely yet, fall back to the defaults for the current residency
                    if(notificationPreferences.isNullOrEmpty()) {
                        // Declared once per remote preferences response, so it is shared by every
                        // residency id emission under that response.
                        var defaultsLoaded = false
                        return@switchMap unitRepository.getCurrentResidencyId().switchMap switchMap@ { currentResidencyIdResource ->
                            val residencyId = currentResidencyIdResource.data
                            when {
                                currentResidencyIdResource.status == Status.SUCCESS && residencyId != null -> {
                                    defaultsLoaded = false
                                    return@switchMap notificationService.getNotificationPreferencesDefaults().switchMap switchMap2@ { notificationPreferencesDefaultsApiResponse ->
                                        if(defaultsLoaded) return@switchMap2 notificationPreferencesLiveData

                                        defaultsLoaded = true
                                        when(notificationPreferencesDefaultsApiResponse) {
                                            is ApiSuccessResponse -> {
                                                // Defaults carry no residency, so each one is tagged
                                                // with the current residency id.
                                                val notificationPreferencesDefaults = notificationPreferencesDefaultsApiResponse.body.map {
                                                    NotificationPreference(it, residentId = residencyId)
                                                }

                                                // Default preferences are not persisted locally
                                                notificationPreferencesLiveData.value = Resource.success(notificationPreferencesDefaults)
                                            }
                                            is ApiErrorResponse -> {
                                                val errorMessage = notificationPreferencesDefaultsApiResponse.errorMessage
                                                notificationPreferencesLiveData.value =
                                                    Resource.error(errorMessage, listOf(), SollarixErrorCode.UNKNOWN_ERROR_CODE)
                                            }
                                            else -> { }
                                        }

                                        return@switchMap2 notificationPreferencesLiveData
                                    }
                                }
                                currentResidencyIdResource.status == Status.ERROR -> {
                                    notificationPreferencesLiveData.value =
                                        Resource.error(currentResidencyIdResource.message, listOf(), currentResidencyIdResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE)
                                }
                            }

                            notificationPreferencesLiveData
                        }
                    } else {
                        // The holder is set right away on the main thread and does not wait for
                        // the disk write to finish.
                        val notificationPreferencesFromResponse = notificationPreferences.map { NotificationPreference(it) }
                        executorProvider.diskIO().execute {
                            savePreferencesLocal(notificationPreferencesFromResponse)
                        }
                        notificationPreferencesLiveData.value = Resource.success(notificationPreferencesFromResponse)
                    }
                }
                is ApiErrorResponse -> {
                    val errorMessage = response.errorMessage
                    notificationPreferencesLiveData.value =
                        Resource.error(errorMessage, listOf(), SollarixErrorCode.UNKNOWN_ERROR_CODE)
                }
                else -> { }
            }

            notificationPreferencesLiveData
        }
    }

    override fun getUnreadNotificationCount(): LiveData<Resource<Int>> {
        val unreadNotificationCountLiveData = MutableLiveData<Resource<Int>>()

        // The error arm is needed because the history error is passed through with a count of 0
        // instead of a list.
        return getNotificationHistory().switchMap { notificationHistoryResource ->
            val notificationHistory = notificationHistoryResource.data
            when {
                // Loading counts as success. Null data gives 0, and a history of 3 with 1 read
                // gives 2.
                notificationHistoryResource.status != Status.ERROR -> {
                    val unreadNotificationCount = notificationHistory?.count {
                        !it.read
                    } ?: 0
                    unreadNotificationCountLiveData.setValue(Resource.success(unreadNotificationCount))
                }
                notificationHistoryResource.status == Status.ERROR -> {
                    unreadNotificationCountLiveData.setValue(
                        Resource.error(notificationHistoryResource.message, 0, notificationHistoryResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE)
                    )
                }
            }
            unreadNotificationCountLiveData
        }
    }

    override fun markNotificationRead(notificationId: Long): LiveData<Resource<Boolean>> {
        return markNotificationsRead(listOf(notificationId))
    }

    override fun markNotificationsRead(notificationIdList: List<Long>): LiveData<Resource<Boolean>> {
        val read = MutableLiveData<Resource<Boolean>>()

        enqueueMarkNotificationsRead(notificationIdList, read)

        return read
    }

    override fun markNotificationsReadAsync(notificationIdList: List<Long>) {
        enqueueMarkNotificationsRead(notificationIdList, null)
    }

    override fun updateNotificationPreferencesAsync(notificationPreferences: List<NotificationPreference>) {
        // Preferences are sent in list order on one network task, one blocking call each.
        executorProvider.networkIO().execute {
            updatePreferencesRemote(notificationPreferences)
        }
    }

    // Async methods
    private fun updatePreferencesRemote(notificationPreferences: List<NotificationPreference>) {
        // A `return` inside the inline forEach exits the whole method. Preferences already saved
        // stay saved and later ones are never sent.
        notificationPreferences.forEach { preference ->
            // Stops at the first failure; there is no conflict resolution
            val localPreference = notificationPreferenceDao.getNotificationPreferenceById(preference.id)
            val result: Response<NotificationPreferenceResponse?>
            try {
                // A preference with a local row is updated by id. Without one it is created under
                // its resident id.
                result = (localPreference?.run {
                    notificationService.updateNotificationPreference(
                        id = preference.id,
                        updateBody = NotificationPreferenceUpdateBody(
                            notifyType = preference.notifyType.name,
                            email = preference.email,
                            push = preference.push
                        )
                    )
                } ?: run {
                    notificationService.createNotificationPreference(
                        createBody = NotificationPreferenceCreateBody(
                            userResidencyId = preference.residentId,
                            notifyType = preference.notifyType.name,
                            email = preference.email,
                            push = preference.push
                        )
                    )
                }).execute()
            } catch (e: Exception) {
                loge(e.message ?: "Unknown error.")
                return
            }

            val responseBody = result.body()
            when {
                !result.isSuccessful || responseBody == null -> {
                    loge(result.errorBody()?.string() ?: "Unknown error")
                    return
                }
                else -> {
                    // The local row is replaced with what the server returned, not with the value
                    // that was sent.
                    notificationPreferenceDao.insertOrUpdate(NotificationPreference(responseBody))
                }
            }
        }
    }

    /**
     * A fresh resource is built for each unit id emission.
     */
    private fun fetchNotificationHistory(unitId: Long): LiveData<Resource<List<Notification>>> {
        return object : NetworkBoundResource<List<Notification>, List<NotificationResponse>>(executorProvider) {

            override fun saveCallResult(item: List<NotificationResponse>) {
                // This clears the table before inserting, so notifications the server no longer
                // returns are removed locally.
                notificationDao.deleteAll()
                notificationDao.insertOrUpdate(item.map { Notification(it) })
            }

            /**
             * Always refetches. Stored rows are only what is shown while the call runs.
             */
            override fun shouldFetch(data: List<Notification>?): Boolean = true

            override fun loadFromDb(): LiveData<List<Notification>> = notificationDao.getAll()

            override fun createCall(): LiveData<ApiResponse<List<NotificationResponse>>> = notificationService.getNotificationHistory(unitId)
        }.asLiveData()
    }

    private fun enqueueDeleteNotifications(notificationIdList: List<Long>, deleted: MutableLiveData<Resource<Boolean>>?) {
        executorProvider.networkIO().execute {
            deleteNotificationsRemote(notificationIdList, deleted)
        }
    }

    private fun enqueueMarkNotificationsRead(notificationIdList: List<Long>, read: MutableLiveData<Resource<Boolean>>?) {
        executorProvider.networkIO().execute {
            markNotificationsReadRemote(notificationIdList, read)
        }
    }

    /**
     * Success is posted only after the DAO call returns, on the disk thread.
     */
    private fun markNotificationsReadLocal(notificationIdList: List<Long>, read: MutableLiveData<Resource<Boolean>>?) {
        notificationDao.markAsRead(notificationIdList)
        read?.postValue(Resource.success(true))
    }

    private fun deleteNotificationsLocal(notificationIdList: List<Long>) {
        notificationDao.deleteByIds(notificationIdList)
    }

    private fun deleteNotificationsRemote(notificationIdList: List<Long>, deleted: MutableLiveData<Resource<Boolean>>?) {
        val response: Response<Unit>
        try {
            // `execute()` blocks, so this must run off the main thread. Callers reach it only
            // through the network executor.
            response = notificationService.deleteNotificationHistory(NotificationHistoryDeleteBody(notificationIdList)).execute()
        } catch (e: Exception) {
            deleted?.postValue(Resource.error(e.message, false, SollarixErrorCode.UNKNOWN_ERROR_CODE))
            return
        }

        when {
            // A failed response leaves the local rows untouched.
            !response.isSuccessful -> {
                deleted?.postValue(Resource.error(response.errorBody()?.string(), false, SollarixErrorCode.UNKNOWN_ERROR_CODE))
            }
            else -> {
                // The local delete is only queued. Success is posted next without waiting, so
                // observers may briefly still see the deleted rows.
                executorProvider.diskIO().execute {
                    deleteNotificationsLocal(notificationIdList)
                }
                deleted?.postValue(Resource.success(true))
            }
        }
    }

    private fun markNotificationsReadRemote(notificationIdList: List<Long>, read: MutableLiveData<Resource<Boolean>>?) {
        val result: Response<Unit>
        try {
            // The read flag is always sent as true. This path never marks notifications as unread.
            result = notificationService.markNotificationHistoryRead(NotificationHistoryReadBody(notificationIdList, true)).execute()
        } catch (e: Exception) {
            read?.postValue(Resource.error(e.message, false, SollarixErrorCode.UNKNOWN_ERROR_CODE))
            return
        }

        when {
            !result.isSuccessful -> {
                read?.postValue(Resource.error(result.errorBody()?.string(), false, SollarixErrorCode.UNKNOWN_ERROR_CODE))
            }
            else -> {
                // The holder is posted from inside the disk task, so callers hear about success
                // only after the local step is done.
                executorProvider.diskIO().execute {
                    markNotificationsReadLocal(notificationIdList, read)
                }
            }
        }
    }

    private fun savePreferencesLocal(notificationPreferences: List<NotificationPreference>) {
        // This replaces the whole table, so preferences missing from the latest response are
        // dropped locally.
        notificationPreferenceDao.deleteAllNotificationPreferences()
        notificationPreferenceDao.insertOrUpdate(notificationPreferences)
    }
}
