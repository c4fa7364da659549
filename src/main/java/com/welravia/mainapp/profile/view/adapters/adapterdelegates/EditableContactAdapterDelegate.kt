/*
 * Shows an email contact row in the profile list and lets the user switch it between read-only and
 * editing. The delegate claims only EmailContactItem entries and compares them by email alone, so
 * two items with the same email count as unchanged. The holder's Edit button makes the input
 * focusable and typeable. Save passes the typed text to onSaveEmailClick and locks the field
 * again.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterMarker
import com.welravia.src.R
import kotlinx.android.synthetic.main.list_item_editable_contact.*
import kotlinx.android.synthetic.main.list_item_editable_contact.view.*
import app.view.spinner.BaseViewHolder

class EditableContactAdapterDelegate(private val onSaveEmailClick: (email: String) -> Unit) :
    TypedAdapterDelegate<EmailContactItem, ProfileAdapterMarker, EditableContactAdapterDelegate.EditableContactViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = EditableContactViewHolder(parent.inflate2(R.layout.list_item_editable_contact))

    override fun isForViewType(item: ProfileAdapterMarker): Boolean = item is EmailContactItem

    override fun isSameItem(oldItem: EmailContactItem, newItem: EmailContactItem): Boolean = oldItem.email == newItem.email

    override fun isSameContent(oldItem: EmailContactItem, newItem: EmailContactItem): Boolean = oldItem.email == newItem.email

    override fun bindItem(item: EmailContactItem, holder: EditableContactViewHolder): Unit = holder.bind(item)

    /**
     * The holder is an inner class so its Save listener can call the delegate's onSaveEmailClick.
     */
    inner class EditableContactViewHolder(view: View) : BaseViewHolder(view) {

        fun bind(emailItem: EmailContactItem) {
            // Each bind overwrites the text and replaces both click listeners, so a recycled
            // holder never keeps the previous row's callbacks.
            contactInput.setText(emailItem.email)

            contactEdit.setOnClickListener {
                itemView.contactInput.isFocusableInTouchMode = true
                contactInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                contactInput.requestFocus()
                contactEdit.visibility = View.GONE
                contactSave.visibility = View.VISIBLE
            }

            contactSave.setOnClickListener {
                // The callback gets the raw text before the field is locked; nothing here checks
                // that it is a valid address.
                onSaveEmailClick(contactInput.text.toString())
                itemView.contactInput.isFocusableInTouchMode = false
                // TYPE_NULL stops the keyboard from editing the field until Edit is pressed again.
                contactInput.inputType = InputType.TYPE_NULL
                contactInput.clearFocus()
                contactEdit.visibility = View.VISIBLE
                contactSave.visibility = View.GONE
            }
        }
    }
}
