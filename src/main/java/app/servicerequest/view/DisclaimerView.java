package app.servicerequest.view;

import contract.AmenityModuleContract;

/**
 * Disclaimer display contract implemented and fanned out by DisclaimerDispatcher.
 */
public interface DisclaimerView extends v2.g_2, AmenityModuleContract {
    void showDisclaimer();
}
