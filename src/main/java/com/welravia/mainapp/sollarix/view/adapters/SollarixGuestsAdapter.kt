/*
 * Shows a list of section headers and guest rows, where tapping a guest's info area expands or
 * collapses its details. getItemViewType returns the layout resource id, and onCreateViewHolder
 * inflates that same id. Click listeners are attached once, when a holder is created, and each tap
 * looks up the current item through adapterPosition. Edit and remove taps go to the listener.
 * Expansion lives in expandedGuestIds, keyed by guest id. The click handler writes to it and
 * onBindViewHolder reads from it, so a recycled view shows the right state for the guest it is
 * bound to.
 */
package com.welravia.mainapp.sollarix.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.formatDateRangeWithTime
import com.welravia.mainapp.core.utils.formatTimeOnly
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.collapse
import com.welravia.mainapp.core.utils.expand
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.src.R

class SollarixGuestsAdapter(private val listener: AccessoryItemListener) : ListAdapter<ListRow, BaseViewHolder>(
  SceneAccessDiffCallback()
),
  SpacingItemDecoration.Selectable {

  /**
   * Expansion belongs to guests, not to views. A holder that is reused for another guest reads its
   * state from this set when it is bound.
   */
  private val expandedGuestIds = hashSetOf<Long>() // Ids of guests whose details are expanded
  /**
   * Returns false for the final row and for every section header. For example, with 5 rows,
   * position 4 is never selectable, even when it is a guest row.
   */
  override fun isSelectable(position: Int): Boolean {
    return position < itemCount - 1 && getItem(position) !is SollarixGuestsSectionItem
  }

  /**
   * The layout id also serves as the view type, so onCreateViewHolder can inflate it directly. Any
   * row that is not one of the two known kinds throws.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is SollarixGuestsSectionItem -> R.layout.list_item_section_black
      is SollarixGuestItem -> R.layout.list_item_sollarix_guest
      else -> throw IllegalArgumentException("Unknown row")
    }
  }

  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    if (holder is SollarixGuestViewHolder) {
      holder.bind(getItem(position) as SollarixGuestItem, expandedGuestIds.contains((getItem(position) as SollarixGuestItem).guest.id))
    } else if (holder is SectionViewHolder) {
      holder.bind(getItem(position) as SollarixGuestsSectionItem)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    return when (viewType) {
      // These listeners are set once per holder, so each one reads the item at click time rather
      // than capturing a row.
      R.layout.list_item_sollarix_guest -> SollarixGuestViewHolder(parent.inflate2(viewType)).also {
        it.itemView.findViewById<ConstraintLayout>(ViewIds.removeLayout).setOnClickListener { v ->
          if (it.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
          listener.onGuestRemove((getItem(it.adapterPosition) as SollarixGuestItem).guest)
        }

        it.itemView.findViewById<ConstraintLayout>(ViewIds.editLayout).setOnClickListener { v ->
          if (it.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
          listener.onGuestEdit((getItem(it.adapterPosition) as SollarixGuestItem).guest)
        }

        it.itemView.findViewById<ConstraintLayout>(ViewIds.guestInfoLayout).setOnClickListener { v ->
          if (it.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
          val guest = (getItem(it.adapterPosition) as SollarixGuestItem).guest
          // The box is animated in place without notifying the adapter. The set is updated
          // alongside it so the next bind of this guest matches what is on screen.
          if (expandedGuestIds.contains(guest.id)) {
            // Collapse this guest's item
            it.itemView.findViewById<ConstraintLayout>(ViewIds.expandedBox).collapse()
            expandedGuestIds.remove(guest.id)
          } else {
            // Expand this guest's item
            it.itemView.findViewById<ConstraintLayout>(ViewIds.expandedBox).expand()
            expandedGuestIds.add(guest.id)
          }
        }
      }
      R.layout.list_item_section_black -> {
        SectionViewHolder(
          parent.inflate2(
            viewType
          )
        )
      }
      else -> throw IllegalArgumentException("Unknown viewType: $viewType")
    }
  }

  private class SectionViewHolder(view: View) : BaseViewHolder(view) {
    fun bind(item: SollarixGuestsSectionItem) {
      itemView.findViewById<TextView>(ViewIds.sectionTitle).apply {
        // Section names are shown as given, not forced to upper case.
        isAllCaps = false
        text = item.name
      }
    }
  }

  class SollarixGuestViewHolder(view: View) : BaseViewHolder(view) {
    fun bind(item: SollarixGuestItem, expanded: Boolean) {
      itemView.findViewById<TextView>(ViewIds.guestName)
        .setTextColor(getColor(if (item.guest.isActive.not()) R.color.gray else R.color.black))
      itemView.findViewById<TextView>(ViewIds.guestName).text = getFormattedString(
        R.string.fullname_with_placeholders,
        item.guest.firstName,
        item.guest.lastName
      )

      val guestAccess = item.guest.guestAccess

      // An all-day flag takes priority over a start and end time. If neither applies, the when
      // yields null.
      itemView.findViewById<TextView>(ViewIds.accessSchedule).text =
        guestAccess?.accessDays?.toString().ifNotBlank { days ->
          when {
            guestAccess?.isAllDay3 == true -> {
              getFormattedString(R.string.sollarix_guest_days_and_all_day, days)
            }

            guestAccess?.accessStartTime != null && guestAccess.accessEndTime != null -> {
              getFormattedString(
                R.string.sollarix_guest_days_and_time_range,
                days,
                guestAccess.accessStartTime.formatTimeOnly(CalendarUtils.timeZone),
                guestAccess.accessEndTime.formatTimeOnly(CalendarUtils.timeZone)
              )
            }
            else -> null
          }
        }

      // The text is cleared first because a reused holder may still show the previous guest's
      // value. The block below only sets it inside the ifNotBlank callback.
      itemView.findViewById<TextView>(ViewIds.accessTo).text = null
      guestAccess?.grantedAccessOptions?.joinToString(separator = getStringResource(R.string.comma_separator)) { accessOption ->
        accessOption.name
      }?.ifNotBlank { accessStr ->
        itemView.findViewById<TextView>(ViewIds.accessTo).text =
          getFormattedString(R.string.sollarix_guest_access_to, accessStr)
      }

      // This field is reset for the same reason. It is filled only when an end date exists and
      // formats to a non-null string.
      itemView.findViewById<TextView>(ViewIds.accessExpiration).text = null
      guestAccess?.accessEndDate?.run {
        this.formatDateRangeWithTime(CalendarUtils.timeZone)?.let {
          // Only an expired2 value of false gives the "expires" wording. Both true and null give
          // the "expired" wording.
          itemView.findViewById<TextView>(ViewIds.accessExpiration).text = if (guestAccess?.expired2 == false) {
            getFormattedString(R.string.sollarix_guest_access_expires_date, it)
          } else {
            getFormattedString(R.string.sollarix_guest_access_expired_date, it)
          }
        }
      }

      // Visibility is set from the expanded flag on every bind. This overrides whatever state an
      // earlier expand or collapse left on the view.
      itemView.findViewById<ConstraintLayout>(ViewIds.expandedBox).visibility =
        if (expanded) View.VISIBLE else View.GONE
    }
  }
}
