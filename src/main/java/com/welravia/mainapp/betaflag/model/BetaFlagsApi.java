package com.welravia.mainapp.betaflag.model;

import com.welravia.mainapp.network.ODataList;

import hl.f_2;

import clay.callbacks.n_2;

public interface BetaFlagsApi {

    /**
     * The path takes no parameters, and the response is read as an ODataList.
     */
    @f_2("Beta/AuthenticatedUser/v1/GetPropertyBetaFlags()")
    n_2<ODataList> getPropertyBetaFlags();

}
