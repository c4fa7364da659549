/*
 * Declares one Retrofit GET call that returns the property's beta flags as a single ODataList
 * emission.
 */
package com.welravia.mainapp.betaflag.model;

import com.welravia.mainapp.network.ODataList;

import retrofit2.http.GET;

import io.reactivex.Single;

public interface BetaFlagsApi {

    @GET("Beta/AuthenticatedUser/v1/GetPropertyBetaFlags()")
    Single<ODataList> getPropertyBetaFlags();

}
