/*
 * Retrofit call that posts transaction data. Wrapping the reply in Response passes HTTP status
 * codes to the caller instead of turning non-success replies into errors.
 */
package com.welravia.mainapp.payments.model;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.Single;

public interface PaymentTransactionApi {

    @POST("Payments/PropertyEmployee/v1/transactions/createTransaction")
    Single<Response<String>> createTransaction(@Body BLTransactionData transactionData);
}
