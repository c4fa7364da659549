/*
 * Feeds the profile screen's list. buildItems turns the stored occupant, mode and display flags
 * into row items and submits them. The delegates registered in the secondary constructor draw each
 * kind of row and pass its clicks and edits to a ProfileAdapterView. The setters only store state,
 * so a caller sets what changed and then calls buildItems. Field edits are written back into the
 * held occupant, and the push switch changes the current list in place instead of rebuilding it.
 */
package com.welravia.mainapp.profile.view.adapters

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.view.adapters.delegateadapter.BaseListAdapter
import com.welravia.mainapp.core.view.adapters.delegateadapter.DelegatesManager
import com.welravia.mainapp.profile.presenter.ProfileMode
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.DividerItem
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.EnabledItem
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.HeaderItem
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.IndexedItem
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.LogoutAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.NotificationPreferencesAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.PhoneNumbersAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.PhoneNumbersItem
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.ProfileHeaderAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.ProfileHeaderItem
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.ProfileInfoAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.ProfileInfoItem
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.ProfileInfoType
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.PushNotificationAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.SectionTextAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.SpacerItem
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.StaffMessageAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.UserFeedbackAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.VisibleItem
import com.welravia.mainapp.unitlookup.model.Occupant
import com.welravia.src.R
import moxy.MvpDelegate
import java.util.Locale

/**
 * Only the secondary constructor calls this one, and it passes no arguments, so every field starts
 * at these defaults: no occupant, VIEW mode and all flags false.
 */
class ProfileAdapter private constructor(
    occupant: Occupant? = null,
    profileMode: ProfileMode = ProfileMode.VIEW,
    showPhoto: Boolean = false,
    showAllPhones: Boolean = false,
    showNotificationToggle: Boolean = false,
    notificationsEnabled: Boolean = false
) : BaseListAdapter<ProfileAdapterHolder>(DelegatesManager()) {

    /**
     * Each of these fields is read only by buildItems, so a change made through a setter shows up
     * only after the next build.
     */
    private var occupant: Occupant? = occupant
    private var profileMode: ProfileMode = profileMode
    private var showPhoto: Boolean = showPhoto
    private var notificationsEnabled: Boolean = notificationsEnabled
    private var showNotificationToggle: Boolean = showNotificationToggle
    private var showAllPhones: Boolean = showAllPhones
    // SIM country, falling back to the device locale when unavailable
    private val countryIso by lazy {
        // The as? cast gives null when the service is missing, which goes to the locale fallback.
        // The value is found once, on first use, so a later SIM change is not seen.
        val tm = applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        tm?.simCountryIso.ifNotBlank { it } ?: Locale.getDefault().country
    }

    /**
     * Each row item kind gets its drawing from the delegates added here. The lambdas hold the
     * listener, and they also reach back into this adapter's own state.
     */
    constructor(mvpDelegate: MvpDelegate<*>, profileListener: ProfileAdapterView) : this() {
        delegatesManager.addDelegates(
                StaffMessageAdapterDelegate(),
                ProfileHeaderAdapterDelegate(profileListener::onPhotoClick),
                SectionTextAdapterDelegate(),
                ProfileInfoAdapterDelegate { type, value ->
                    // The adapter's occupant follows each edit, so a later buildItems (the push
                    // settings arrive at any time) rebuilds the row with what was typed.
                    occupant?.apply {
                        when (type) {
                            ProfileInfoType.CELL_PHONE -> cellPhone = value
                            ProfileInfoType.HOME_PHONE -> homePhone = value
                            ProfileInfoType.WORK_PHONE -> workPhone = value
                            ProfileInfoType.EMAIL -> emailAddress = value
                            ProfileInfoType.EMERGENCY -> emergencyContactInfo = value
                            else -> {}
                        }
                    }
                    // The listener is told after the local copy is updated, for the same five
                    // types. OTHER and any other type change nothing.
                    when (type) {
                        ProfileInfoType.CELL_PHONE -> profileListener.setCellPhone(value)
                        ProfileInfoType.HOME_PHONE -> profileListener.setHomePhone(value)
                        ProfileInfoType.WORK_PHONE -> profileListener.setWorkPhone(value)
                        ProfileInfoType.EMAIL -> profileListener.setEmailAddress(value)
                        ProfileInfoType.EMERGENCY -> profileListener.setEmergencyContactInfo(value)
                        else -> {}
                    }
                },
                PhoneNumbersAdapterDelegate(mvpDelegate, profileListener),
                UserFeedbackAdapterDelegate(profileListener::onSendUserFeedbackClick),
                PushNotificationAdapterDelegate { checked ->
                    setNotificationsEnabled(checked)
                    profileListener.setPushNotificationsEnabled(checked)
                    // Only EnabledItem entries are swapped and all other rows are kept. For
                    // example, [IndexedItem, EnabledItem(false), DividerItem] with checked = true
                    // becomes [IndexedItem, EnabledItem(true), DividerItem].
                    val updatedItems = currentList.map { item -> item.takeUnless { it is EnabledItem }
                            ?: EnabledItem(checked) }
                    submitList(updatedItems)
                },
                NotificationPreferencesAdapterDelegate { profileListener.onNotificationPreferencesClick() },
                LogoutAdapterDelegate { profileListener.onLogoutClick() })
    }

    /**
     * None of these setters refreshes the list. Call buildItems after them.
     */
    fun setShowPhoto(showPhoto: Boolean) {
        this.showPhoto = showPhoto
    }

    fun setProfileMode(profileMode: ProfileMode) {
        this.profileMode = profileMode
    }

    fun setOccupant(occupant: Occupant?) {
        this.occupant = occupant
    }

    fun setNotificationsEnabled(notificationsEnabled: Boolean) {
        this.notificationsEnabled = notificationsEnabled
    }

    fun setShowNotificationToggle(showNotificationToggle: Boolean) {
        this.showNotificationToggle = showNotificationToggle
    }

    fun setShowAllPhones(showAllPhones: Boolean) {
        this.showAllPhones = showAllPhones
    }

    /**
     * With no occupant, only the view-mode sections are built, so a null occupant in edit mode
     * gives an empty list.
     */
    fun buildItems() {
        val items = mutableListOf<ProfileAdapterHolder>()

        // Edit mode makes the contact rows editable and leaves out the whole settings and feedback
        // tail below.
        val editMode = profileMode == ProfileMode.EDIT

        occupant?.let {
            // The visibility row is added only for restricted occupants.
            if (it.isRestricted) {
                items.add(VisibleItem(it.isReadOnly))
            }
            items.add(ProfileHeaderItem(showPhoto, it))
            items.add(IndexedItem(R.string.my_profile_contact_info))

            if (showAllPhones) {
                if (editMode) {
                    // In edit mode all the numbers go into one row. A null list becomes empty, so
                    // the row is still shown.
                    items.add(PhoneNumbersItem(it.phoneNumbers ?: emptyList()))
                } else {
                    // In view mode each number gets its own read-only row, titled by its type name
                    // or left blank. The number is formatted for countryIso, or kept raw if
                    // formatting gives a blank result. A null list adds no rows. The OTHER type
                    // means the edit callback ignores these rows.
                    it.phoneNumbers?.forEach { phoneNumber ->
                        items.add(ProfileInfoItem(
                                id = phoneNumber.id,
                                title = phoneNumber.type?.name ?: "",
                                value = phoneNumber.fullNumber.let { PhoneNumberUtils.formatNumber(it, countryIso).ifNotBlank { it } ?: it },
                                editable = false,
                                type = ProfileInfoType.OTHER)
                        )
                    }
                }
            } else {
                // Without showAllPhones, there are always three fixed phone rows, and they are
                // editable only in edit mode.
                items.add(ProfileInfoItem(title = getStringResource(R.string.my_profile_cell_phone), value = it.cellPhone, editable = editMode, type = ProfileInfoType.CELL_PHONE))
                items.add(ProfileInfoItem(title = getStringResource(R.string.my_profile_home_phone), value = it.homePhone, editable = editMode, type = ProfileInfoType.HOME_PHONE))
                items.add(ProfileInfoItem(title = getStringResource(R.string.my_profile_work_phone), value = it.workPhone, editable = editMode, type = ProfileInfoType.WORK_PHONE))
            }

            items.add(ProfileInfoItem(title = getStringResource(R.string.my_profile_email), value = it.emailAddress, editable = editMode, type = ProfileInfoType.EMAIL))
            items.add(ProfileInfoItem(title = getStringResource(R.string.my_profile_emergency_contact_info), value = it.emergencyContactInfo, editable = editMode, type = ProfileInfoType.EMERGENCY))
        }

        if (!editMode) {
            items.add(IndexedItem(R.string.push_notifications_settings))
            // The switch row exists only when the toggle is allowed. Its handler in the
            // constructor then replaces it in place.
            if (showNotificationToggle) {
                items.add(EnabledItem(notificationsEnabled))
            }

            // The divider needs an occupant that is not restricted.
            occupant?.takeIf { it.isRestricted.not() }?.let {
                items.add(DividerItem())
            }

            items.add(IndexedItem(R.string.my_profile_feedback_section))
            items.add(SpacerItem())
            items.add(HeaderItem())
        }

        // The whole shown list is replaced by the one built here.
        submitList(items)
    }
}
