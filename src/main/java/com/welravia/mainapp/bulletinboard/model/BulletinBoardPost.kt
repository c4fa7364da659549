/*
 * Stores one reply to a bulletin-board listing as a Realm object, with Gson mapping it to the
 * server's JSON and client-only fields for local identity, sync state and a local note. A
 * BulletinBoardListing holds these replies in repliesValue, and its readyToSync is false while any
 * of them has isSyncPending set. handleEvent attaches the reply's server fields to a Sentry event.
 */
package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.core.model.ErrorEventHandler
import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.sentry.event.EventBuilder
import java.util.Date
import java.util.UUID

/**
 * As with the listing, the defaults give Realm its no-argument constructor, but serverId defaults
 * to null here rather than "-1". The BulletinBoardComment constructor uses comment.id as localId
 * and sets isSyncPending. It leaves isLocal, serverId, guidValue, localTag, categoryIdValue and
 * postingIdValue at their defaults.
 */
open class BulletinBoardPost(
    @Expose(serialize = false) override var localId: String = UUID.randomUUID().toString(),
    @Expose(serialize = false) var isLocal: Boolean = false,
    @Expose(serialize = false) open var isSyncPending: Boolean = false,
    @SerializedName("Id") override var serverId: String? = null,
    @SerializedName("Guid") open var guidValue: String? = null,
    @Expose(serialize = false) var localTag: String? = null,
    @Expose(serialize = false) var localNoteValue: String? = null,
    @SerializedName("ApproveDate") var approveDateValue: Date? = null,
    @SerializedName("CategoryId") var categoryIdValue: String? = null,
    @SerializedName("ExpireDate") var expireDateValue: Date? = null,
    @SerializedName("IsApproved") var isApprovedValue: Boolean = false,
    @SerializedName("IsDeleted") var isDeletedValue: Boolean = false,
    @SerializedName("IsMyPost") var isMyPostValue: Boolean = false,
    @SerializedName("PostDate") var postDateValue: Date? = null,
    @SerializedName("PosterName") var posterNameValue: String? = null,
    @SerializedName("RelatedWebLink") var relatedWebLinkValue: String? = null,
    @SerializedName("ReplyEmail") var replyEmailValue: String? = null,
    @SerializedName("Subject") var subjectValue: String? = null,
    @SerializedName("Text") var textValue: String? = null,
    @SerializedName("PostingId") var postingIdValue: String? = null
) : RealmObject(), UserSession, ErrorEventHandler {
    /**
     * Adds the server fields, PostingId and Guid as extras on the given event builder; client-only
     * fields such as localNoteValue and localTag are left out.
     */
    override fun handleEvent(eventBuilder: EventBuilder) {
        // Values go in unchanged, in this order, each call returning the same builder; unlike the
        // listing there is no photo count.
        eventBuilder.withExtra("Id", serverId)
            .withExtra("ApproveDate", approveDateValue)
            .withExtra("CategoryId", categoryIdValue)
            .withExtra("ExpireDate", expireDateValue)
            .withExtra("IsApproved", isApprovedValue)
            .withExtra("IsDeleted", isDeletedValue)
            .withExtra("IsMyPost", isMyPostValue)
            .withExtra("PostDate", postDateValue)
            .withExtra("PosterName", posterNameValue)
            .withExtra("RelatedWebLink", relatedWebLinkValue)
            .withExtra("ReplyEmail", replyEmailValue)
            .withExtra("Subject", subjectValue)
            .withExtra("Text", textValue)
            .withExtra("PostingId", postingIdValue)
            .withExtra("Guid", guidValue)
    }

    // Constructor for BulletinBoardComment
    constructor(
        comment: BulletinBoardComment

    ) : this(
        localId = comment.id,
        isSyncPending = true,
        localNoteValue = comment.localNote,
        approveDateValue = comment.approveDate,
        expireDateValue = comment.expireDate,
        isApprovedValue = comment.isApproved,
        isDeletedValue = comment.isDeleted,
        isMyPostValue = comment.isMyPost,
        postDateValue = comment.postDate,
        posterNameValue = comment.posterName,
        relatedWebLinkValue = comment.relatedWebLink,
        replyEmailValue = comment.replyEmail,
        subjectValue = comment.subject,
        textValue = comment.text
    )
}
