/*
 * Holds one bulletin board post: its sync, approval and deletion state, its text fields, photos,
 * category and comments. Instances come from the primary constructor or from a
 * BulletinBoardListing. Equality compares only content fields, so localId, isSynced, approval,
 * isMyPost and comments never affect it, and hashCode is kept in step with that comparison.
 */
package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.core.model.Activatable
import com.welravia.mainapp.core.model.Identifiable
import com.welravia.mainapp.core.model.LocalPhoto
import com.welravia.mainapp.core.utils.isSameDay
import java.util.Date
import java.util.UUID

data class BulletinBoardPosting(
    /**
     * Posted or not to the server.
     */
    var isSynced: Boolean = false,

    var localId: String = UUID.randomUUID().toString(),

    var approveDate: Date? = null,
    var expireDate: Date? = null,
    var isApproved: Boolean = false,
    var isDeleted: Boolean = false,
    var isMyPost: Boolean = false,
    var postDate: Date? = null,
    var posterName: String? = null,
    var price: String? = null,
    var relatedWebLink: String? = null,
    var replyEmail: String? = null,
    var subject: String? = null,
    var text: String? = null,
    var isSubscribedToNotifications: Boolean = false,
    var isUnitNumberVisible: Boolean = false,
    var photos: MutableList<LocalPhoto>? = ArrayList(),

    var category: BulletinBoardCategory? = null,
    var comments: List<BulletinBoardComment>? = ArrayList()

) : Activatable, Identifiable {
    override val id: String
        get() = localId


    /**
     * Only the deleted flag decides this; approval and expiry dates play no part.
     */
    override fun isActive(): Boolean = !isDeleted

    /**
     * The id is compared against the literal string "invalid_id", so a post carrying that id is
     * never editable even when not deleted.
     */
    val isEditable: Boolean
        get() = id != "invalid_id" && !isDeleted

    /**
     * isSynced is copied from readyToSync, and category is not copied, so it stays null. A null
     * photo or reply list in the source gives a null list here, not an empty one.
     */
    constructor(blBulletinBoardPostingOld: BulletinBoardListing) : this(
        isSynced = blBulletinBoardPostingOld.readyToSync,
        localId = blBulletinBoardPostingOld.localId,
        approveDate = blBulletinBoardPostingOld.approveDateValue,
        expireDate = blBulletinBoardPostingOld.expireDateValue,
        isApproved = blBulletinBoardPostingOld.isApprovedValue,
        isDeleted = blBulletinBoardPostingOld.isDeletedValue,
        isMyPost = blBulletinBoardPostingOld.isMyPostValue,
        postDate = blBulletinBoardPostingOld.postDateValue,
        posterName = blBulletinBoardPostingOld.posterNameValue,
        price = blBulletinBoardPostingOld.priceValue,
        relatedWebLink = blBulletinBoardPostingOld.relatedWebLinkValue,
        replyEmail = blBulletinBoardPostingOld.replyEmailValue,
        subject = blBulletinBoardPostingOld.subjectValue,
        text = blBulletinBoardPostingOld.textValue,
        isSubscribedToNotifications = blBulletinBoardPostingOld.isSubscribedValue,
        isUnitNumberVisible = blBulletinBoardPostingOld.isUnitNumberVisibleValue,
        photos = blBulletinBoardPostingOld.photosValue?.map { LocalPhoto(it) }?.toMutableList(),
        comments = blBulletinBoardPostingOld.repliesValue?.map { BulletinBoardComment(it) }?.toMutableList()
    )

    // Null and empty strings are treated as equal; dates are compared by day only.
    override fun equals(other: Any?): Boolean {
        if (other is BulletinBoardPosting) {
            // Both sizes must match first, and two null lists count as matching. Each photo here
            // must then have a photo in the other list with the same localId that is also equal to
            // it. For example, [A] against [A'] with the same localId but different content gives
            // false. Unlike the strings, a null list and an empty list do not match, because null
            // size is not 0.
            val photosMatch = photos?.size == other.photos?.size && photos?.all { p1 -> other.photos?.find { p2 -> p2.localId == p1.localId } == p1 } ?: true
            return category == other.category &&
                    (subject == other.subject || (subject.isNullOrEmpty() && other.subject.isNullOrEmpty())) &&
                    (price == other.price || (price.isNullOrEmpty() && other.price.isNullOrEmpty())) &&
                    (posterName == other.posterName || (posterName.isNullOrEmpty() && other.posterName.isNullOrEmpty())) &&
                    (replyEmail == other.replyEmail || (replyEmail.isNullOrEmpty() && other.replyEmail.isNullOrEmpty())) &&
                    postDate.isSameDay(other.postDate) &&
                    expireDate.isSameDay(other.expireDate) &&
                    (text == other.text || (text.isNullOrEmpty() && other.text.isNullOrEmpty())) &&
                    (relatedWebLink == other.relatedWebLink || (relatedWebLink.isNullOrEmpty() && other.relatedWebLink.isNullOrEmpty())) &&
                    isSubscribedToNotifications == other.isSubscribedToNotifications &&
                    isUnitNumberVisible == other.isUnitNumberVisible &&
                    photosMatch
        } else return super.equals(other)
    }

    // Uses only fields that equals compares, with null and empty strings hashing alike.
    override fun hashCode(): Int {
        // Dates and category are left out. Day-level date matching lets equal posts hold different
        // times, so hashing the raw Date would break the equals/hashCode contract.
        var result = subject.orEmpty().hashCode()
        result = 31 * result + price.orEmpty().hashCode()
        result = 31 * result + posterName.orEmpty().hashCode()
        result = 31 * result + replyEmail.orEmpty().hashCode()
        result = 31 * result + text.orEmpty().hashCode()
        result = 31 * result + relatedWebLink.orEmpty().hashCode()
        result = 31 * result + isSubscribedToNotifications.hashCode()
        result = 31 * result + isUnitNumberVisible.hashCode()
        // A null list adds -1 and an empty list adds 0, which agrees with equals treating them as
        // different.
        result = 31 * result + (photos?.size ?: -1)
        return result
    }
}
