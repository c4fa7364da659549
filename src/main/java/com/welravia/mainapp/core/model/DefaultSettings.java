/*
 * One shared LoadResult, built with true and null, reachable only through INSTANCE.
 */
package com.welravia.mainapp.core.model;

public final class DefaultSettings extends LoadResult {
    public static final DefaultSettings INSTANCE = new DefaultSettings();

    private DefaultSettings() {
        super(true, null);
    }
}
