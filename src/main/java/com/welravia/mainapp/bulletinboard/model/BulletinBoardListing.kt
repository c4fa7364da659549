/*
 * Stores one bulletin-board listing as a Realm object, with Gson mapping it to and from the
 * server's JSON. Client-only fields for local identity and sync state sit beside the server
 * fields. The secondary constructor turns a BulletinBoardPosting into a listing with isSyncPending
 * set, so readyToSync stays false until that flag is cleared. readyToSync also stays false while
 * any reply in repliesValue is pending. handleEvent copies the server fields into a Sentry event,
 * and closeRealmLists deletes the photo and reply objects.
 */
package com.welravia.mainapp.bulletinboard.model

import com.welravia.mainapp.core.model.ErrorEventHandler
import com.welravia.mainapp.core.model.PhotoRecord
import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.sentry.event.EventBuilder
import java.util.Date
import java.util.UUID

open class BulletinBoardListing(
    // Client-Side Properties
    @Expose(serialize = false) override var localId: String = UUID.randomUUID().toString(),
    @Expose(serialize = false) var isLocal: Boolean = false,
    @Expose(serialize = false) open var isSyncPending: Boolean = false,
    @SerializedName("Id") override var serverId: String? = "-1",
    @SerializedName("Guid") open var guidValue: String? = null,
    @Expose(serialize = false) var localTag: String? = null,
    @Expose(serialize = false) var repliesValue: RealmList<BulletinBoardPost>? = null,

    // Server Properties
    @SerializedName("ApproveDate") var approveDateValue: Date? = null,
    @SerializedName("CategoryId") var categoryIdValue: String? = null,
    @SerializedName("ExpireDate") var expireDateValue: Date? = null,
    @SerializedName("IsApproved") var isApprovedValue: Boolean = false,
    @SerializedName("IsDeleted") var isDeletedValue: Boolean = false,
    @SerializedName("IsMyPost") var isMyPostValue: Boolean = false,
    @SerializedName("Photos") var photosValue: RealmList<PhotoRecord>? = RealmList(),
    @SerializedName("PostDate") var postDateValue: Date? = null,
    @SerializedName("PosterName") var posterNameValue: String? = null,
    @SerializedName("Price") var priceValue: String? = null,
    @SerializedName("RelatedWebLink") var relatedWebLinkValue: String? = null,
    @SerializedName("ReplyEmail") var replyEmailValue: String? = null,
    @SerializedName("Subject") var subjectValue: String? = null,
    @SerializedName("Text") var textValue: String? = null,
    @SerializedName("IsSubscribedToNotifications") var isSubscribedValue: Boolean = false,
    @SerializedName("IsUnitNumberVisible") var isUnitNumberVisibleValue: Boolean = false

) : RealmObject(), UserSession, ErrorEventHandler {
    // Adds the listing's server fields and Guid as extras on the given Sentry event builder;
    // localId, isLocal, isSyncPending, localTag and the replies are not added.
    override fun handleEvent(eventBuilder: EventBuilder) {
        // Each withExtra returns the same builder, so the calls chain. Photos are sent only as a
        // count: three photos give Photos.Count = 3, and a null list and an empty list both give
        // 0.
        eventBuilder.withExtra("Id", serverId)
            .withExtra("ApproveDate", approveDateValue)
            .withExtra("CategoryId", categoryIdValue)
            .withExtra("ExpireDate", expireDateValue)
            .withExtra("IsApproved", isApprovedValue)
            .withExtra("IsDeleted", isDeletedValue)
            .withExtra("IsMyPost", isMyPostValue)
            .withExtra("PostDate", postDateValue)
            .withExtra("PosterName", posterNameValue)
            .withExtra("Price", priceValue)
            .withExtra("RelatedWebLink", relatedWebLinkValue)
            .withExtra("ReplyEmail", replyEmailValue)
            .withExtra("Subject", subjectValue)
            .withExtra("Text", textValue)
            .withExtra("IsSubscribedToNotifications", isSubscribedValue)
            .withExtra("IsUnitNumberVisible", isUnitNumberVisibleValue)
            .withExtra("Photos.Count", photosValue?.size ?: 0)
            .withExtra("Guid", guidValue)
    }

    // Deletes the photo and reply objects themselves from the Realm, not just their links, which
    // Realm allows only on managed lists inside a write transaction; a null list is skipped.
    fun closeRealmLists() {
        photosValue?.deleteAllFromRealm()
        // Once the replies are deleted the list is empty, so readyToSync no longer finds a pending
        // reply.
        repliesValue?.deleteAllFromRealm()
    }

    /**
     * True if this listing is neither local nor pending sync and none of its replies is pending sync.
     */
    val readyToSync: Boolean
        get() = !isLocal && !isSyncPending && repliesValue?.any { item -> item.isSyncPending } != true

    // Constructor for BulletinBoardPosting
    constructor(bulletinBoardPosting: BulletinBoardPosting) : this(
        localId = bulletinBoardPosting.localId,
        isLocal = false,
        isSyncPending = true,
        localTag = bulletinBoardPosting.category?.id,
        approveDateValue = bulletinBoardPosting.approveDate,
        expireDateValue = bulletinBoardPosting.expireDate,
        isApprovedValue = bulletinBoardPosting.isApproved,
        isDeletedValue = bulletinBoardPosting.isDeleted,
        isMyPostValue = bulletinBoardPosting.isMyPost,
        postDateValue = bulletinBoardPosting.postDate,
        posterNameValue = bulletinBoardPosting.posterName,
        priceValue = bulletinBoardPosting.price,
        relatedWebLinkValue = bulletinBoardPosting.relatedWebLink,
        replyEmailValue = bulletinBoardPosting.replyEmail,
        subjectValue = bulletinBoardPosting.subject,
        textValue = bulletinBoardPosting.text,
        isSubscribedValue = bulletinBoardPosting.isSubscribedToNotifications,
        isUnitNumberVisibleValue = bulletinBoardPosting.isUnitNumberVisible
    )
}
