/*
 * Adds one no-argument backToLogs callback to moxy.MvpView and AmenityModuleContract.
 */
package app.requests.ui;

import contract.AmenityModuleContract;

public interface BackToLogsView extends moxy.MvpView, AmenityModuleContract {

    void backToLogs();

}
