package app.servicerequest.view;

import contract.AmenityModuleContract;

/**
 * Declares both opening request details and handling a form click.
 */
public interface FormOpenView extends moxy.MvpView, AmenityModuleContract {
    void openRequestDetails(String requestId, String providerId);

    void handleFormClick(String formId, String providerId);
}
