/*
 * Branch subclass whose constructor hands the label "main" to Branch.
 */
package com.welravia.mainapp.network;

public final class MainEnvironment extends Branch {

    public MainEnvironment() {
        super("main");
    }
}
