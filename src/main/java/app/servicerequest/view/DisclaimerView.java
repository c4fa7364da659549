/*
 * View contract with one callback, onDisclaimerAccepted, also typed as an AmenityModuleContract.
 */
package app.servicerequest.view;

import contract.AmenityModuleContract;

public interface DisclaimerView extends moxy.MvpView, AmenityModuleContract {
    void onDisclaimerAccepted();
}
