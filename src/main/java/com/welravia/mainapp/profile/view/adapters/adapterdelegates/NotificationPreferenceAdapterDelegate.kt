/*
 * Shows a notification preference as an on/off switch plus, when allowed, a radio group for
 * delivery frequency. Bind works in a fixed order: it detaches the old listeners, pushes the
 * model's state into the views, and then attaches new listeners. That order means only user
 * actions reach onPreferenceCheck and onNotificationFrequencyChange. The radio ids asOccurs and
 * daily map back and forth to NotificationDeliveryFrequency values.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.profile.model.NotificationDeliveryFrequency
import com.welravia.mainapp.profile.model.NotificationPreference
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterMarker
import com.welravia.src.R
import kotlinx.android.synthetic.main.list_item_notification_preference.*
import app.view.spinner.BaseViewHolder

class NotificationPreferenceAdapterDelegate(private val onPreferenceCheck: (item: NotificationPreference, enabled: Boolean) -> Unit, private val onNotificationFrequencyChange: (item: NotificationPreference, frequency: NotificationDeliveryFrequency) -> Unit) :
    TypedAdapterDelegate<NotificationPreference, ProfileAdapterMarker, NotificationPreferenceAdapterDelegate.NotificationPreferenceViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = NotificationPreferenceViewHolder(parent.inflate2(R.layout.list_item_notification_preference))

    override fun isForViewType(item: ProfileAdapterMarker): Boolean = item is NotificationPreference

    /**
     * Identity uses full equality of NotificationPreference, while content compares only type.
     */
    override fun isSameItem(oldItem: NotificationPreference, newItem: NotificationPreference): Boolean = oldItem == newItem

    override fun isSameContent(
        oldItem: NotificationPreference,
        newItem: NotificationPreference
    ): Boolean = oldItem.type == newItem.type

    override fun bindItem(item: NotificationPreference, holder: NotificationPreferenceViewHolder): Unit = holder.bind(item)

    inner class NotificationPreferenceViewHolder(view: View) : BaseViewHolder(view) {
        fun bind(preference: NotificationPreference) {
            preferenceSwitch.text = preference.name
            // Listeners are cleared first because setting isChecked and calling check() below
            // would otherwise fire the callbacks left by the row this holder last showed.
            preferenceSwitch.setOnCheckedChangeListener(null)
            frequencyRadioGroup.setOnCheckedChangeListener(null)
            preferenceSwitch.isChecked = preference.enabled
            // The group shows only when both flags hold; for example, enabled true with
            // frequencyEditable false gives GONE.
            frequencyRadioGroup.visibility =
                if (preference.enabled && preference.frequencyEditable) View.VISIBLE else View.GONE

            when (preference.frequency) {
                NotificationDeliveryFrequency.AsItOccurs -> {
                    frequencyRadioGroup.check(R.id.asOccurs)
                }
                NotificationDeliveryFrequency.DailyMorningDigest -> {
                    frequencyRadioGroup.check(R.id.daily)
                }
                // None clears the selection; a listener would see that as checkedId -1.
                NotificationDeliveryFrequency.None -> {
                    frequencyRadioGroup.clearCheck()
                }
                else -> {
                }
            }

            // With no listener attached here, and the old one cleared above, taps on a
            // non-editable group report nothing.
            if(preference.frequencyEditable) {
                frequencyRadioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
                    // -1 is reported when the selection is cleared
                    if (checkedId != -1) {
                        // Any checked id other than asOccurs or daily maps to None.
                        val frequency =
                            when (radioGroup.checkedRadioButtonId) {
                                R.id.asOccurs -> NotificationDeliveryFrequency.AsItOccurs
                                R.id.daily -> NotificationDeliveryFrequency.DailyMorningDigest
                                else -> NotificationDeliveryFrequency.None
                            }
                        onNotificationFrequencyChange(preference, frequency)
                    }

                }
            }

            // The switch does not show or hide the frequency group itself; the group changes only
            // when the row is bound again.
            preferenceSwitch.setOnCheckedChangeListener { compoundButton, b ->
                onPreferenceCheck.invoke(preference, b)
            }
        }
    }
}
