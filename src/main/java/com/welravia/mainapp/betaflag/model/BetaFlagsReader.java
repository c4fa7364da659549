package com.welravia.mainapp.betaflag.model;

import clay.callbacks.c_2;

/**
 * Read-only side of the beta flags; BetaFlagsStore adds the id list and its setter.
 */
public interface BetaFlagsReader {

    c_2<Boolean> getBetaFlagA();

    c_2<Boolean> getBetaFlagB();

    c_2<Boolean> getBetaFlagC();

    c_2<Boolean> getBetaFlagE();

    c_2<Boolean> getBetaFlagF();

    c_2<Boolean> getBetaFlagH();

}
