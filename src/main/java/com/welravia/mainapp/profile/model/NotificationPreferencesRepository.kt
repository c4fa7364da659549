/*
 * Keeps the user's notification preferences in Realm and turns them into the rows a settings
 * screen shows, one row per notification type and delivery method. A server copy is fetched with
 * getRemoteNotificationPreferences and stored through mergeNotificationPreferences.
 * observeNotificationPreferences then re-emits the mapped view whenever the stored object changes.
 * An edit flows back through updateNotificationPreferences, which regroups the rows into
 * subscriptions, marks the object with isUpdated, and queues UpdateNotificationPreferencesWorker.
 * updateRemoteNotificationPreferences sends each marked object and clears the mark once the server
 * answers with a body.
 */
package com.welravia.mainapp.profile.model

import androidx.work.ExistingWorkPolicy
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.model.Resource2
import com.welravia.mainapp.core.utils.enqueueUniqueWork
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.appWorkManager
import com.welravia.mainapp.core.utils.toRealmList
import com.welravia.mainapp.network.BLClient
import com.welravia.src.R
import io.realm.Realm
import io.realm.RealmList
import io.reactivex.Single
import io.reactivex.Flowable
import okhttp3.ResponseBody

/**
 * Reads and writes the stored NotificationPreferences in Realm, maps it to the
 * NotificationPreferences2 shown on screen, and queues a worker that pushes local changes to the
 * server.
 */
class NotificationPreferencesRepository(
    private val notificationPreferencesWebService: ProfilePreferencesApi,
    private val baseRepositoryDelegate: BaseRepository
) {

    /**
     * Hands getNotificationPreferences to the base repository's getLiveEntities, which supplies
     * the Realm it runs against, so the stream follows that Realm's lifetime rather than one
     * opened here.
     */
    internal fun observeNotificationPreferences(): Flowable<NotificationPreferences2> {
        return baseRepositoryDelegate.getLiveEntities { getNotificationPreferences(it) }
    }

    /**
     * Builds one NotificationPreferences2 from three parts of the stored object: contact details,
     * management subscriptions and resident subscriptions. The filter drops the emissions
     * findFirstAsync gives before the query has finished (isLoaded false) and after the object is
     * deleted (isValid false), so the mapping only ever reads a live object.
     */
    private fun getNotificationPreferences(realm: Realm): Flowable<NotificationPreferences2> {
        // Only the first stored NotificationPreferences is read, so any further objects are
        // ignored.
        return realm.where(NotificationPreferences::class.java)
            .findFirstAsync()
            .asFlowable<NotificationPreferences>()
            .filter { it.isLoaded && it.isValid }
            .map { blNotificationPreferences: NotificationPreferences ->
                val notificationSettings: NotificationContacts? = blNotificationPreferences.notificationSettings
                // A missing notificationSettings still yields a NotificationSettings, with all
                // three fields null, so the screen always gets a contacts object.
                val notificationSettings2 = NotificationSettings(
                    notificationSettings?.email,
                    notificationSettings?.numberForSms,
                    notificationSettings?.numberForVoiceMessages
                )

                val preferencesForManagement: RealmList<NotificationSubscription>? = blNotificationPreferences.notificationsFromManagement
                // Inactive subscriptions are dropped, and each remaining subscription expands into
                // zero or more rows, one per delivery method. A null stored list gives a null
                // result here, not an empty one.
                val notificationPreferencesForManagement: List<NotificationPreference>? = preferencesForManagement
                    ?.filter(NotificationSubscription::isActive)
                    ?.flatMap { notificationSubscription ->
                        val notificationType: NotificationType? = NotificationType.fromId(notificationSubscription.notificationSubscriptionType)
                        // Event subscriptions always start from the same three candidates,
                        // whatever deliveryMethod holds. For example, with deliveryMethod holding
                        // the Email and Sms ids joined by ", ", no opt-outs and isSubscribe true,
                        // three rows come out: Email on, Sms on and VoiceMessage off.
                        if (notificationType == NotificationType.NewEventsNotification) {
                            // Event notifications list every delivery method that is not opted out
                            val deliveryMethodIds: List<String> = notificationSubscription
                                .deliveryMethod
                                ?.split(", ")
                                ?: emptyList()

                            listOf(
                                NotificationDeliveryMethod.Email,
                                NotificationDeliveryMethod.Sms,
                                NotificationDeliveryMethod.VoiceMessage
                            ).filter { deliveryMethod ->
                                val optOutDeliveryMethods: String? = notificationSubscription.optOutDeliveryMethods
                                // contains looks for the id anywhere in the raw opt-out string;
                                // the string is not split first.
                                optOutDeliveryMethods == null || !optOutDeliveryMethods.contains(deliveryMethod.id)
                            }
                                .map { deliveryMethod: NotificationDeliveryMethod ->
                                    val labelResource: Int = when (deliveryMethod) {
                                        NotificationDeliveryMethod.Email -> R.string.my_profile_notification_prefs_deliveries_notifications_email
                                        NotificationDeliveryMethod.Sms -> R.string.my_profile_notification_prefs_deliveries_notifications_sms
                                        NotificationDeliveryMethod.VoiceMessage -> R.string.my_profile_notification_prefs_deliveries_notifications_voice
                                        else -> throw IllegalArgumentException("Unknown delivery type. Add a new type to the mapped list.")
                                    }

                                    // A row is on only when the subscription is subscribed and its
                                    // method is listed in deliveryMethod, so an unsubscribed event
                                    // type shows every method off.
                                    NotificationPreference(
                                        notificationSubscription.localId,
                                        getStringResource(labelResource),
                                        NotificationType.fromId(notificationSubscription.notificationSubscriptionType),
                                        notificationSubscription.isSubscribe && deliveryMethodIds.contains(deliveryMethod.id),
                                        deliveryMethod,
                                        notificationSubscription.isNotificationTypeInBeta,
                                        NotificationDeliveryFrequency.fromId(notificationSubscription.frequency)
                                    )
                                }
                        } else {
                            // Other types only offer e-mail delivery
                            notificationSubscription.deliveryMethod
                                ?.split(", ")
                                ?.map { deliveryMethod: String ->
                                    NotificationDeliveryMethod.fromId(deliveryMethod)
                                }
                                ?.filter { deliveryMethod ->
                                    val optOutDeliveryMethods: String? = notificationSubscription.optOutDeliveryMethods
                                    (optOutDeliveryMethods == null || !optOutDeliveryMethods.contains(NotificationDeliveryMethod.Email.id)) &&
                                            (deliveryMethod == NotificationDeliveryMethod.Email || deliveryMethod == NotificationDeliveryMethod.None)
                                }
                                ?.mapNotNull { deliveryMethod ->
                                    val labelResource: Int? = when (notificationType) {
                                        // Only these five management types have a label; any other
                                        // type maps to null, and mapNotNull then drops its row.
                                        // Apart from the event branch, a subscription whose
                                        // opt-out string contains the Email id produces no rows at
                                        // all. Only Email and None methods survive the filter.
                                        NotificationType.StaffSendsEmailToResidents -> R.string.my_profile_notification_prefs_routine_emails
                                        NotificationType.NewMaintenanceRequestsNotification -> R.string.my_profile_notification_prefs_maint_request_updates_email
                                        NotificationType.SurveyNotification -> R.string.my_profile_notification_prefs_new_survey_questions_email
                                        NotificationType.CalendarNotification -> R.string.my_profile_notification_prefs_calendar_notifications_email
                                        NotificationType.KeyLinkSystemNotification -> R.string.my_profile_notification_prefs_keys_returned_or_removed_email
                                        else -> null
                                    }

                                    // A None method is shown as an Email row whose state comes
                                    // from isSubscribe. For example, deliveryMethod holding just
                                    // the None id with isSubscribe false gives one Email row
                                    // switched off.
                                    labelResource?.let {
                                        NotificationPreference(
                                            notificationSubscription.localId,
                                            getStringResource(it),
                                            NotificationType.fromId(notificationSubscription.notificationSubscriptionType),
                                            notificationSubscription.isSubscribe,
                                            if (deliveryMethod == NotificationDeliveryMethod.None) NotificationDeliveryMethod.Email else deliveryMethod,
                                            notificationSubscription.isNotificationTypeInBeta,
                                            NotificationDeliveryFrequency.fromId(notificationSubscription.frequency)
                                        )
                                    }
                                }
                                ?: emptyList()
                        }
                    }

                val preferencesFromResidents: RealmList<NotificationSubscription>? = blNotificationPreferences.notificationsFromResidents
                // Resident subscriptions follow the same rules as the non-event management ones:
                // an Email opt-out hides the type, only Email and None survive, and None is shown
                // as Email.
                val notificationPreferencesFromResidents: List<NotificationPreference>? = preferencesFromResidents
                    ?.filter(NotificationSubscription::isActive)
                    ?.flatMap { notificationSubscription ->
                        notificationSubscription.deliveryMethod
                            ?.split(", ")
                            ?.map { deliveryMethod: String ->
                                NotificationDeliveryMethod.fromId(deliveryMethod)
                            }
                            ?.filter { deliveryMethod ->
                                val optOutDeliveryMethods: String? = notificationSubscription.optOutDeliveryMethods
                                (optOutDeliveryMethods == null || !optOutDeliveryMethods.contains(NotificationDeliveryMethod.Email.id)) &&
                                        (deliveryMethod == NotificationDeliveryMethod.Email || deliveryMethod == NotificationDeliveryMethod.None)
                            }
                            ?.mapNotNull { deliveryMethod ->
                                val notificationType: NotificationType? = NotificationType.fromId(notificationSubscription.notificationSubscriptionType)

                                // Only bulletin board and friend request types get a label; other
                                // resident types produce no rows.
                                val labelResource: Int? = when (notificationType) {
                                    NotificationType.NewBulletinBoardPostNotification -> R.string.my_profile_notification_prefs_bulletin_board_email
                                    NotificationType.FriendRequestNotification -> R.string.my_profile_notification_prefs_friend_request_email
                                    else -> null
                                }

                                labelResource?.let {
                                    NotificationPreference(
                                        notificationSubscription.localId,
                                        getStringResource(it),
                                        NotificationType.fromId(notificationSubscription.notificationSubscriptionType),
                                        notificationSubscription.isSubscribe,
                                        if (deliveryMethod == NotificationDeliveryMethod.None) NotificationDeliveryMethod.Email else deliveryMethod,
                                        notificationSubscription.isNotificationTypeInBeta,
                                        NotificationDeliveryFrequency.fromId(notificationSubscription.frequency)
                                    )
                                }
                            }
                            ?: emptyList()
                    }

                // Either list may be null when the stored list is null. It is empty when every
                // subscription was inactive, opted out or unlabelled.
                NotificationPreferences2(
                    notificationSettings2,
                    notificationPreferencesForManagement,
                    notificationPreferencesFromResidents
                )
            }
    }

    /**
     * Returns the web service's Single unchanged. Nothing is stored here; the result must be
     * passed to mergeNotificationPreferences to reach Realm.
     */
    internal fun getRemoteNotificationPreferences(): Single<NotificationPreferences> {
        return notificationPreferencesWebService.getNotificationPreferences()
    }

    /**
     * Deletes and copies objects in Realm, so it must run inside a write transaction on the given
     * Realm. With a single input the list has one element, so firstOrNull answers the stored copy
     * of the downloaded object.
     */
    internal fun mergeNotificationPreferences(notificationPreferences: NotificationPreferences, realm: Realm): NotificationPreferences? {
        return mergeRealmModels(
            listOf(notificationPreferences),
            realm
        ) { savedPreferences: NotificationPreferences? ->
            // Related objects are not removed together with their owner
            savedPreferences?.notificationSettings?.deleteFromRealm()
            // deleteAllFromRealm removes the subscription objects themselves, not only their links
            // from the list. The downloaded lists then bring in their own subscriptions when the
            // owner is copied.
            savedPreferences?.notificationsFromManagement?.deleteAllFromRealm()
            savedPreferences?.notificationsFromResidents?.deleteAllFromRealm()
        }.firstOrNull()
    }

    /**
     * Stores each downloaded object in place of the stored one with the same localId, after
     * beforeReplace has removed what the stored one owns; answers the stored copies.
     */
    private fun mergeRealmModels(
        models: List<NotificationPreferences>,
        realm: Realm,
        beforeReplace: (NotificationPreferences?) -> Unit
    ): List<NotificationPreferences> = models.map { model ->
        beforeReplace(realm.where(NotificationPreferences::class.java).equalTo("localId", model.localId).findFirst())
        // beforeReplace receives null when nothing is stored under that localId, and the callers'
        // safe calls then skip all deletion. The managed copy returned here is what map collects.
        realm.copyToRealmOrUpdate(model)
    }

    /**
     * Writes the screen's edits into the first stored object on Realm's background transaction
     * thread. It must be called from a thread with a Looper, because Realm's async transactions
     * deliver their success and error callbacks through one. Each subscription list is rebuilt in
     * full from the rows, so the rows passed in must cover every type that should stay stored.
     */
    fun updateNotificationPreferences(notificationPreferences: NotificationPreferences2) {
        // This instance is only used to start the transaction and is closed in whichever callback
        // runs; closing it earlier would cancel delivery of those callbacks.
        val realm = Realm.getDefaultInstance()
        // Nothing is written if no NotificationPreferences is stored yet. isUpdated is set to
        // true here and set back to false in updateRemoteNotificationPreferences.
        realm.executeTransactionAsync(
            { transactionRealm: Realm ->
                transactionRealm.where(NotificationPreferences::class.java).findFirst()?.let { blNotificationPreferences ->
                    blNotificationPreferences.isUpdated = true

                    // The contacts are replaced as a whole by a new object built from the screen
                    // values, rather than edited field by field.
                    val notificationContacts = NotificationContacts(
                        email = notificationPreferences.notificationSettings?.email,
                        numberForSms = notificationPreferences.notificationSettings?.numberForSms,
                        numberForVoiceMessages = notificationPreferences.notificationSettings?.numberForVoiceMessages
                    )
                    blNotificationPreferences.notificationSettings = transactionRealm.copyToRealmOrUpdate(notificationContacts)

                    // Rows are grouped back into one subscription per type, and rows with a null
                    // type are dropped. localId comes from the first row, isSubscribe is true if
                    // any row is on, and isActive is always true. The beta flag and opt-outs are
                    // copied from the stored subscription of the same type, falling back to false
                    // and null. For example, event rows Email on, Sms off and VoiceMessage on give
                    // isSubscribe true and a deliveryMethod of the Email and VoiceMessage ids.
                    val newNotificationsFromManagement: List<NotificationSubscription> = notificationPreferences.notificationsFromManagement
                        ?.groupBy(NotificationPreference::type)
                        ?.mapNotNull { (type, preferences: List<NotificationPreference>) ->
                            type?.let { notificationType ->
                                NotificationSubscription(
                                    preferences.first().localId,
                                    notificationType.id,
                                    preferences.any(NotificationPreference::enabled),
                                    true,
                                    blNotificationPreferences.notificationsFromManagement?.firstOrNull { notificationSubscription ->
                                        notificationSubscription.notificationSubscriptionType == notificationType.id
                                    }?.isNotificationTypeInBeta ?: false,
                                    preferences
                                        .filter(NotificationPreference::enabled).map(NotificationPreference::deliveryMethod)
                                        .toSet()
                                        .let { deliveryMethods: Set<NotificationDeliveryMethod> ->
                                            if (deliveryMethods.isEmpty()) {
                                                // The None id keeps a fully switched-off type
                                                // readable. When read back, an email-only type maps
                                                // None to one Email row shown off.
                                                NotificationDeliveryMethod.None.id
                                            } else {
                                                // The ", " separator matches the split(", ") used
                                                // when reading. toSet keeps first-seen order and
                                                // removes methods that repeat.
                                                deliveryMethods.joinToString(", ") { it.id }
                                            }
                                        },
                                    blNotificationPreferences.notificationsFromManagement?.firstOrNull { notificationSubscription ->
                                        notificationSubscription.notificationSubscriptionType == notificationType.id
                                    }?.optOutDeliveryMethods,
                                    preferences.map(NotificationPreference::frequency).toSet().joinToString(", ") { it.id }
                                )
                            }
                        }
                        ?: emptyList()
                    // copyToRealmOrUpdate overwrites stored subscriptions that share a primary key
                    // with new ones instead of adding duplicates, and the managed results become
                    // the new list.
                    blNotificationPreferences.notificationsFromManagement =
                        transactionRealm.copyToRealmOrUpdate(newNotificationsFromManagement)?.toRealmList()

                    // The resident list is rebuilt with exactly the same grouping rules as the
                    // management list, reading beta flags and opt-outs from the stored resident
                    // subscriptions.
                    val newNotificationsFromResidents: List<NotificationSubscription> = notificationPreferences.notificationsFromResidents
                        ?.groupBy(NotificationPreference::type)
                        ?.mapNotNull { (type, preferences: List<NotificationPreference>) ->
                            type?.let { notificationType ->
                                NotificationSubscription(
                                    preferences.first().localId,
                                    notificationType.id,
                                    preferences.any(NotificationPreference::enabled),
                                    true,
                                    blNotificationPreferences.notificationsFromResidents?.firstOrNull { notificationSubscription ->
                                        notificationSubscription.notificationSubscriptionType == notificationType.id
                                    }?.isNotificationTypeInBeta ?: false,
                                    preferences
                                        .filter(NotificationPreference::enabled).map(NotificationPreference::deliveryMethod)
                                        .toSet()
                                        .let { deliveryMethods: Set<NotificationDeliveryMethod> ->
                                            if (deliveryMethods.isEmpty()) {
                                                // Same reason as the management list: a type with no
                                                // enabled row is stored with the None id.
                                                NotificationDeliveryMethod.None.id
                                            } else {
                                                // Joined with ", " so that the split(", ") done when
                                                // reading gets the ids back.
                                                deliveryMethods.joinToString(", ") { it.id }
                                            }
                                        },
                                    blNotificationPreferences.notificationsFromResidents?.firstOrNull { notificationSubscription ->
                                        notificationSubscription.notificationSubscriptionType == notificationType.id
                                    }?.optOutDeliveryMethods,
                                    preferences.map(NotificationPreference::frequency).toSet().joinToString(", ") { it.id }
                                )
                            }
                        }
                        ?: emptyList()
                    // Replaces the stored resident list with the managed copies, as is done for
                    // the management list.
                    blNotificationPreferences.notificationsFromResidents =
                        transactionRealm.copyToRealmOrUpdate(newNotificationsFromResidents)?.toRealmList()
                }
            },
            {
                // The worker is queued only after the transaction committed, so a failed write
                // leaves nothing marked and nothing queued.
                val workRequest = UpdateNotificationPreferencesWorker.buildRequest()
                // With ExistingWorkPolicy.APPEND, work already queued under "synchronization" runs
                // before this request instead of being replaced. Under that policy, this request
                // also fails if the work it follows fails.
                appWorkManager.enqueueUniqueWork(
                    uniqueWorkName = "synchronization",
                    workPolicy = ExistingWorkPolicy.APPEND,
                    uniqueWork = workRequest
                )

                // The error callback also closes the instance, so it is released on both outcomes.
                realm.close()
            },
            { realm.close() }
        )
    }

    /**
     * Sends every stored NotificationPreferences with isUpdated set, and sets isUpdated to false
     * on each entity the server took, so a failed one is sent again by the next sync.
     */
    fun updateRemoteNotificationPreferences(): Single<List<Resource2<ResponseBody>>> {
        // query is built on the Realm that changeRemoteEntity provides, and apiCall runs with each
        // selected entity as its receiver, which is why this is sent as the body. handleResult
        // receives that same entity paired with the response.
        return baseRepositoryDelegate.changeRemoteEntity(
            query = {
                where(NotificationPreferences::class.java)
                    .equalTo("isUpdated", true)
            },
            apiCall = { val notificationPreferences = this
                BLClient.apiService.updateNotificationPreferences(notificationPreferences)
            },
            handleResult = { entity: NotificationPreferences, resource, _ ->
                if (resource.data != null) {
                    // Only a response with a body clears the mark. A null body leaves isUpdated
                    // true, so the object is selected again by the next call.
                    entity.isUpdated = false
                }
            }
        )
    }
}
