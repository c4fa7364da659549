/*
 * Turns building contact data into a flat list of rows for a RecyclerView: a staff message,
 * section headers, call-action cards and contact profiles. updateContacts rebuilds the whole row
 * list, and getItemViewType maps each row to a layout resource id. onCreateViewHolder inflates
 * that same id, and onBindViewHolder fills the holder and attaches click handlers. Those handlers
 * log analytics and then forward to the listener set through setListener; with no listener, taps
 * still log but go nowhere.
 */
package contacts.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.buildings.model.BuildingContact
import com.welravia.mainapp.contacts.model.BuildingContactInfo
import com.welravia.mainapp.contacts.model.BuildingContactsInfoType
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R

class BuildingContactsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The rows on screen, in display order; only updateContacts changes this list, and it clears
     * and refills it on each call.
     */
    private val items: MutableList<BaseListItem> = ArrayList()

    /**
     * Nullable, so every forward to it uses a safe call and a tap with no listener set does
     * nothing beyond analytics.
     */
    private var listener: BuildingContactsListener? = null

    /**
     * The layout resource id also serves as the view type, so onCreateViewHolder can inflate it
     * directly. The when covers every subclass of the sealed BaseListItem, so it needs no else
     * branch.
     */
    override fun getItemViewType(position: Int) =
        when (items[position]) {
            is BaseListItem.ProfileListItem -> R.layout.list_item_building_contact_profile
            is BaseListItem.HeaderListItem -> R.layout.list_item_section
            is BaseListItem.StaffMessageListItem -> R.layout.form_staff_message
            is BaseListItem.CallActionListItem -> R.layout.list_item_building_contact_call_action
        }

    fun setListener(listener: BuildingContactsListener?) {
        this.listener = listener
    }

    /**
     * Builds rows in a fixed order: the staff message, then each non-null info as a header plus a
     * call card, then a contacts header followed by one profile per contact. For example, a
     * resident occupant, both infos present and 3 contacts give 2 + 2 + 1 + 3 = 8 rows.
     */
    fun updateContacts(
        contacts: List<BuildingContact>?,
        buildingContactsInfo: BuildingContactInfo?,
        otherBuildingContactsInfo: BuildingContactInfo?,
    ) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        items.clear()

        // Add Staff Message UI
        val occupant = UnitLookupRepository.getCurrentOccupant()
        // No current occupant, or an occupant who is a resident, means no staff message row.
        if (occupant != null && !occupant.isResident) {
            items.add(BaseListItem.StaffMessageListItem())
        }

        if (buildingContactsInfo != null) {
            items.add(BaseListItem.HeaderListItem(buildingContactsInfo.title))
            items.add(BaseListItem.CallActionListItem(buildingContactsInfo))
        }

        if (otherBuildingContactsInfo != null) {
            items.add(BaseListItem.HeaderListItem(otherBuildingContactsInfo.title))
            items.add(BaseListItem.CallActionListItem(otherBuildingContactsInfo))
        }

        // A null or empty contact list adds neither the header nor any profile rows.
        if (!contacts.isNullOrEmpty()) {
            items.add(
                BaseListItem.HeaderListItem(title = getStringResource(R.string.tab_contacts_title))
            )
            items.addAll(contacts.map { BaseListItem.ProfileListItem(it) })
        }
        // The whole list was replaced, so a full rebind is signalled instead of per-item changes.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            // The view type is a layout id, so it is passed straight to inflate2; any id not
            // listed here throws.
            R.layout.list_item_building_contact_profile -> ProfileViewHolder(parent.inflate2(viewType))
            R.layout.list_item_building_contact_call_action -> CallActionViewHolder(parent.inflate2(viewType))
            R.layout.list_item_section -> HeaderViewHolder(parent.inflate2(viewType))
            R.layout.form_staff_message -> StaffMessageViewHolder(parent.inflate2(viewType))
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // StaffMessageViewHolder matches no branch, so its inflated layout is shown without any
        // binding.
        if (holder is HeaderViewHolder) {
            // This cast holds because the holder's view type came from the item at this same
            // position.
            val newsItem = items[position] as BaseListItem.HeaderListItem
            holder.bindTitle(newsItem.title)
        } else if (holder is CallActionViewHolder) {
            val item = items[position] as BaseListItem.CallActionListItem
            holder.bindCallAction(item.buildingContactsInfo)
            // Handlers are set again on every bind, so a recycled holder always acts on its
            // current item instead of the one it showed before.
            holder.itemView.findViewById<ConstraintLayout>(ViewIds.button_call_action_message).setOnClickListener {
                onCallActionMessageClick(item, it)
            }
            holder.itemView.findViewById<ConstraintLayout>(ViewIds.callActionGroup).setOnClickListener {
                onCallNumberClick(item, it)
            }
        } else if (holder is ProfileViewHolder) {
            val item = items[position] as BaseListItem.ProfileListItem
            holder.bindContact(item.contact)
            holder.itemView.setOnClickListener {
                onProfileClick(item, it)
            }
        }
    }

    private fun onProfileClick(item: BaseListItem.ProfileListItem, view: View?) {
        analytics.logAnalyticsEvent("Viewed_Building_Contact")
        listener?.onContactClicked(item.contact)
    }

    private fun onCallActionMessageClick(item: BaseListItem.CallActionListItem, view: View?) {
        // A tap on the message button is passed on as onDirectionsClicked with the whole contact
        // info.
        listener?.onDirectionsClicked(item.buildingContactsInfo)
    }

    private fun onCallNumberClick(item: BaseListItem.CallActionListItem, view: View?) {
        val phoneNumber = item.buildingContactsInfo.phoneNumber
        // A null number means nothing is logged or forwarded. A blank number never gets here by
        // tap, because bindCallAction hides the call group.
        if (phoneNumber != null) {
            item.buildingContactsInfo.type.let {
                // MANAGEMENT_TYPE logs the management event; every other type logs the building
                // event.
                val analyticsEvent = if (it == BuildingContactsInfoType.MANAGEMENT_TYPE) {
                    "Dialed_Mgmt_Number"
                } else {
                    "Dialed_Building_Number"
                }

                analytics.logAnalyticsEvent(analyticsEvent)
            }

            listener?.onPhoneClicked(phoneNumber)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class ProfileViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Every field sets its visibility in both branches, because a recycled view keeps whatever
         * visibility the last contact left on it.
         */
        fun bindContact(buildingContact: BuildingContact) {
            val photo: String? = buildingContact.photo?.imageUrl
            itemView.findViewById<ImageView>(ViewIds.buildingContactItemAvatar).apply {
                // Only a null URL hides the avatar. An empty URL still shows the view and calls
                // loadImage with the person placeholder.
                when (photo) {
                    null -> hide()
                    else -> {
                        show()
                        loadImage(photo, placeholderRes = R.drawable.ic_person_24dp)
                    }
                }
            }

            itemView.findViewById<TextView>(ViewIds.buildingContactName).apply {
                val fullName: String? = buildingContact.fullName
                // Empty or null text hides the view. Whitespace-only text still shows, unlike the
                // blank checks in bindCallAction.
                if (!fullName.isNullOrEmpty()) {
                    show()
                    text = fullName
                } else {
                    hide()
                }
            }

            itemView.findViewById<TextView>(ViewIds.buildingContactItemTitle).apply {
                val title: String? = buildingContact.title

                if (!title.isNullOrEmpty()) {
                    show()
                    text = title
                } else {
                    hide()
                }
            }

            itemView.findViewById<TextView>(ViewIds.buildingContactItemPhone).apply {
                val workPhone: String? = buildingContact.workPhone
                if (!workPhone.isNullOrEmpty()) {
                    show()
                    text = workPhone
                } else {
                    hide()
                }
            }

            itemView.findViewById<TextView>(ViewIds.buildingContactItemEmail).apply {
                val email: String? = buildingContact.emailAddress

                if (!email.isNullOrEmpty()) {
                    show()
                    text = email
                } else {
                    hide()
                }
            }
        }
    }

    class HeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {
        fun bindTitle(title: CharSequence?) {
            itemView.findViewById<TextView>(ViewIds.sectionTitle).text = title
        }
    }

    class CallActionViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Name and address are hidden when null, empty or whitespace-only. The text is set before
         * the visibility check, so a hidden view still holds the value.
         */
        fun bindCallAction(buildingContactsInfo: BuildingContactInfo?) {
            val titleTextView: TextView = itemView.findViewById(ViewIds.buildingTitle)
            val title = buildingContactsInfo?.name
            titleTextView.text = title
            titleTextView.visibility =
                if (title.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            val addressTextView: TextView = itemView.findViewById(ViewIds.buildingContactsBuildingView)
            val address = buildingContactsInfo?.address
            addressTextView.text = address
            addressTextView.visibility =
                if (address.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            val phoneNumber = buildingContactsInfo?.phoneNumber
            val callActionCall = itemView.findViewById<ConstraintLayout>(ViewIds.callActionGroup)
            when {
                // Hiding this group also removes the tap target for onCallNumberClick set in
                // onBindViewHolder.
                phoneNumber.isNullOrBlank() -> callActionCall.hide()
                else -> {
                    callActionCall.show()
                    itemView.findViewById<TextView>(ViewIds.text_call_action_call).text = phoneNumber
                }
            }
        }
    }

    /**
     * Has no bind method; the staff message layout is shown exactly as inflated.
     */
    private class StaffMessageViewHolder(view: View) : BaseViewHolder(view)

    /**
     * Sealed, so adding a row kind breaks compilation of getItemViewType until it is mapped to a
     * layout. That layout then also needs a branch in onCreateViewHolder, or it will throw at
     * runtime.
     */
    private sealed class BaseListItem {
        class ProfileListItem(val contact: BuildingContact) : BaseListItem()
        class HeaderListItem(val title: CharSequence?) : BaseListItem()
        class CallActionListItem(
            val buildingContactsInfo: BuildingContactInfo
        ) : BaseListItem()
        class StaffMessageListItem() : BaseListItem()
    }
}
