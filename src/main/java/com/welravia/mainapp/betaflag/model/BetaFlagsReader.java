/*
 * Declares six readable beta flags, each exposed as a Flowable of Boolean values that callers
 * subscribe to.
 */
package com.welravia.mainapp.betaflag.model;

import io.reactivex.Flowable;

public interface BetaFlagsReader {

    Flowable<Boolean> getBetaFlagA();

    Flowable<Boolean> getBetaFlagB();

    Flowable<Boolean> getBetaFlagC();

    Flowable<Boolean> getBetaFlagE();

    Flowable<Boolean> getBetaFlagF();

    Flowable<Boolean> getBetaFlagH();

}
