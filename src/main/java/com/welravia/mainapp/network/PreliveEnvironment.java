/*
 * Branch subclass whose constructor hands the label "prelive" to Branch.
 */
package com.welravia.mainapp.network;

public final class PreliveEnvironment extends Branch {

    public PreliveEnvironment() {
        super("prelive");
    }
}
