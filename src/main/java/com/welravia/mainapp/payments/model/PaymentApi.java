/*
 * Retrofit declarations that read the payment configuration and create a payment intent. Each
 * emits one parsed result or an error through an RxJava Single.
 */
package com.welravia.mainapp.payments.model;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import io.reactivex.Single;

public interface PaymentApi {

    @GET("Payments/Resident/v1/payments/config")
    Single<BLPaymentsConfig> getPaymentConfig();

    @POST("Payments/Resident/v1/payments/createPaymentIntent")
    Single<BLPaymentIntent> createPaymentIntent(@Body BLPaymentData body);
}
