/*
 * Callbacks a presenter drives during activation: general and resend-email progress, error
 * messages, a PIN retry prompt and the activated result.
 */
package app.ui.access;

import moxy.MvpView;
import contract.AmenityModuleContract;

public interface IqActivationView extends MvpView, AmenityModuleContract {
    void onIqActivated();

    void hideReSendEmailProgress();

    void showReSendEmailProgress();

    void showErrorMessage(String errorMessage);

    void showProgress();

    void hideProgress();

    void showPinInputRetry();
}
