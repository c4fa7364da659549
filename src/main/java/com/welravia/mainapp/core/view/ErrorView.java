/*
 * Contract for a view that shows an error dialog tagged with a request id.
 */
package com.welravia.mainapp.core.view;

public interface ErrorView {

    void showErrorDialog(String title, String message, int requestId);
}
