/*
 * Renders bulletin board postings as expandable list rows, built on BaseExpandListAdapter with
 * BulletinBoardDiffCallback comparing items. onCreateViewHolder inflates one row layout, and
 * PostingsViewHolder.bind fills it: photo, description, price, ownership label, action buttons
 * with their dividers, dates, category and comment count. Click listeners are attached at the end
 * of each bind and forward every action to the BulletinBoardPostingListener. Which buttons show
 * depends on whether the posting is the user's own, on the current occupant from
 * UnitLookupRepository and on the category's threading flag. Dates use the building time zone from
 * BuildingRepository, or UTC when no building is set.
 */
package com.welravia.mainapp.bulletinboard.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPosting
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.formatDateOnly
import com.welravia.mainapp.core.utils.formatDateTime
import com.welravia.mainapp.core.utils.formatPrice
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.ifNotEmpty
import com.welravia.mainapp.core.utils.toSpannedFromHtml
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.mainapp.core.utils.setTextEllipsized
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.expandadapter.BaseExpandListAdapter
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import java.util.Date

class BulletinBoardPostingsAdapter(val listener: BulletinBoardPostingListener) :
    BaseExpandListAdapter<BulletinBoardPosting, BulletinBoardPostingsAdapter.PostingsViewHolder>(BulletinBoardDiffCallback()) {

    /**
     * Public lookup by adapter position through the base class's getItem, for callers that only
     * hold a position.
     */
    fun getPosting(position: Int): BulletinBoardPosting = getItem(position)

    /**
     * viewType is ignored, so every row uses the same layout and view holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostingsViewHolder {
        val view = parent.inflate2(R.layout.list_item_bulletin_board_posting)

        return PostingsViewHolder(view)
    }

    inner class PostingsViewHolder(itemView: View) : BaseExpandViewHolder(itemView) {
        /**
         * Runs at the end of each bind, so each listener captures the posting just bound and a
         * recycled holder reports the current item. Edit and delete listeners are set only for the
         * user's own postings, and send-message only for other postings.
         */
        private fun addListeners(posting: BulletinBoardPosting) {
            itemView.findViewById<ConstraintLayout>(ViewIds.postingContainer).setOnClickListener { onContentClick(posting, it) }
            itemView.findViewById<ImageView>(ViewIds.postingSubjectPhoto).setOnClickListener { onPhotoClick(posting, it) }
            if (posting.isMyPost) {
                itemView.findViewById<ConstraintLayout>(ViewIds.editButton).setOnClickListener { onEditClick(posting, it) }
                itemView.findViewById<ConstraintLayout>(ViewIds.deleteButton).setOnClickListener { onDeleteClick(posting, it) }
            }
            else {
                itemView.findViewById<ConstraintLayout>(ViewIds.sendMessageButton).setOnClickListener { onSendMessageClick(posting, it) }
            }
            itemView.findViewById<TextView>(ViewIds.webLink).setOnClickListener { onWebLinkClick(posting, it) }
            itemView.findViewById<TextView>(ViewIds.tags).setOnClickListener { onCategoryClick(posting, it) }
            itemView.findViewById<ConstraintLayout>(ViewIds.commentsButton).setOnClickListener { onCommentsClick(posting, it) }
        }

        /**
         * Hands the HTML-converted text to the base class's expandContent. The lambda re-applies
         * the ellipsized form of the same text to the description view.
         */
        private fun onContentClick(posting: BulletinBoardPosting, view: View) {
            expandContent(posting.text.toSpannedFromHtml()) {
                itemView.findViewById<TextView>(ViewIds.postingSubjectDescription).setTextEllipsized(posting.text.toSpannedFromHtml())
            }
        }

        /**
         * Unlike the other handlers, this one passes the clicked view on to the listener along
         * with the posting.
         */
        private fun onPhotoClick(posting: BulletinBoardPosting, view: View) {
            listener.onPostingImageClick(view, posting)
        }

        private fun onEditClick(posting: BulletinBoardPosting, view: View) {
            listener.onPostingEdit(posting)
        }

        private fun onDeleteClick(posting: BulletinBoardPosting, view: View) {
            listener.onPostingDelete(posting)
        }

        private fun onSendMessageClick(posting: BulletinBoardPosting, view: View) {
            listener.onPostingSendMessage(posting)
        }

        private fun onWebLinkClick(posting: BulletinBoardPosting, view: View) {
            listener.onPostingLinkOpen(posting)
        }

        /**
         * Only the category is forwarded, and it may be null.
         */
        private fun onCategoryClick(posting: BulletinBoardPosting, view: View) {
            listener.onCategoryClick(posting.category)
        }

        private fun onCommentsClick(posting: BulletinBoardPosting, view: View) {
            listener.onPostingComment(posting)
        }

        override fun bind(item: BulletinBoardPosting) {
            // The photo stays visible only when the list is non-null and ifNotEmpty returns
            // non-null. It then loads the first photo's imageUrl. A null or empty list hides the
            // view.
            if (item.photos?.ifNotEmpty {
                    itemView.findViewById<ImageView>(ViewIds.postingSubjectPhoto).show()
                    itemView.findViewById<ImageView>(ViewIds.postingSubjectPhoto).loadImage(item.photos?.firstOrNull()?.imageUrl)
                } == null) {
                itemView.findViewById<ImageView>(ViewIds.postingSubjectPhoto).hide()
            }

            // The description is set inside beginBind/endBind and deferred with post. The
            // ellipsizing therefore runs from the view's message queue after bind returns, not
            // during it.
            beginBind()
            itemView.findViewById<TextView>(ViewIds.postingSubjectDescription).post {
                itemView.findViewById<TextView>(ViewIds.postingSubjectDescription).setTextEllipsized(item.text.toSpannedFromHtml())
            }
            endBind()

            if (ifNotBlank(item.price) { price ->
                    itemView.findViewById<TextView>(ViewIds.postingSubjectPrice).show()
                    itemView.findViewById<TextView>(ViewIds.postingSubjectPrice).text = price.toDoubleOrNull()?.formatPrice() ?: price
                } == null) {
                itemView.findViewById<TextView>(ViewIds.postingSubjectPrice).hide()
            }

            itemView.findViewById<TextView>(ViewIds.minePosting).isVisible = item.isMyPost

            // Each divider copies its section's visibility, so a hidden button leaves no stray
            // separator.
            val editSection = itemView.findViewById<ConstraintLayout>(ViewIds.editButton)
            editSection.isVisible = item.isMyPost
            val editSectionDivider = itemView.findViewById<View>(ViewIds.editDivider)
            editSectionDivider.isVisible = editSection.isVisible

            val sendMessageSection = itemView.findViewById<ConstraintLayout>(ViewIds.sendMessageButton)
            // Messaging needs someone else's posting and a non-blank replyEmail. A null, empty or
            // whitespace-only address hides the button.
            sendMessageSection.isVisible = !item.isMyPost && !(item.replyEmail.isNullOrBlank())
            val sendMessageSectionDivider = itemView.findViewById<View>(ViewIds.sendMessageDivider)
            sendMessageSectionDivider.isVisible = sendMessageSection.isVisible

            // On the user's own posting, the label reads as "my posting" once approved and
            // "awaiting approval" before that.
            if (item.isMyPost) {
                val approved = item.isApproved
                itemView.findViewById<TextView>(ViewIds.minePosting).text =
                    getStringResource(if (approved) R.string.marketplace_my_posting else R.string.marketplace_awaiting_approval)

                // Edit rights need a current occupant who is not restricted. With no occupant the
                // result is false: the button then reads "view" and delete is hidden.
                val editable = UnitLookupRepository.getCurrentOccupant()?.let { occupant ->
                    !occupant.isRestricted
                } ?: false
                itemView.findViewById<TextView>(ViewIds.editButtonText).text =
                    getStringResource(if (editable) R.string.edit else R.string.view)

                val deleteSection = itemView.findViewById<ConstraintLayout>(ViewIds.deleteButton)
                deleteSection.isVisible = editable
                val deleteSectionDivider = itemView.findViewById<View>(ViewIds.deleteDivider)
                deleteSectionDivider.isVisible = deleteSection.isVisible
            }
            else {
                // Delete and its divider are always hidden on other users' postings.
                itemView.findViewById<ConstraintLayout>(ViewIds.deleteButton).hide()
                itemView.findViewById<View>(ViewIds.deleteDivider).hide()
            }

            // A null postDate sets the date text to null, so the field shows nothing.
            itemView.findViewById<TextView>(ViewIds.postingDate).text = item.postDate?.let { postDate ->
                postDate.formatDateOnly(
                    zone = BuildingRepository.building?.timeZone ?: CalendarUtils.utcTimeZone,
                )
            }

            itemView.findViewById<TextView>(ViewIds.subjectItem).text = item.subject
            // The info line falls back to the current time when postDate is null, and to an empty
            // poster name when posterName is absent.
            itemView.findViewById<TextView>(ViewIds.infoText).text = getFormattedString(
                R.string.marketplace_posted_text,
                (item.postDate ?: Date()).formatDateTime(
                    zone = BuildingRepository.building?.timeZone ?: CalendarUtils.utcTimeZone,
                ),
                item.posterName ?: ""
            )
            itemView.findViewById<TextView>(ViewIds.webLink).text = item.relatedWebLink
            itemView.findViewById<TextView>(ViewIds.tags).text = item.category?.name
            // Comments exist only for threaded categories; a null category counts as not threaded.
            // With 3 comments the counted string is filled with 3. A null or empty list shows the
            // plain label.
            if (item.category?.isThreaded == true) {
                itemView.findViewById<TextView>(ViewIds.commentsText).text = item.comments?.ifNotEmpty { comments ->
                    getFormattedString(R.string.bulletin_board_comments_counted, comments.size)
                } ?: getStringResource(R.string.bulletin_board_comments)
                itemView.findViewById<ConstraintLayout>(ViewIds.commentsButton).show()
            }
            else {
                itemView.findViewById<ConstraintLayout>(ViewIds.commentsButton).hide()
                // Without the comments button, the first visible divider would be left trailing
                when {
                    // Only the first match is hidden, checked in order: send-message, then edit,
                    // then delete. For an editable own posting, the send divider is already
                    // hidden, so the edit divider goes and the delete divider stays.
                    sendMessageSectionDivider.isVisible -> sendMessageSectionDivider.hide()
                    editSectionDivider.isVisible -> editSectionDivider.hide()
                    itemView.findViewById<View>(ViewIds.deleteDivider).isVisible -> itemView.findViewById<View>(ViewIds.deleteDivider).hide()
                }
            }

            // Attached after all visibility changes, so the listener set matches the posting bound
            // here.
            addListeners(item)
        }

        /**
         * These four lookups hand the base view holder the description, content, actions and
         * footer views it works with.
         */
        override fun getDescriptionView(): TextView {
            return itemView.findViewById(ViewIds.postingSubjectDescription)
        }

        override fun getContentView(): View {
            return itemView.findViewById<ConstraintLayout>(ViewIds.contentSection)
        }

        override fun getActionsView(): View {
            return itemView.findViewById<ConstraintLayout>(ViewIds.actionsContainerSection)
        }

        override fun getFooterView(): View {
            return itemView.findViewById(ViewIds.footerSection)
        }
    }
}
