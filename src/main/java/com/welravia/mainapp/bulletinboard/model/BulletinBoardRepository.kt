/*
 * Reads and writes the bulletin board data in Realm and talks to the server for it. Observe
 * methods go through BaseRepository.getLiveEntities with query objects, and the one-shot
 * fetchPost, fetchCategory and fetchCategoryType open and close their own Realm. savePosting and
 * addComment store an edit first and then queue upload work under the shared unique name
 * "synchronization". The merge methods match server lists against stored rows by server key, keep
 * local ids, delete rows the server no longer sends, and must run inside a write transaction
 * opened by the caller.
 */
package com.welravia.mainapp.bulletinboard.model

import androidx.work.ExistingWorkPolicy
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.model.PhotoRecord
import com.welravia.mainapp.core.model.Resource2
import com.welravia.mainapp.core.utils.enqueueSyncWork
import com.welravia.mainapp.core.utils.appWorkManager
import com.welravia.mainapp.core.utils.withQueryGroup
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.modules.model.ModuleRecord
import com.welravia.mainapp.networkold.BLClientOld
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort

/**
 * Bulletin board types (BulletinBoardCategory2), their categories (BulletinBoardPostType), postings
 * (BulletinBoardListing) with their replies (BulletinBoardPost) and the scrolling announcements.
 * Screens observe the stored rows; edits are stored and pushed by the posting workers.
 */
object BulletinBoardRepository : BaseRepository() {

    fun observeCategoryTypes(): Flowable<List<BulletinBoardCategoryType>> = getLiveEntities(CategoryTypesObserver(this))

    fun observeBulletinBoardCategoryTypes() = observeCategoryTypes()

    fun bulletinBoardCategoryTypes() = observeCategoryTypes()

    /**
     * Types are sorted by sortOrder.
     */
    fun getBulletinBoardCategoryTypes(realm: Realm): Flowable<List<BulletinBoardCategoryType>> =
        realm.where(BulletinBoardCategory2::class.java).sort("sortOrder").findAllAsync().asFlowable()
            .filter(CategoryTypesLoadedFilter).flatMap(CategoryTypesMapper(realm))

    // A type's categories carry its server id as TypeId
    fun getCategoriesForType(typeId: String?, realm: Realm): List<BulletinBoardCategory> =
        realm.where(BulletinBoardPostType::class.java).equalTo("typeId", typeId).findAll().map { BulletinBoardCategory(it) }

    /**
     * When the type is not stored, an empty type carrying only the requested id is emitted instead
     * of nothing.
     */
    fun observeCategories(typeId: String): Flowable<BulletinBoardCategoryType> = getLiveEntities {
        getBulletinBoardCategoryTypes(it).map { types -> types.firstOrNull { it.id == typeId } ?: BulletinBoardCategoryType(typeId) }
    }

    /**
     * An empty id array means no category filter, so postings of every category are observed.
     */
    fun observePostings(): Flowable<List<BulletinBoardPosting>> = getLiveEntities(PostingsByCategoriesObserver(emptyArray()))

    fun observePostingsByIds(vararg categoryIds: String): Flowable<List<BulletinBoardPosting>> =
        getLiveEntities(PostingsByCategoriesObserver(arrayOf(*categoryIds)))

    // No ids means every category
    fun getBulletinBoardPostings(categoryIds: Array<String>, realm: Realm): Flowable<List<BulletinBoardPosting>> =
        realm.where(BulletinBoardListing::class.java)
            .apply { if (categoryIds.isNotEmpty()) `in`("localTag", categoryIds) }
            .withQueryGroup(ExcludeExpiredPostings::excludeExpired)
            .sort("postDateValue", Sort.DESCENDING)
            .findAllAsync().asFlowable()
            .filter(PostingsLoadedFilter).flatMap(PostingsMapper(realm))

    /**
     * localTag holds the category's local id, as set in mergeComments; the category stays null
     * when the tag is missing or no category matches it.
     */
    fun toBulletinBoardPosting(listing: BulletinBoardListing, realm: Realm): BulletinBoardPosting =
        BulletinBoardPosting(listing).apply {
            category = listing.localTag?.let { realm.where(BulletinBoardPostType::class.java).equalTo("localId", it).findFirst() }
                ?.let { BulletinBoardCategory(it) }
        }

    fun observePosting(id: String): Flowable<BulletinBoardPosting> = getLiveEntities(PostingByIdObserver(id))

    fun bulletinBoardPosting(id: String?) = observePosting(id.orEmpty())

    /**
     * A missing posting yields a placeholder with localId "invalid_id" instead of an error; the
     * mapping runs before the Realm is closed.
     */
    fun fetchPost(postId: String): Single<BulletinBoardPosting> = Single.fromCallable {
        Realm.getDefaultInstance().use { realm ->
            realm.where(BulletinBoardListing::class.java).equalTo("localId", postId).findFirst()
                ?.let { toBulletinBoardPosting(it, realm) } ?: BulletinBoardPosting(localId = "invalid_id")
        }
    }

    /**
     * Same placeholder rule as fetchPost when no category has that local id.
     */
    fun fetchCategory(categoryId: String?): Single<BulletinBoardCategory> = Single.fromCallable {
        Realm.getDefaultInstance().use { realm ->
            realm.where(BulletinBoardPostType::class.java).equalTo("localId", categoryId).findFirst()
                ?.let { BulletinBoardCategory(it) } ?: BulletinBoardCategory(localId = "invalid_id")
        }
    }

    // A category's slug is its type's server id (see mergeCategories)
    fun fetchCategoryType(slug: String): Single<BulletinBoardCategoryType> = Single.fromCallable {
        // An unknown slug gives a type with only that id and no categories.
        Realm.getDefaultInstance().use { realm ->
            realm.where(BulletinBoardCategory2::class.java).equalTo("remoteId", slug).findFirst()
                ?.let { BulletinBoardCategoryType(it).apply { setCategories(getCategoriesForType(id, realm).toMutableList()) } }
                ?: BulletinBoardCategoryType(slug)
        }
    }

    /**
     * Writes a posting and its photos in one transaction, then queues the create or update worker.
     */
    private fun savePosting(posting: BulletinBoardPosting, created: Boolean) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // The stored row is read first so that server-assigned fields survive the
                // overwrite.
                val saved = it.where(BulletinBoardListing::class.java).equalTo("localId", posting.localId).findFirst()
                val listing = BulletinBoardListing(posting).apply {
                    // isSyncPending marks a posting the server does not have yet, isLocal an edit to push
                    isSyncPending = created || saved?.isSyncPending == true
                    isLocal = !isSyncPending
                    // The stored server id wins, and the id from the posting is used only when no
                    // row is stored yet.
                    serverId = saved?.serverId ?: serverId
                    guidValue = saved?.guidValue
                    repliesValue = saved?.repliesValue
                    // The category's local id is turned into that category's fallback key for
                    // upload; if the category is not found, the stored value is kept.
                    categoryIdValue = posting.category?.id?.let { id ->
                        it.where(BulletinBoardPostType::class.java).equalTo("localId", id).findFirst()?.fallback
                    } ?: saved?.categoryIdValue
                    // Photos already stored stay as they are; only a photo picked on the phone becomes a new record
                    val savedPhotos = saved?.photosValue?.associateBy { photo -> photo.localId }.orEmpty()
                    // Kept photos are copied out with copyFromRealm while the listing is built,
                    // before their rows are deleted below, so the delete does not remove them and
                    // insertOrUpdate writes them back.
                    photosValue = RealmList<PhotoRecord>().apply {
                        posting.photos?.forEach { photo -> add(savedPhotos[photo.localId]?.let { p -> it.copyFromRealm(p) } ?: PhotoRecord(photo)) }
                    }
                }
                // Deletes all old photo rows so that photos removed from the posting do not remain
                // orphaned.
                saved?.photosValue?.deleteAllFromRealm()
                it.insertOrUpdate(listing)
            }
        }
        // Work is queued only after the transaction has committed, so the worker reads the saved
        // row; APPEND places it after any pending work with the same name.
        appWorkManager.enqueueSyncWork("synchronization", ExistingWorkPolicy.APPEND,
            if (created) CreatePostingWorker.buildWorkRequest() else UpdatePostingWorker.buildWorkRequest())
    }

    /**
     * createPost, updatePost and updatePosting differ only in the created flag they pass.
     */
    fun createPost(posting: BulletinBoardPosting) = savePosting(posting, true)

    fun updatePost(posting: BulletinBoardPosting) = savePosting(posting, false)

    fun updatePosting(posting: BulletinBoardPosting) = savePosting(posting, false)

    fun addComment(comment: BulletinBoardComment) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // When no posting has the comment's postingId as its local id, nothing is stored,
                // but the work below is still queued.
                it.where(BulletinBoardListing::class.java).equalTo("localId", comment.postingId).findFirst()?.let { listing ->
                    val reply = BulletinBoardPost(comment).apply {
                        // The reply carries the posting's server id and stored category value, not
                        // local ids.
                        postingIdValue = listing.serverId
                        categoryIdValue = listing.categoryIdValue
                    }
                    // copyToRealm makes the reply a managed object before it is added; a missing
                    // replies list is created first.
                    listing.repliesValue = (listing.repliesValue ?: RealmList()).apply { add(it.copyToRealm(reply)) }
                }
            }
        }
        // New comments are uploaded by the same create worker as new postings.
        appWorkManager.enqueueSyncWork("synchronization", ExistingWorkPolicy.APPEND, CreatePostingWorker.buildWorkRequest())
    }

    fun createPostings(): Single<List<Resource2<String>>> =
        changeRemoteEntity(PostingQueryCreated, PostingCreateRequest, PostingCreateResultHandler::applyCreateResult)
            .flatMap(CreatePostingAfterSync)

    fun createRemoteBulletinBoardComment(): Single<List<Resource2<String>>> =
        changeRemoteEntity(CommentQueryCreated, PostCommentRequest, CommentCreateResultHandler::applyCreateResult)

    fun updatePostings(): Single<List<Resource2<Boolean>>> =
        changeRemoteEntity(PostingUpdateQuery, PostingUpdateRequest, PostingUpdateResultHandler::applyUpdateResult)

    fun fetchTypes(): Single<List<BulletinBoardCategory2>> = BLClientOld.apiService.bulletinBoardCategoryTypes

    fun fetchCategories(): Single<List<BulletinBoardPostType>> = BLClientOld.apiService.bulletinBoardCategories

    fun fetchComments(): Single<List<BulletinBoardPost>> = BLClientOld.apiService.bulletinBoardComments

    fun fetchPostings(): Single<List<BulletinBoardListing>> = BLClientOld.apiService.bulletinBoardPostingsV2

    fun markSyncFailed(failed: Boolean) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // Flags the bulletin board module's row; when no such row exists, nothing changes.
                it.where(ModuleRecord::class.java).equalTo("remoteId", Module.Type.BULLETIN_BOARD.id.toString()).findFirst()
                    ?.syncFailed = failed
            }
        }
    }

    // Stored types take over their local ids; types the server no longer sends are removed
    fun mergeTypes(types: List<BulletinBoardCategory2>, realm: Realm): List<BulletinBoardCategory2> {
        // Stored types keyed by fallback; entries still in the map after the loop are the ones the
        // server did not send.
        val saved = realm.where(BulletinBoardCategory2::class.java).findAll().associateBy { it.fallback }.toMutableMap()
        // When the server repeats a fallback key, only the first type with it is kept.
        for (type in types.distinctBy { it.fallback }) {
            // Example: stored A and B, server sends A and C; A keeps its local id, C is inserted
            // as new and B is deleted after the loop.
            saved.remove(type.fallback)?.let { type.localId = it.localId }
            realm.insertOrUpdate(type)
        }
        saved.values.forEach { it.deleteFromRealm() }
        // Returns every stored type after the merge, as live managed results.
        return realm.where(BulletinBoardCategory2::class.java).findAll()
    }

    // Each category keeps its type's server id as its slug
    fun mergeCategories(types: List<BulletinBoardCategory2>, categories: List<BulletinBoardPostType>, realm: Realm): List<BulletinBoardPostType> {
        // Only categories whose type is in this merge survive; stored categories of other types
        // are deleted with the leftovers.
        val typeIds = types.map { it.fallback }.toSet()
        val saved = realm.where(BulletinBoardPostType::class.java).findAll().associateBy { it.fallback }.toMutableMap()
        for (category in categories.distinctBy { it.fallback }.filter { it.getTypeIdValue() in typeIds }) {
            saved.remove(category.fallback)?.let { category.localId = it.localId }
            // The cache key is set to the type id, which fetchCategoryType later looks up.
            category.setCacheKeyValue(category.getTypeIdValue())
            realm.insertOrUpdate(category)
        }
        saved.values.forEach { it.deleteFromRealm() }
        return realm.where(BulletinBoardPostType::class.java).findAll()
    }

    // Postings with local changes keep them, and replies not sent yet stay with their posting
    fun mergeComments(categories: List<BulletinBoardPostType>, comments: List<BulletinBoardPost>,
                      postings: List<BulletinBoardListing>, realm: Realm) {
        // Maps a category's fallback key to its local id, which becomes each posting's localTag.
        val categoryIds = categories.associate { it.fallback to it.localId }
        // Only postings that already reached the server take part; pending ones are never matched
        // or deleted here.
        val saved = realm.where(BulletinBoardListing::class.java).equalTo("isSyncPending", false).findAll()
            .associateBy { it.serverId }.toMutableMap()
        for (posting in postings.distinctBy { it.serverId }) {
            val savedPosting = saved.remove(posting.serverId)
            // A stored posting with local edits ignores the server version; it was already removed
            // from the map, so it is not deleted either.
            if (savedPosting != null && savedPosting.isLocal) continue
            savedPosting?.let { posting.localId = it.localId }
            // localTag becomes null when the posting's category is not in this merge.
            posting.localTag = categoryIds[posting.categoryIdValue]
            val savedReplies = savedPosting?.repliesValue?.associateBy { it.serverId }.orEmpty()
            posting.repliesValue = RealmList<BulletinBoardPost>().apply {
                // Replies are matched to the posting by its server id and keep the local ids of
                // stored replies with the same server id.
                comments.filter { it.postingIdValue == posting.serverId }.forEach { reply ->
                    savedReplies[reply.serverId]?.let { reply.localId = it.localId }
                    add(reply)
                }
                // Replies still waiting for upload are copied out and added back, so the overwrite
                // does not lose them; the copies are taken before the stored lists are closed.
                savedPosting?.repliesValue?.filter { it.isSyncPending }?.forEach { add(realm.copyFromRealm(it)) }
            }
            savedPosting?.closeRealmLists()
            realm.insertOrUpdate(posting)
        }
        // Postings the server no longer sends are deleted.
        saved.values.forEach {
            it.closeRealmLists()
            it.deleteFromRealm()
        }
    }

    fun fetchBulletinBoardItems(): Single<List<BulletinBoardTextItem>> = BLClientOld.apiService.scrollingAnnouncements

    /**
     * All announcements are replaced; each one's list index becomes its sort order, which
     * getAnnouncements sorts by.
     */
    fun syncBulletinBoardItems(items: List<BulletinBoardTextItem>, realm: Realm) {
        realm.delete(BulletinBoardTextItem::class.java)
        items.forEachIndexed { index, item ->
            item.setSortOrderValue(index)
            realm.insert(item)
        }
    }

    fun getAnnouncements(realm: Realm): Flowable<List<AnnouncementOld>> =
        realm.where(BulletinBoardTextItem::class.java).sort("sortOrder").findAllAsync().asFlowable()
            .filter(AnnouncementLoadedFilter).flatMap(AnnouncementsMapper)

    fun observeAnnouncementsOld(): Flowable<List<AnnouncementOld>> = getLiveEntities(ObserveAnnouncementsForRealm)
}
