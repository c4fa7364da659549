package app.requests.ui;

import contract.AmenityModuleContract;

/**
 * The implementing notifier passes buildingId to every delegate unchanged.
 */
public interface LogNavigationView extends v2.g_2, AmenityModuleContract {
    void openNewActivityLog(String buildingId);
}
