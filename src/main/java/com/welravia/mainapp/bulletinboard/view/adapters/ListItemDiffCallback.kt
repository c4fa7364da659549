/*
 * Diffs comment-list rows by id. Comment pairs are compared field by field on their comments.
 */
package com.welravia.mainapp.bulletinboard.view.adapters

import androidx.recyclerview.widget.DiffUtil

class ListItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areContentsTheSame(
        oldItem: ListItem, newItem: ListItem
    ): Boolean = if (oldItem is CommentItem && newItem is CommentItem) {
        oldItem.comment.text == newItem.comment.text
            && oldItem.comment.posterName == newItem.comment.posterName
            && oldItem.comment.postDate == newItem.comment.postDate
            && oldItem.comment.replyEmail == newItem.comment.replyEmail
            && oldItem.comment.isActive == newItem.comment.isActive
            && oldItem.comment.isMyPost == newItem.comment.isMyPost
    } else {
        // ListItem, HeaderItem and CommentItem don't override equals, so this compares references.
        // For example, a new HeaderItem instance with the same name still counts as changed.
        oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.id == newItem.id
    }
}
