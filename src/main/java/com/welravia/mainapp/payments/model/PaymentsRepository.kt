package com.welravia.mainapp.payments.model

import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.core.utils.ifNotEmpty
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm
import javax.inject.Inject

class PaymentsRepository
@Inject
constructor(
    private val paymentsWebService: PaymentApi,
        private val baseRepositoryDelegate: BaseRepository
) {

    // Only the first stored row is used. An empty table yields a blank config, which the last
    // filter drops, so nothing is emitted until both values are saved.
    private fun getPaymentsConfig(realm : Realm) : Flowable<PaymentsConfig>{
        return realm.where(BLPaymentsConfig::class.java).findAllAsync()
            .asFlowable().filter {
                        // findAllAsync results first arrive unloaded; passing them on would read
                        // an empty list as no config.
                        it.isLoaded
                    }.flatMap { paymentsConfigList ->
                        Flowable.just(paymentsConfigList.ifNotEmpty { PaymentsConfig(it[0]) } ?: PaymentsConfig("", ""))
                    }.filter {
                        // Drops configs whose public key or account id is blank
                        it.publicKey.isNotBlank() && it.accountId.isNotBlank()
                    }
    }

    /**
     * Creates a [PaymentIntent] holding the client secret returned by the web service.
     */
    fun createPaymentIntent(paymentData: PaymentData): Single<PaymentIntent> {
        // A missing client secret maps to an empty string rather than null, so callers must check
        // for blank.
        return paymentsWebService.createPaymentIntent(
                BLPaymentData(
                        paymentData.paymentMethodType,
                        paymentData.currency,
                        paymentData.amount
                )
        ).map { PaymentIntent(it.clientSecret ?: "") }
    }


    /**
     * Emits the stored Public Key and Account Id once a config with both values is saved in realm.
     */
    fun observePaymentsConfig(): Flowable<PaymentsConfig> {
        return baseRepositoryDelegate.getLiveEntities { getPaymentsConfig(it) }
    }

    /**
     * Saves Realm object that contains Public Key and Account Id
     */
    fun savePaymentsConfig(paymentConfig: BLPaymentsConfig, realm: Realm) {
        realm.insertOrUpdate(paymentConfig)
    }

    /**
     * Fetches realm object that contains Public Key and Account Id from web
     */
    fun fetchPaymentsConfig(): Single<BLPaymentsConfig> {
        return paymentsWebService.getPaymentConfig()
    }

}
