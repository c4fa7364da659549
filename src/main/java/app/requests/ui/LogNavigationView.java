package app.requests.ui;

import contract.AmenityModuleContract;

/**
 * The implementing notifier passes requestId to every delegate unchanged.
 */
public interface LogNavigationView extends moxy.MvpView, AmenityModuleContract {
    void openNewActivityLog(String requestId);
}
