/*
 * Adds login, PIN-request and key-screen navigation callbacks to the access-points host contract.
 */
package app.ui.access;

import contract.AccessPointsHost;

public interface SaltoLoginView extends AccessPointsHost {
    void openSaltoLoginScreen();

    void openPinRequestScreen(String lockId);

    void openDigitalKeyScreen(String saltoKey);
}
