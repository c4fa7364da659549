/*
 * Contract for a view that is told whether loading is under way.
 */
package com.welravia.mainapp.core.view;

public interface ProgressView {

    void setLoading(boolean state);
}
