/*
 * Renders front-desk instructions as expandable rows on BaseExpandListAdapter, with list updates
 * diffed by InstructionDiffCallback. Each bind fills the title, an optional photo, the HTML
 * description, the dates and the action buttons, and sends every tap to
 * InstructionAdapterListener. The description follows a fixed order: prepareExpand, then a posted
 * ellipsized text set, then updateExpand, with the expand button later calling expandDescription.
 * Whether the expire-now button shows depends on the current occupant read from
 * UnitLookupRepository at bind time as well as on the instruction's type.
 */
package com.welravia.mainapp.instructions.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.formatFullDate
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.mainapp.core.utils.setTextEllipsized
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.utils.toSpannedFromHtml
import com.welravia.mainapp.core.view.expandadapter.BaseExpandListAdapter
import com.welravia.mainapp.instructions.model.FrontDeskInstruction2
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R

class FrontDeskInstructionsAdapter(
    val listener : InstructionAdapterListener
) : BaseExpandListAdapter<FrontDeskInstruction2, FrontDeskInstructionsAdapter.ViewHolder>(InstructionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // One layout serves every row; viewType is not consulted.
        return ViewHolder(parent.inflate2(R.layout.list_item_frontdesk_instructions))
    }

    /**
     * Declared inner so its click handlers can reach the adapter's listener.
     */
    inner class ViewHolder(itemView: View) : BaseExpandViewHolder(itemView) {

        override fun getDescriptionView(): TextView = itemView.findViewById(ViewIds.description)

        override val rootView: View get() = itemView.findViewById<ConstraintLayout>(ViewIds.rootLayout)

        override val headerView: View get() {
            return itemView.findViewById<ConstraintLayout>(ViewIds.headerLayout)
        }

        override fun getExpandView(): View? = itemView.findViewById(ViewIds.expandView)

        override fun onBind(item: FrontDeskInstruction2) {
            // Converted once so that the posted text set and the collapse callback below reuse the
            // same spanned text.
            val descriptionText = item.text.toSpannedFromHtml()

            // When the type or its name is null, the title is not assigned and keeps the text the
            // view already has.
            item.type?.name?.let {
                itemView.findViewById<TextView>(ViewIds.title).text = it
            }

            // The older photo wins over the local copy, which wins over the remote one.
            item.let { instructionItem ->
                instructionItem.photoOld?.imageUrl
                    ?: instructionItem.photo?.localUri
                    ?: instructionItem.photo?.readUrl
            }?.let { photo ->
                itemView.findViewById<ImageView>(ViewIds.photo).apply {
                    // The view is shown before loading, so a photo hidden by an earlier bind of
                    // this holder reappears.
                    show()
                    loadImage(photo)
                }

                itemView.findViewById<ImageView>(ViewIds.photo).setOnClickListener {
                    listener.onPhotoClicked(it, item)
                }
            } ?: itemView.findViewById<ImageView>(ViewIds.photo).hide()

            // Called before the description text is queued, while updateExpand runs synchronously
            // afterwards, before the posted text set executes.
            prepareExpand()

            // Deferred with post, so the ellipsized text is applied after this bind returns.
            itemView.findViewById<TextView>(ViewIds.description).post {
                itemView.findViewById<TextView>(ViewIds.description).setTextEllipsized(descriptionText)
            }

            updateExpand()

            itemView.findViewById<TextView>(ViewIds.startDate).apply {
                // A null startDate sets null text, leaving the field empty, unlike the expiration
                // date below, which falls back to a string.
                text = item.startDate?.formatFullDate(CalendarUtils.getTimeZone2())
            }

            itemView.findViewById<TextView>(ViewIds.expirationDate).apply {
                text = item.expirationDate?.formatFullDate(CalendarUtils.getTimeZone2())
                    ?: getStringResource(R.string.instruction_form_no_expiration_date_text)
            }

            itemView.findViewById<TextView>(ViewIds.editButtonText).let { tv ->
                tv.text = getStringResource(
                    if (item.type?.isExpirable != false) {
                        R.string.edit
                    } else {
                        R.string.view
                    }
                )
            }

            // The same callback fires whichever label the button shows.
            itemView.findViewById<ConstraintLayout>(ViewIds.editButton).setOnClickListener {
                listener.onEditClicked(item)
            }

            // Expire-now appears only when a current occupant exists, that occupant is not
            // restricted, and the type is explicitly expirable; every other path hides it so
            // recycled rows stay correct.
            UnitLookupRepository.getCurrentOccupant()?.takeIf {
                // A restricted occupant takes the same path as having no occupant.
                !it.isRestricted
            }?.let {
                if (item.type?.isExpirable == true) {
                    itemView.findViewById<ConstraintLayout>(ViewIds.expireNowButton).show()
                    itemView.findViewById<ConstraintLayout>(ViewIds.expireNowButton).setOnClickListener {
                        listener.onExpireNowClicked(item)
                    }
                } else {
                    itemView.findViewById<ConstraintLayout>(ViewIds.expireNowButton).hide()
                }
            } ?: itemView.findViewById<ConstraintLayout>(ViewIds.expireNowButton).hide()

            itemView.findViewById<ConstraintLayout>(ViewIds.expandDescriptionButton).setOnClickListener {
                // The lambda re-applies the ellipsized text, restoring the collapsed form when the
                // description is folded back.
                expandDescription(descriptionText, {
                    itemView.findViewById<TextView>(ViewIds.description).setTextEllipsized(descriptionText)
                })
            }
        }
    }
}
