// Stand-in for the Salto JustIN SDK's OpResult: maps a lock's result code to its group (a = getGroup).
package com.oblevex.justinmobile.sdk.common;

public final class OpResult {
    public enum Group { ACCEPTED, REJECTED, UNKNOWN }

    public static Group a(int resultCode) {
        return resultCode == 0 ? Group.ACCEPTED : resultCode == 1 ? Group.REJECTED : Group.UNKNOWN;
    }
}
