/*
 * Connects a Realm database with a remote OData API through RxJava, as a base class for
 * repositories. Live queries run on one shared looper thread. Each live stream opens its own Realm
 * there and closes it when the loader's stream ends or is cancelled. Remote updates read local
 * rows, call the API once per row and write each result back in a transaction, then report all
 * outcomes together. Small helpers index session lists by different keys.
 */
package com.welravia.mainapp.core.model

import android.os.HandlerThread
import com.welravia.crashlytics.CrashReporter
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.modules.model.ModuleRecord
import com.welravia.mainapp.network.BLClient
import com.welravia.mainapp.network.ODataList
import com.welravia.mainapp.network.retrofit.BLApiService
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import java.net.URL
import kotlin.reflect.KClass
import org.koin.core.KoinComponent
import org.koin.core.inject

open class BaseRepository : KoinComponent {

    companion object {
        /**
         * The thread lives in the companion, so it is started once and shared by every repository
         * instance.
         */
        private val handlerThread = HandlerThread("REPOSITORY_THREAD").apply { start() }
        /**
         * Realm async queries and change notifications need a looper thread, which is why live
         * streams both subscribe and observe on this scheduler.
         */
        private val looperScheduler = AndroidSchedulers.from(handlerThread.looper)

        /**
         * Matches the type's id as text against remoteId and does nothing when no record matches.
         * It mutates a managed object, so callers must already be inside a write transaction.
         */
        private fun Realm.updateModuleEnabled(moduleType: Module.Type, enabled: Boolean) {
            where(ModuleRecord::class.java)
                    .equalTo("remoteId", moduleType.id.toString())
                    .findFirst()
                    ?.apply {
                        visible = enabled
                    }
        }
    }

    /**
     * Koin resolves the crash reporter lazily, on first use.
     */
    private val crashlytics: CrashReporter by inject()

    // Follows the OData next links, appending every page to the entities loaded so far.
    private fun <T : Any> getDataFromNextLink(list: List<T>, nextLink: String?, clazz: KClass<T>): Single<List<T>> =
            nextLink.ifNotBlank { link ->
                BLClient.apiService.getFromUrl("${BLClient.apiConfig?.url?.dropLast(1)}${URL(link).file}")
                        .flatMap { oData: ODataList ->
                            oData.list.asJsonArray.map { BLApiService.gson.fromJson(it, clazz.java) }
                                    .run { getDataFromNextLink(list.plus(this), oData.nextLink, clazz) }
                        }
            } ?: Single.just(list)

    /**
     * The Realm is opened inside create, so it belongs to the looper thread that subscribeOn
     * selects. Items from the loader are forwarded as they arrive. LATEST keeps only the newest
     * snapshot when the downstream is slow.
     */
    fun <T> getLiveEntities(loader: (Realm) -> Flowable<T>): Flowable<T> =
            Flowable.create<T>({ emitter ->
                val realm = Realm.getDefaultInstance()
                // doFinally runs on completion, error or disposal, so the Realm's lifetime ends
                // with the loader's stream.
                val liveResult = loader(realm).doFinally { realm.close() }
                val disposable = liveResult
                        .subscribe({ emitter.onNext(it) }) {
                            // Errors are reported to the crash reporter before they reach
                            // subscribers.
                            crashlytics.logException(it)
                            emitter.onError(it)
                        }
                // Cancelling downstream disposes the inner subscription, which in turn triggers
                // the Realm close above.
                emitter.setCancellable { disposable.dispose() }
            }, BackpressureStrategy.LATEST).observeOn(looperScheduler).subscribeOn(looperScheduler)

    /**
     * Entities with a null token3 are skipped. When keys repeat, the last entity in list order
     * wins.
     */
    fun <T : UserSession> mapByLocalId(entities: List<T>): HashMap<String, T> {
        val userSessionsMap = hashMapOf<String, T>()
        entities.forEach { e -> e.token3?.let { userSessionsMap[it] = e } }
        return userSessionsMap
    }

    /**
     * Parses the first page's JSON array with the shared Gson, then follows nextLink pages and
     * joins them in order. For example, a page of 50 with a link, then a page of 20 without one,
     * yields 70 items. The base URL loses its last character before the link's path is appended,
     * so a trailing slash is not doubled.
     */
    fun <T : Any> getODataTransformer(clazz: KClass<T>): SingleTransformer<ODataList, List<T>> =
            SingleTransformer { single ->
                single.flatMap { oDataList ->
                    oDataList.list.asJsonArray.map { BLApiService.gson.fromJson(it, clazz.java) }
                            .run { getDataFromNextLink(this, oDataList.nextLink, clazz) }
                }
            }

    @Suppress("UNCHECKED_CAST")
    fun <T : UserSession> mapByRemoteId(entities: List<T>): HashMap<String, T> {
        val userSessionsMap = hashMapOf<String?, T>()
        entities.forEach { userSessionsMap[it.fallback] = it }
        return userSessionsMap as HashMap<String, T>
    }

    fun setModuleEnabled(enabled: Boolean, module: Module.Type) {
        // A Realm is opened and closed for each call. The transaction commits the change or rolls
        // it back if an exception is thrown.
        Realm.getDefaultInstance().use { it.executeTransaction { realm -> realm.updateModuleEnabled(module, enabled) } }
    }

    fun <T : RealmObject, R> changeRemoteEntity(query: Realm.() -> RealmQuery<T>, apiCall: T.() -> Single<R>,
                                                handleResult: (T, Resource2<R>, Realm) -> Unit): Single<List<Resource2<R>>> {
        // Each API outcome is wrapped as Success or Failure, so one failed call never cancels the
        // others. Every row gets handleResult before the overall verdict.
        return Single.create { emitter ->
            val realm = Realm.getDefaultInstance()

            val requestFlowable = Flowable.fromIterable(realm.query().findAll()).flatMap(
                    { localEntity: T ->
                        apiCall(realm.copyFromRealm(localEntity))
                                .map<Resource2<R>> { Resource2.Success(it) }
                                .onErrorReturn { Resource2.Failure(it) }
                                .toFlowable()
                    },
                    { localEntity: T, resource: Resource2<R> ->
                        realm.executeTransaction { handleResult(localEntity, resource, it) }
                        // Results reach toList in the order the calls complete, not in query
                        // order.
                        resource
                    }
            ).toList().doFinally { realm.close() }

            val disposable = requestFlowable.subscribe(
                    { resultsList ->
                        if (!emitter.isDisposed)
                            // For example, with three rows where the second call fails, all three
                            // results are handled, then the Single fails with that failure as the
                            // cause.
                            if (resultsList.any { it is Resource2.Failure }) {
                                val failure = resultsList.first { it is Resource2.Failure }
                                emitter.onError(IllegalStateException("Some of the uploading tasks have been failed", failure.error))
                            } else emitter.onSuccess(resultsList)
                    }, { if (!emitter.isDisposed) emitter.onError(it) })
            emitter.setCancellable { disposable.dispose() }
        }
    }

    /**
     * Same stream as getLiveEntities.
     */
    fun <T> observeLiveEntities(loader: (Realm) -> Flowable<T>): Flowable<T> = getLiveEntities(loader)

    /** Counts the stored T rows waiting for upload (created or changed here). */
    inline fun <reified T : RealmObject> getUnsyncedItemsCount(): Flowable<Int> = getLiveEntities { realm ->
        realm.where(T::class.java).beginGroup().equalTo("isCreated", true).or().equalTo("isUpdated", true).endGroup()
                .findAllAsync().asFlowable().filter { it.isLoaded }.map { it.size }
    }

    /**
     * Plain function types are accepted where receiver lambdas are expected, because Kotlin treats
     * the two forms as interchangeable.
     */
    fun <T : RealmObject, R> zipResource(query: (Realm) -> RealmQuery<T>, apiCall: (T) -> Single<R>,
                                         handleResult: (T, Resource2<R>, Realm) -> Unit): Single<List<Resource2<R>>> =
            changeRemoteEntity(query, apiCall, handleResult)

    fun <T : UserSession> mapByUserId(entities: List<T>): HashMap<String, T> {
        // Entities with a null userId are skipped. For a duplicate userId, the last entity wins.
        val userSessionsMap = hashMapOf<String, T>()
        entities.forEach { e -> e.userId?.let { userSessionsMap[it] = e } }
        return userSessionsMap
    }
}
