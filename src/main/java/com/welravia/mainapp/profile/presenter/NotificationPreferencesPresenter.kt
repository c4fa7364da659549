/*
 * Shows and edits a user's notification preferences. On first view attach it subscribes to the
 * repository's preferences stream, and each emission is stored and turned into a flat list of
 * title, section-header, contact and preference items for the view. The edit methods copy the
 * stored preferences with one field or list element changed, store the copy and pass it to the
 * repository. The stored value is the only state the two paths share: until the first emission it
 * is null and edits are dropped, and each later emission replaces any local edits.
 */
package com.welravia.mainapp.profile.presenter

import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotEmpty
import com.welravia.mainapp.profile.model.NotificationDeliveryFrequency
import com.welravia.mainapp.profile.model.NotificationPreferencesRepository
import com.welravia.mainapp.profile.model.NotificationPreferences2
import com.welravia.mainapp.profile.model.NotificationPreference
import com.welravia.mainapp.profile.model.NotificationType
import com.welravia.mainapp.profile.view.NotificationPreferencesView
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterMarker
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.EmailContactItem
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.NotificationPreferencePhoneNumberListItem
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.NotificationPrefTitleItem
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.PhoneNumberType
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.SectionHeaderItem
import com.welravia.src.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationPreferencesPresenter(
    private val repository: NotificationPreferencesRepository
) : BasePresenter<NotificationPreferencesView>() {

    /**
     * Every update method reads and writes this copy, not the item list held by the view.
     */
    private var currentPreferences: NotificationPreferences2? = null

    /**
     * Builds one list in a fixed order and hands it to the view whole on every emission.
     */
    private fun buildNotificationPreferenceList(prefs: NotificationPreferences2) {

        currentPreferences = prefs

        val notificationPreferencesHeader =
                NotificationPrefTitleItem(getStringResource(R.string.my_profile_notification_prefs_header))

        val notificationPreferencesEmailHeader =
                SectionHeaderItem(getStringResource(R.string.my_profile_notification_prefs_email_header))

        val notificationSettings = prefs.notificationSettings
        // A null settings object or a null email becomes an empty string, so the email row and
        // both phone rows are listed even without settings.
        val emailContactItem = EmailContactItem(notificationSettings?.email.orEmpty())

        val notificationPreferencesSmsHeader =
                SectionHeaderItem(getStringResource(R.string.my_profile_notification_prefs_sms_header))
        val notificationSmsNumberListItem = NotificationPreferencePhoneNumberListItem(PhoneNumberType.SMS,
                notificationSettings?.numberForSms.orEmpty())

        val notificationPreferencesVoiceMessagesHeader =
                SectionHeaderItem(getStringResource(R.string.my_profile_notification_prefs_voice_messages_header))
        val notificationVoiceMessageNumberListItem = NotificationPreferencePhoneNumberListItem(PhoneNumberType.VOICE_MESSAGE,
                notificationSettings?.numberForVoiceMessages.orEmpty())

        val notificationPreferencesFromManagementHeader =
                SectionHeaderItem(getStringResource(R.string.my_profile_notification_prefs_from_management_header))
        // The management list feeds three sections. These four types go here,
        // NewEventsNotification goes to packages and KeyLinkSystemNotification goes to keys. A
        // management preference of any other type appears in no section.
        val allowedFromManagementTypes = listOf(
                NotificationType.StaffSendsEmailToResidents,
                NotificationType.NewMaintenanceRequestsNotification,
                NotificationType.SurveyNotification,
                NotificationType.CalendarNotification
        )
        // sortedWith is stable, so preferences that share a type keep their repository order.
        val fromManagementList = prefs.notificationsFromManagement?.filter {
            it.type in allowedFromManagementTypes
        }?.sortedWith(NotificationTypeOrderComparator<NotificationPreference>())

        val notificationPreferencesPackagesHeader =
                SectionHeaderItem(getStringResource(R.string.my_profile_notification_prefs_packages_header))
        // Filtered but not sorted, so these items keep the repository's order, as do the keys
        // below.
        val packagesList = prefs.notificationsFromManagement
                ?.filter {
                    it.type == NotificationType.NewEventsNotification
                }
                ?.toCollection(ArrayList())

        val notificationPreferencesKeysHeader =
                SectionHeaderItem(getStringResource(R.string.my_profile_notification_prefs_keys_header))
        val keysList = prefs.notificationsFromManagement
                ?.filter {
                    it.type == NotificationType.KeyLinkSystemNotification
                }
                ?.toCollection(ArrayList())

        val notificationPreferencesFromResidentsHeader =
                SectionHeaderItem(getStringResource(R.string.my_profile_notification_prefs_from_residents_header))
        // Resident preferences are not filtered by type, only sorted.
        val fromResidentsList = prefs
                .notificationsFromResidents?.sortedWith(NotificationTypeSortComparator<NotificationPreference>())


        // The first seven items are always added. Each later section adds its header only inside
        // the ifNotEmpty block that also adds its items, so a header never appears without the
        // block running.
        val resultList = mutableListOf<ProfileAdapterMarker>()
        resultList.add(notificationPreferencesHeader)
        resultList.add(notificationPreferencesEmailHeader)
        resultList.add(emailContactItem)
        resultList.add(notificationPreferencesSmsHeader)
        resultList.add(notificationSmsNumberListItem)
        resultList.add(notificationPreferencesVoiceMessagesHeader)
        resultList.add(notificationVoiceMessageNumberListItem)
        fromManagementList.ifNotEmpty {
            resultList.add(notificationPreferencesFromManagementHeader)
            resultList.addAll(it)
        }

        packagesList.ifNotEmpty {
            resultList.add(notificationPreferencesPackagesHeader)
            resultList.addAll(it)
        }

        keysList.ifNotEmpty {
            resultList.add(notificationPreferencesKeysHeader)
            resultList.addAll(it)
        }

        fromResidentsList.ifNotEmpty {
            resultList.add(notificationPreferencesFromResidentsHeader)
            resultList.addAll(it)
        }

        viewState.showNotificationPreferences(resultList)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The subscription runs on the io scheduler. The list is built and sent
        // to the view on the main thread.
        val disposable = repository.observeNotificationPreferences()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::buildNotificationPreferenceList)
        addDisposables(disposable)
    }

    fun updateEmail(email: String) {
        // If notificationSettings is null, the inner copy yields null and the email is not kept
        // anywhere. The repository still receives the unchanged preferences.
        currentPreferences = currentPreferences?.copy(
                notificationSettings = currentPreferences?.notificationSettings?.copy(email = email)
        )

        currentPreferences?.let(repository::updateNotificationPreferences)
    }

    fun updatePhoneNumber(type: PhoneNumberType, phoneNumber: String) {
        // Only the number for the given type changes. The other number and the email are carried
        // over by copy.
        when (type) {
            PhoneNumberType.SMS -> {
                currentPreferences = currentPreferences?.copy(
                        notificationSettings = currentPreferences?.notificationSettings?.copy(numberForSms = phoneNumber)
                )
            }
            PhoneNumberType.VOICE_MESSAGE -> {
                currentPreferences = currentPreferences?.copy(
                        notificationSettings = currentPreferences?.notificationSettings?.copy(numberForVoiceMessages = phoneNumber)
                )
            }
        }

        currentPreferences?.let(repository::updateNotificationPreferences)
    }

    fun setNotificationEnabled(preference: NotificationPreference, enabled: Boolean) {
        // indexOf matches by equals and returns the first match, so the argument must equal the
        // stored element. For example, passing a preference whose flag is already stale gives -1,
        // and that list is kept unchanged. Only the first of any duplicates is replaced.
        val managementList = currentPreferences?.notificationsFromManagement?.toMutableList()
        var idx = managementList?.indexOf(preference) ?: -1
        if (idx >= 0) {
            managementList?.set(idx, preference.copy(enabled = enabled))
        }

        val residentsList = currentPreferences?.notificationsFromResidents?.toMutableList()
        idx = residentsList?.indexOf(preference) ?: -1
        if (idx >= 0) {
            // A preference that equals elements in both lists is updated in both.
            residentsList?.set(idx, preference.copy(enabled = enabled))
        }

        // A list that was null stays null, because the mutable copy above is null too.
        currentPreferences = currentPreferences?.copy(
                notificationsFromManagement = managementList,
                notificationsFromResidents = residentsList
        )

        currentPreferences?.let(repository::updateNotificationPreferences)
    }

    fun setNotificationFrequency(preference: NotificationPreference, frequency: NotificationDeliveryFrequency) {
        // Same lookup as setNotificationEnabled. The replacement is built from the argument, which
        // equals the stored element, so only the frequency differs.
        val managementList = currentPreferences?.notificationsFromManagement?.toMutableList()
        var idx = managementList?.indexOf(preference) ?: -1
        if (idx >= 0) {
            managementList?.set(idx, preference.copy(frequency = frequency))
        }

        val residentsList = currentPreferences?.notificationsFromResidents?.toMutableList()
        idx = residentsList?.indexOf(preference) ?: -1
        if (idx >= 0) {
            residentsList?.set(idx, preference.copy(frequency = frequency))
        }

        currentPreferences = currentPreferences?.copy(
                notificationsFromManagement = managementList,
                notificationsFromResidents = residentsList
        )

        currentPreferences?.let(repository::updateNotificationPreferences)
    }

    /**
     * Orders by the enum ordinal of the type. compareValues puts null before any value, so a
     * preference with no type sorts ahead of one with ordinal 0, and ordinal 2 sorts ahead of
     * ordinal 5. The type parameter T is not used in the comparison.
     */
    class NotificationTypeSortComparator<T> : java.util.Comparator<NotificationPreference> {
        override fun compare(one: NotificationPreference?, two: NotificationPreference?): Int =
                compareValues(one!!.type?.ordinal, two!!.type?.ordinal)
    }

    /**
     * Compares exactly as NotificationTypeSortComparator does, by type ordinal with a null type
     * first. It is used for the from-management section.
     */
    class NotificationTypeOrderComparator<T> : java.util.Comparator<NotificationPreference> {
        override fun compare(one: NotificationPreference?, two: NotificationPreference?): Int =
                compareValues(one!!.type?.ordinal, two!!.type?.ordinal)
    }
}
