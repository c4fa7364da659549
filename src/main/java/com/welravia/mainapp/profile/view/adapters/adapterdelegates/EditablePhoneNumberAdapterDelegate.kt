/*
 * Renders a phone-number list item as a row the user can edit in place, and reports the edited
 * value through the constructor callback. The delegate claims
 * NotificationPreferencePhoneNumberListItem entries, compares them by phone number, inflates
 * list_item_editable_contact and passes binding to the inner view holder. The holder fills the
 * text field and wires two icons that switch the field between an editable state and a locked
 * state. Pressing save sends the item's type and the current text to the callback, then locks the
 * field again.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterMarker
import com.welravia.src.R

class EditablePhoneNumberAdapterDelegate(
    private val onSavePhoneNumberClick: (PhoneNumberType, String)->Unit
) : TypedAdapterDelegate<NotificationPreferencePhoneNumberListItem, ProfileAdapterMarker, EditablePhoneNumberAdapterDelegate.EditablePhoneNumberViewHolder>() {
    override fun isForViewType(item: ProfileAdapterMarker): Boolean {
        return item is NotificationPreferencePhoneNumberListItem
    }

    /**
     * Identity and content both rest only on phoneNumber, so two items with the same number but
     * different types count as the same, unchanged row.
     */
    override fun isSameItem(
        oldItem: NotificationPreferencePhoneNumberListItem,
        newItem: NotificationPreferencePhoneNumberListItem
    ): Boolean {
        return oldItem.phoneNumber == newItem.phoneNumber
    }

    override fun isSameContent(
        oldItem: NotificationPreferencePhoneNumberListItem,
        newItem: NotificationPreferencePhoneNumberListItem
    ): Boolean {
        return oldItem.phoneNumber == newItem.phoneNumber
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EditablePhoneNumberViewHolder(
            parent.inflate2(R.layout.list_item_editable_contact)
        )
    }

    override fun bindItem(item: NotificationPreferencePhoneNumberListItem, holder: EditablePhoneNumberViewHolder) {
        holder.bindItem(item)
    }

    /**
     * Declared inner so the click handlers can reach the delegate's onSavePhoneNumberClick.
     */
    inner class EditablePhoneNumberViewHolder(view: View) : BaseViewHolder(view){
        fun bindItem(listItem: NotificationPreferencePhoneNumberListItem){
            with(itemView){
                val contactInput = findViewById<EditText>(ViewIds.contactInput)
                val contactEdit = findViewById<ImageView>(ViewIds.contactEdit)
                val contactSave = findViewById<ImageView>(ViewIds.contactSave)
                // Every bind overwrites the field with the item's number, which replaces any text
                // left in a recycled row.
                contactInput.setText(listItem.phoneNumber)
                // Edit turns on touch focus, sets the phone keyboard type and focuses the field,
                // then hides edit and shows save.
                contactEdit.setOnClickListener{
                    with(contactInput){
                        isFocusableInTouchMode = true
                        inputType = InputType.TYPE_CLASS_PHONE
                        requestFocus()
                        contactEdit.visibility = View.GONE
                        contactSave.visibility = View.VISIBLE
                    }
                }
                contactSave.setOnClickListener {
                    // listItem is captured at bind time, so the type sent is that of the item last
                    // bound to this holder. The callback runs before the field is locked.
                    onSavePhoneNumberClick(listItem.type, contactInput.text.toString())
                    with(contactInput){
                        isFocusableInTouchMode = false
                        inputType = InputType.TYPE_NULL
                        clearFocus()
                        contactEdit.visibility = View.VISIBLE
                        contactSave.visibility = View.GONE
                    }
                }
            }
        }
    }
}
