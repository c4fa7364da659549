/*
 * Tells DiffUtil how to match bulletin board postings between list updates. Postings with equal
 * ids count as the same item. Their rows are redrawn unless every field compared below matches.
 */
package com.welravia.mainapp.bulletinboard.view.adapters

import androidx.recyclerview.widget.DiffUtil
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPosting

class BulletinBoardDiffCallback : DiffUtil.ItemCallback<BulletinBoardPosting>() {

    /**
     * Only some fields are compared: photos by the first photo's URL, the category by name, and
     * comments by count. For example, adding a comment changes the count and redraws the row, but
     * editing an existing comment's text does not.
     */
    override fun areContentsTheSame(
        oldItem: BulletinBoardPosting,
        newItem: BulletinBoardPosting
    ): Boolean = oldItem.photos?.firstOrNull()?.imageUrl ==
            newItem.photos?.firstOrNull()?.imageUrl
            && oldItem.text == newItem.text
            && oldItem.price == newItem.price
            && oldItem.isMyPost == newItem.isMyPost
            && oldItem.isApproved == newItem.isApproved
            && oldItem.replyEmail == newItem.replyEmail
            && oldItem.postDate == newItem.postDate
            && oldItem.subject == newItem.subject
            && oldItem.posterName == newItem.posterName
            && oldItem.relatedWebLink == newItem.relatedWebLink
            && oldItem.category?.name == newItem.category?.name
            && oldItem.isActive == newItem.isActive
            && oldItem.comments?.size == newItem.comments?.size

    override fun areItemsTheSame(
        oldItem: BulletinBoardPosting,
        newItem: BulletinBoardPosting
    ): Boolean = oldItem.id == newItem.id
} // BulletinBoardDiffCallback
