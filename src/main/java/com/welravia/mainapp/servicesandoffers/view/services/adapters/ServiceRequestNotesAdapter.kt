/*
 * Shows the notes of a service request as expandable rows, each with the note text above an info
 * line of posting time and poster. BaseExpandListAdapter does the diffing, using
 * ServiceRequestDiffCallback, and the expanding. The holder gives it the header and expand icon
 * and fills the views in bind. Each view is found once through a per-holder cache.
 */
package com.welravia.mainapp.servicesandoffers.view.services.adapters

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.formatDateTime
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.expandadapter.BaseExpandListAdapter
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote
import com.welravia.src.R
import java.util.LinkedHashMap

class ServiceRequestNotesAdapter :
    BaseExpandListAdapter<ServiceRequestNote,
            ServiceRequestNotesAdapter.NoteViewHolder>(ServiceRequestDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        return NoteViewHolder(
            parent.inflate2(
                R.layout.list_item_service_request_note
            )
        )
    }

    inner class NoteViewHolder(view: View) : BaseExpandViewHolder(view) {
        /**
         * Views already found in this holder's layout, keyed by id, so repeated binds skip
         * findViewById; only found views are stored, so a missing id is searched again on every
         * call.
         */
        val viewCache: MutableMap<Int, View> = LinkedHashMap()

        // Finds a view of the item layout once and keeps it by id
        @Suppress("UNCHECKED_CAST")
        fun <T : View> getView(id: Int): T {
            var view = viewCache[id]
            if (view == null) {
                view = containerView?.findViewById<View>(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
            return view as T
        }

        /**
         * No title or detail view is supplied; the base class gets only the header and the expand
         * icon.
         */
        override val titleView: TextView? get() {
            return null
        }

        override fun getIconView(): View? {
            return getView<View>(ViewIds.noteExpandIcon)
        }

        override fun getDetailView(): View? {
            return null
        }

        override val headerView: View? get() {
            return getView<ConstraintLayout>(ViewIds.noteHeader)
        }

        /**
         * Sets the note text, then builds the info line from up to two optional parts, posting
         * time and poster, each coloured by its own span.
         */
        override fun bind(item: ServiceRequestNote) {
            getView<TextView>(ViewIds.noteText).text = item.text

            getView<TextView>(ViewIds.noteInfo).run {
                text = SpannableStringBuilder().apply {
                    // Appended only when createDate is set and formats to a value in the calendar
                    // time zone; it is coloured black from its start offset to the new end.
                    item.createDate?.formatDateTime(CalendarUtils.getTimeZone())?.let {
                        val from = length
                        append(it)
                        setSpan(
                            ForegroundColorSpan(getColor(R.color.black)),
                            from,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }

                    item.postedName?.let {
                        val style = StyleSpan(Typeface.BOLD)
                        val from = length
                        // The label has a space on each side, so a note with both parts reads
                        // time, label, name; with no date the line starts with a space.
                        append(" ${getStringResource(R.string.lifestyle_request_notes_posted_by)} ")
                        setSpan(
                            ForegroundColorSpan(getColor(R.color.label_text_color)),
                            from,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            style,
                            from,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        // Marks where the name starts, so the black span covers only the name and
                        // the label keeps its own colour and bold.
                        val from2 = length
                        append(it)
                        setSpan(
                            ForegroundColorSpan(getColor(R.color.black)),
                            from2,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }.let {
                    // Copies the built text into an immutable SpannedString before it is set on
                    // the TextView.
                    SpannedString(it)
                }
            }
        }
    }
}
