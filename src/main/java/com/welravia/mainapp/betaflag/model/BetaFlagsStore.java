/*
 * Adds two operations to the flag reader: a one-shot read of the stored id list and a setter that
 * replaces it.
 */
package com.welravia.mainapp.betaflag.model;

import java.util.List;

import io.reactivex.Single;

public interface BetaFlagsStore extends BetaFlagsReader {

    Single<List<Integer>> getBetaFlagIds();

    void setBetaFlagIds(List<Integer> flagIds);

}
