/*
 * Shows a posting's comments under one header row that carries the posting name, using an
 * expandable list adapter with a diff callback. setComments builds the item list as one HeaderItem
 * followed by one CommentItem per comment, then passes it to setItems. Each view type is a layout
 * resource id, so onCreateViewHolder can inflate it directly. The shared bindItem then casts the
 * item according to the concrete holder. Only the comment holder supplies action and container
 * views; the header and title views stay null for both holders.
 */
package com.welravia.mainapp.bulletinboard.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.bulletinboard.model.BulletinBoardComment
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.formatDateTime
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.expandadapter.BaseExpandListAdapter
import com.welravia.src.R
import java.util.Date

class BulletinBoardCommentsAdapter
    : BaseExpandListAdapter<ListItem, BulletinBoardCommentsAdapter.BaseCommentViewHolder>(ListItemDiffCallback()) {

    // This relies on setComments always putting the HeaderItem at index 0.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) R.layout.list_item_section
        else R.layout.list_item_bulletin_board_comment
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCommentViewHolder {
        return when (viewType) {
            R.layout.list_item_bulletin_board_comment -> CommentViewHolder(parent.inflate2(viewType))
            R.layout.list_item_section -> CommentSectionViewHolder(parent.inflate2(viewType))
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    abstract inner class BaseCommentViewHolder(view: View) : BaseExpandViewHolder(view) {
        private val viewCache = mutableMapOf<Int, View?>()

        /**
         * These defaults leave the section header row with no expand views; CommentViewHolder
         * overrides only the action and container views.
         */
        override val actionView: View?
            get() = null
        override val containerView: View?
            get() = null
        override val headerView: View?
            get() = null
        override val titleView: TextView?
            get() = null

        abstract fun <T : View> findViewCached(@IdRes id: Int): T?

        override fun bindItem(item: ListItem) {
            // The casts hold only while headers sit at position 0 and comments come after. A
            // mismatched item would throw ClassCastException.
            when (this) {
                is CommentViewHolder -> onBind((item as CommentItem).comment)
                is CommentSectionViewHolder -> findViewCached<TextView>(ViewIds.sectionTitle)!!.text = (item as HeaderItem).postingName
            }
        }
    }

    inner class CommentSectionViewHolder(view: View) : BaseCommentViewHolder(view) {
        private val viewCache = mutableMapOf<Int, View?>()

        /**
         * The lookup goes through rootView and caches only non-null results.
         */
        override fun <T : View> findViewCached(@IdRes id: Int): T? =
                viewCache[id] as? T ?: rootView?.findViewById<T>(id)?.also {
                    viewCache[id] = it as? View
                }
    }

    inner class CommentViewHolder(view: View) : BaseCommentViewHolder(view) {
        private val viewCache = mutableMapOf<Int, View?>()

        override fun <T : View> findViewCached(@IdRes id: Int): T? =
                viewCache[id] as? T ?: rootView?.findViewById<T>(id)?.also {
                    viewCache[id] = it as? View
                }

        override val actionView: View?
            get() = findViewCached(ViewIds.commentAction)
        override val containerView: View?
            get() = findViewCached<ConstraintLayout>(ViewIds.commentContainer)

        fun onBind(item: BulletinBoardComment) {
            // Holders are reused, so a non-blank title makes the view visible again. When
            // ifNotBlank yields null, as for a blank title, the elvis branch hides it.
            item.title.ifNotBlank {
                findViewCached<TextView>(ViewIds.commentTitle)!!.show()
                findViewCached<TextView>(ViewIds.commentTitle)!!.text = it
            } ?: findViewCached<TextView>(ViewIds.commentTitle)!!.hide()

            findViewCached<TextView>(ViewIds.commentBody)!!.text = item.body
            // A missing date falls back to the current time, a missing building time zone falls
            // back to UTC, and a missing author becomes an empty string.
            findViewCached<TextView>(ViewIds.commentPostedBy)!!.text = getFormattedString(
                    R.string.bulletin_board_posted_by,
                    (item.date ?: Date()).formatDateTime(
                            BuildingRepository.instance.building?.timeZone ?: CalendarUtils.utcTimeZone),
                    item.authorName ?: "")

            // An approved comment gets the posted title and hides approveStatus; any other comment
            // gets the pending title and shows approveStatus.
            findViewCached<TextView>(ViewIds.commentStatus)!!.text = getStringResource(if (item.isApproved) R.string.marketplace_posted_title
            else R.string.marketplace_pending_title)
            findViewCached<TextView>(ViewIds.approveStatus)!!.visibility = if (item.isApproved) View.GONE else View.VISIBLE
        }
    }

    fun setComments(comments: List<BulletinBoardComment>,
                    postingName: String) {
        // The header is added even for an empty comment list, which gives a one-row list.
        val headerItem = HeaderItem(postingName)
        val list = mutableListOf<ListItem>(headerItem).apply {
            addAll(comments.map { CommentItem(it) })
        }

        setItems(list)
    }
}
