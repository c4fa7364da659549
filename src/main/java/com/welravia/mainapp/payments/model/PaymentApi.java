package com.welravia.mainapp.payments.model;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PaymentApi {

    /**
     * Paths are relative, so the Retrofit base URL supplies the host and prefix.
     */
    @GET("Payments/Resident/v1/payments/config")
    je.n_2<PaymentsConfigRealm> getPaymentConfig();

    @POST("Payments/Resident/v1/payments/createPaymentIntent")
    je.n_2<PaymentIntentResponse> createPaymentIntent(@Body PaymentRequestBody body);
}
