package com.welravia.mainapp.betaflag.model;

import com.welravia.mainapp.network.ODataList;

import hl.f_2;

import io.reactivex.Single;

public interface BetaFlagsApi {

    /**
     * The path takes no parameters, and the response is read as an ODataList.
     */
    @f_2("Beta/AuthenticatedUser/v1/GetPropertyBetaFlags()")
    Single<ODataList> getPropertyBetaFlags();

}
