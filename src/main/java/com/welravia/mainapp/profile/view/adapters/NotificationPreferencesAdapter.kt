/*
 * Shows notification settings as a delegate-based list and reports user changes through four
 * constructor callbacks. Each delegate is given a reference to a private method, and each of those
 * methods only forwards its arguments to the matching callback. The adapter also tells a
 * SpacingItemDecoration where dividers belong, and allows one only between two notification
 * preferences that sit next to each other.
 */
package com.welravia.mainapp.profile.view.adapters

import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.view.adapters.delegateadapter.BaseListAdapter
import com.welravia.mainapp.core.view.adapters.delegateadapter.DelegatesManager
import com.welravia.mainapp.profile.model.NotificationDeliveryFrequency
import com.welravia.mainapp.profile.model.NotificationPreference
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.EditableContactAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.EditablePhoneNumberAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.NotificationPrefTitleAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.NotificationPreferenceAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.PhoneNumberType
import com.welravia.mainapp.profile.view.adapters.adapterdelegates.SectionHeaderAdapterDelegate

class NotificationPreferencesAdapter(
    private val onEmailChanged: (String) -> Unit,
    private val onPhoneNumberChanged: (PhoneNumberType, String) -> Unit,
    private val onPreferenceChanged: (NotificationPreference, Boolean) -> Unit,
    private val onPreferenceFrequencyChanged: (NotificationPreference, NotificationDeliveryFrequency) -> Unit
) : BaseListAdapter<ProfileAdapterMarker>(DelegatesManager()), SpacingItemDecoration.Selectable {

    init {
        with(delegatesManager) {
            // The delegates receive function references to this adapter's private methods rather
            // than the callbacks themselves. The callbacks stay behind one forwarding step.
            addDelegates(
                NotificationPrefTitleAdapterDelegate(),
                SectionHeaderAdapterDelegate(),
                EditableContactAdapterDelegate(::onSaveEmailClick),
                EditablePhoneNumberAdapterDelegate(::onSavePhoneNumberClick),
                NotificationPreferenceAdapterDelegate(::onPreferenceChange, ::onPreferenceFrequencyChange)
            )
        }
    }

    /**
     * The first check stops the position + 1 lookup from going past the end, so the last item
     * never gets a divider. For [header, prefA, prefB, header], position 1 returns true, position
     * 2 returns false because a header follows, and positions 0 and 3 return false.
     */
    override fun shouldShowDivider(position: Int): Boolean {
        return position < currentList.size - 1
            && currentList[position] is NotificationPreference
            && currentList[position + 1] is NotificationPreference
    }

    /**
     * Called by the preference delegate when a preference is switched on or off.
     */
    private fun onPreferenceChange(preference: NotificationPreference, enabled: Boolean) {
        onPreferenceChanged(preference, enabled)
    }

    /**
     * Called by the preference delegate when a new delivery frequency is chosen.
     */
    private fun onPreferenceFrequencyChange(preference: NotificationPreference, frequency: NotificationDeliveryFrequency) {
        onPreferenceFrequencyChanged(preference, frequency)
    }

    /**
     * Called by the editable contact delegate when its save action is used.
     */
    private fun onSaveEmailClick(email: String) {
        onEmailChanged(email)
    }

    /**
     * Called by the editable phone-number delegate with the number type and the entered text.
     */
    private fun onSavePhoneNumberClick(type: PhoneNumberType, phoneNumber: String) {
        onPhoneNumberChanged(type, phoneNumber)
    }
}
