package app.requests.ui;

import contract.AmenityModuleContract;

/**
 * A single navigation callback; ValidationMessageView builds on it to add messages.
 */
public interface BackToLogsView extends v2.g_2, AmenityModuleContract {

    void backToLogs();

}
