/*
 * Syncs the payments configuration, but only when the API client is set to the VQA or UAT
 * environment. The fetched configuration is wrapped in a PaymentResource, and errors become
 * unsuccessful results. A successful configuration is saved to the default Realm in one
 * transaction. Unlike the other sync workers, a failure here sets no notified flag.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.welravia.mainapp.core.model.LoadResult
import com.welravia.mainapp.core.model.PaymentResource
import com.welravia.mainapp.network.BLClient
import com.welravia.mainapp.network.Environment
import com.welravia.mainapp.payments.model.PaymentsRepository
import io.realm.Realm
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.get

class SyncPaymentsConfigWorker(appContext: Context, workerParams: WorkerParameters) : BaseSyncResultWorker(appContext, workerParams), KoinComponent {

    /**
     * Resolved from Koin when the worker is constructed, so a missing PaymentsRepository
     * definition makes construction fail rather than the fetch.
     */
    private val repository: PaymentsRepository = get()

    override val resultKey: String get() = getTag()

    override fun shouldFetch(): Boolean {
        // A null apiConfig gives a null environment, which matches neither value, so the fetch is
        // skipped.
        val environment = BLClient.instance.apiConfig?.environment

        return environment == Environment.VQA ||
                environment == Environment.UAT
    }

    override fun fetchResult(): Single<LoadResult> {
        return repository.fetchPaymentsConfig()
                .map { PaymentResource(payment = it) }
                .onErrorReturn { PaymentResource(successful = false, error = it) }
                .map { syncResult: PaymentResource ->
                    if (syncResult.successful && syncResult.payment != null) {
                        Realm.getDefaultInstance().use { realm ->
                            realm.executeTransaction { instance ->
                                repository.savePaymentsConfig(syncResult.payment, instance)
                            }
                        }
                    }
                    syncResult
                }
    }

    companion object {
        private val TAG: String = SyncPaymentsConfigWorker::class.java.simpleName

        fun getTag() = TAG

        fun createRequest() = OneTimeWorkRequestBuilder<SyncPaymentsConfigWorker>()
                .setConstraints(Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .addTag(getTag())
                .build()
    }
}
