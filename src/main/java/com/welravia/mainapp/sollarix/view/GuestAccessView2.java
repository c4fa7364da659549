/*
 * Adds two error-display commands to guest-access navigation; GuestAccessBroadcaster implements
 * them.
 */
package com.welravia.mainapp.sollarix.view;

public interface GuestAccessView2 extends GuestAccessNavigationView {

    /** Show an error dialog. */
    void showErrorDialog(String text);

    void showError(boolean show, String message);
}
