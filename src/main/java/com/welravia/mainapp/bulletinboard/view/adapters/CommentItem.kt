/*
 * Wraps a comment as a list row, using the comment's id and active flag.
 */
package com.welravia.mainapp.bulletinboard.view.adapters

import com.welravia.mainapp.bulletinboard.model.BulletinBoardComment

class CommentItem(val comment: BulletinBoardComment)
    : ListItem(localId = comment.id, isActive = comment.isActive)
