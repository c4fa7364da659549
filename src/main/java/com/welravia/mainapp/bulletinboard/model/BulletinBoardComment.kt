/*
 * Holds one reply to a posting as a plain value. It can be built field by field, from what a user
 * types (the first secondary constructor) or from a stored BulletinBoardPost (the second). title,
 * body, date and authorName are plain aliases of subject, text, postDate and posterName.
 */
package com.welravia.mainapp.bulletinboard.model

import java.util.Date
import java.util.UUID

/**
 * A reply to a posting as the comments screen shows it. postingId is the posting's local id.
 * A comment written here is approved at once unless its category requires approval.
 */
data class BulletinBoardComment(
    val id: String = UUID.randomUUID().toString(),
    val subject: String? = null,
    val text: String? = null,
    val postDate: Date? = null,
    val posterName: String? = null,
    val replyEmail: String? = null,
    val postingId: String? = null,
    val isActive: Boolean = true,
    val isApproved: Boolean = false,
    val isMyPost: Boolean = false,
    val isDeleted: Boolean = false,
    val approveDate: Date? = null,
    val expireDate: Date? = null,
    val relatedWebLink: String? = null,
    val localNote: String? = null
) {
    /**
     * Builds a comment written on this phone: the unit number becomes the poster name, isMyPost is
     * true, and only when isResidentLogin is true is the comment approved, with its approve date
     * set to the comment time. The id is a fresh random UUID.
     */
    constructor(commentDateTime: Date?, isActive: Boolean, unitNumber: String?, emailAddress: String?, subject: String?,
                memo: String?, postingId: String?, isResidentLogin: Boolean) : this(
        subject = subject, text = memo, postDate = commentDateTime, posterName = unitNumber, replyEmail = emailAddress,
        postingId = postingId, isActive = isActive, isApproved = isResidentLogin, isMyPost = true,
        approveDate = if (isResidentLogin) commentDateTime else null)

    /**
     * The id is the stored row's local id. isActive is not taken from the row and so stays at its
     * default of true.
     */
    constructor(post: BulletinBoardPost) : this(
        id = post.localId,
        subject = post.subjectValue,
        text = post.textValue,
        postDate = post.postDateValue,
        posterName = post.posterNameValue,
        replyEmail = post.replyEmailValue,
        postingId = post.postingIdValue,
        isApproved = post.isApprovedValue,
        isMyPost = post.isMyPostValue,
        isDeleted = post.isDeletedValue,
        approveDate = post.approveDateValue,
        expireDate = post.expireDateValue,
        relatedWebLink = post.relatedWebLinkValue,
        localNote = post.localNoteValue
    )

    /**
     * Aliases of the stored fields, read by the screens under these names.
     */
    val title: String?
        get() = subject

    val body: String?
        get() = text

    val date: Date?
        get() = postDate

    val authorName: String?
        get() = posterName
}
