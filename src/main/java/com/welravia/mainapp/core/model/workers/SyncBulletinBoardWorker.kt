/*
 * Downloads bulletin board types, categories, comments and postings in one zipped request and
 * stores them in the default Realm, as a one-time job that needs a network connection. The base
 * worker receives three things: a result key, a shouldFetch guard tied to the building's bulletin
 * board module, and fetchResult. fetchResult turns any fetch error into an unsuccessful resource
 * and flags that failure in the repository. It writes to Realm only when the result is successful
 * and complete, and it returns the resource in every case.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.bulletinboard.model.BulletinBoardRepository
import com.welravia.mainapp.bulletinboard.model.BulletinBoardListing as Posting
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPost as PostingComment
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPostType as PostingFilterCategory
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory2 as PostingFilterType
import com.welravia.mainapp.core.model.BulletinBoardResource
import com.welravia.mainapp.core.model.LoadResult
import com.welravia.mainapp.modules.model.Module
import io.reactivex.Single
import io.reactivex.functions.Function4
import io.realm.Realm

class SyncBulletinBoardWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : BaseSyncResultWorker(appContext, workerParams) {

    companion object {
        private val tag = SyncBulletinBoardWorker::class.java.simpleName
        fun getTag() = tag

        fun buildRequest() = OneTimeWorkRequest.Builder(SyncBulletinBoardWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .addTag(getTag())
            .build()
    }

    override val resultKey: String get() = tag

    /**
     * Null-safe: this is false when no building is stored or when the building lacks the bulletin
     * board module.
     */
    override fun shouldFetch(): Boolean = BuildingRepository.getBuilding()?.hasModuleOfType(Module.Type.BULLETIN_BOARD) == true

    override fun fetchResult(): Single<LoadResult> {
        // zip waits for all four requests. If any one fails, the whole zip fails, and the
        // onErrorReturn below turns that into a resource with successful = false and the error
        // attached.
        return Single.zip(
            BulletinBoardRepository.fetchTypes(),
            BulletinBoardRepository.fetchCategories(),
            BulletinBoardRepository.fetchComments(),
            BulletinBoardRepository.fetchPostings(),
            Function4<List<PostingFilterType>, List<PostingFilterCategory>, List<PostingComment>, List<Posting>, BulletinBoardResource>
            { types, categories, comments, postings -> BulletinBoardResource(types, categories, comments, postings) }
        )
            .onErrorReturn { BulletinBoardResource(successful = false, error = it) }
            .map { bulletinBoardSyncResult ->
                if (!bulletinBoardSyncResult.successful)
                    // Only failures are flagged here; a successful sync does not call
                    // markSyncFailed at all.
                    BulletinBoardRepository.markSyncFailed(true)
                // Writing needs a successful result with all four lists non-null. Otherwise
                // nothing is stored, and the result is still passed on unchanged.
                if (bulletinBoardSyncResult.successful &&
                    bulletinBoardSyncResult.posts != null && bulletinBoardSyncResult.categories != null &&
                    bulletinBoardSyncResult.attachments != null && bulletinBoardSyncResult.extras != null
                )
                    Realm.getDefaultInstance().use { realm ->
                        realm.executeTransaction {
                            // Each merge returns what the next one links to: types feed
                            // categories, and categories feed the comment merge along with its two
                            // further lists, so this order is fixed.
                            val types = BulletinBoardRepository.mergeTypes(bulletinBoardSyncResult.posts, realm)
                            val categories = BulletinBoardRepository.mergeCategories(types, bulletinBoardSyncResult.categories, realm)
                            BulletinBoardRepository.mergeComments(
                                categories, bulletinBoardSyncResult.attachments, bulletinBoardSyncResult.extras, realm
                            )
                        }
                    }
                // The same resource is emitted whether or not it was written, so the caller sees
                // the successful flag and any error.
                bulletinBoardSyncResult
            }
    }
}
