/*
 * Syncs announcements in the background, and shouldFetch always allows it. fetchResult reads one
 * value of a beta flag to fetch either content-creator announcements or older bulletin board
 * items. It then records through setSyncFailedStatus whether that path failed. Each path turns a
 * fetch error into an unsuccessful result. On success it replaces stored data in one Realm
 * transaction, which first deletes the other path's table and then syncs its own items.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.bulletinboard.model.BulletinBoardRepository
import com.welravia.mainapp.bulletinboard.model.BulletinBoardTextItem
import com.welravia.mainapp.contentcreator.model.AnnouncementsRepository
import com.welravia.mainapp.contentcreator.model.BlAnnouncement
import com.welravia.mainapp.core.model.BulletinListResource
import com.welravia.mainapp.core.model.ContentCreatorResult
import com.welravia.mainapp.core.model.LoadResult
import io.realm.Realm
import io.reactivex.Single
import org.koin.core.KoinComponent

class SyncContentCreatorAnnouncementsWorker(context: Context, workerParams: WorkerParameters)
    : BaseSyncResultWorker(context, workerParams), KoinComponent {

    private val announcementsRepository = getKoin().get<AnnouncementsRepository>()
    private val bulletinBoardRepository = getKoin().get<BulletinBoardRepository>()

    override val resultKey: String get() = TAG

    /**
     * Returns true unconditionally, with no building or module check.
     */
    override fun shouldFetch(): Boolean {
        return true
    }

    /**
     * A flag stream that completes empty fails the Single with NoSuchElementException before
     * either path runs, so setSyncFailedStatus is not called in that case.
     */
    override fun fetchResult(): Single<LoadResult> {
        return betaFlagRepository
                .betaFlagF
                .firstOrError()
                .flatMap { isInBeta: Boolean ->
                    if (isInBeta) syncContentCreatorAnnouncements()
                    else syncAnnouncementsOld()
                }
                .map { result: LoadResult ->
                    announcementsRepository.setSyncFailedStatus(!result.successful)
                    // The failed status is the inverse of successful, so an unsuccessful result
                    // sets it to true. The result itself passes through unchanged.
                    result
                }
    }

    private fun syncAnnouncementsOld(): Single<LoadResult> {
        // A fetch error becomes an unsuccessful BulletinListResource with null bulletins, so the
        // following map reports failure instead of erroring.
        return bulletinBoardRepository.fetchBulletinBoardItems()
                .map { j: List<BulletinBoardTextItem> -> BulletinListResource(j) }
                .onErrorReturn { e: Throwable -> BulletinListResource(null, false, e) }
                .map { announcementsSyncResult ->
                    if (announcementsSyncResult.successful && announcementsSyncResult.bulletins != null) {
                        // The delete and the sync share one transaction, so if
                        // syncBulletinBoardItems throws, the BlAnnouncement deletion is cancelled
                        // too and the error fails the Single.
                        Realm.getDefaultInstance().use { realm ->
                            realm.executeTransaction { realm ->
                                // ensure to remove old announcements
                                realm.where(BlAnnouncement::class.java).findAll().deleteAllFromRealm()
                                bulletinBoardRepository.syncBulletinBoardItems(announcementsSyncResult.bulletins!!, realm)
                            }
                        }
                    }

                    return@map announcementsSyncResult
                }
    }

    private fun syncContentCreatorAnnouncements(): Single<LoadResult> {
        // Mirrors the old path: errors become an unsuccessful ContentCreatorResult, and only a
        // successful result with a non-null creators list touches the database.
        return announcementsRepository.fetchAnnouncements()
                .map { j: List<BlAnnouncement> -> ContentCreatorResult(j) }
                .onErrorReturn { e -> ContentCreatorResult(null, false, e) }
                .map { syncResult ->

                    if (syncResult.successful && syncResult.creators != null) {
                        // Clears bulletin board items before storing announcements, so after a
                        // flag change only the active path's data stays stored.
                        Realm.getDefaultInstance().use { realm ->
                            realm.executeTransaction { realm ->
                                // ensure to remove old announcements
                                realm.where(BulletinBoardTextItem::class.java).findAll().deleteAllFromRealm()
                                announcementsRepository.syncAnnouncements(syncResult.creators!!, realm)
                            }
                        }
                    }

                    return@map syncResult
                }
    }

    /**
     * Resolved from Koin at construction and read by fetchResult.
     */
    private val betaFlagRepository = getKoin().get<BetaFlagsStore>()

    companion object {
        private val TAG: String = SyncContentCreatorAnnouncementsWorker::class.java.simpleName

        fun getWorkerTag() = TAG

        // Builds a one-time request that needs a connected network and carries a tag for lookup or
        // cancellation through getWorkerTag().
        fun buildWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(SyncContentCreatorAnnouncementsWorker::class.java)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .addTag(getWorkerTag())
                    .build()
        }
    }
}
