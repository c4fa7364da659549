package app.ui.access;

import app.presenter.registry.AmenityModuleTabView;
import amenity.AmenityModuleContract;

/**
 * Amenity tab view for activation, with separate re-send email progress and general progress
 * calls.
 */
public interface IqActivationView extends AmenityModuleTabView, AmenityModuleContract {
    void onIqActivated();

    void hideReSendEmailProgress();

    void showReSendEmailProgress();

    void showErrorMessage(String errorMessage);

    void showProgress();

    void hideProgress();

    void showPinInputRetry();
}
