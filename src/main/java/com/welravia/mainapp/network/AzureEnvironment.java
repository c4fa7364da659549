/*
 * Branch subclass whose constructor passes "Azure Instance" as its label.
 */
package com.welravia.mainapp.network;

public final class AzureEnvironment extends Branch {

    public AzureEnvironment() {
        super("Azure Instance");
    }
}
