/*
 * Branch subclass whose constructor hands the label "itech" to Branch.
 */
package com.welravia.mainapp.network;

public final class ItechEnvironment extends Branch {

    public ItechEnvironment() {
        super("itech");
    }
}
