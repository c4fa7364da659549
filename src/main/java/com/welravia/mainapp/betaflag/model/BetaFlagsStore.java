package com.welravia.mainapp.betaflag.model;

import java.util.List;

import clay.callbacks.n_2;

/**
 * Extends the reader with the stored list of flag ids, plus a way to replace it.
 */
public interface BetaFlagsStore extends BetaFlagsReader {

    n_2<List<Integer>> getBetaFlagIds();

    void setBetaFlagIds(List<Integer> flagIds);

}
