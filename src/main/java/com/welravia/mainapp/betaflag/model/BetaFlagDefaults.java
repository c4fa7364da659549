/*
 * Holds a fixed shared list of six integer beta flag ids, handed out by one static getter.
 */
package com.welravia.mainapp.betaflag.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BetaFlagDefaults {

    private static final List<Integer> flagIds = CollectionsKt.listOf(new Integer[]{83, 88, 82, 109, 104, 110});

    public static final List getFlagIds() {
        return flagIds;
    }

}
