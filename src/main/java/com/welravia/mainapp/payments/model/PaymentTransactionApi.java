package com.welravia.mainapp.payments.model;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PaymentTransactionApi {

    /**
     * Response keeps the HTTP status and headers along with the String body.
     */
    @POST("Payments/PropertyEmployee/v1/transactions/createTransaction")
    je.n_2<Response<String>> createTransaction(@Body TransactionData transactionData);
}
