package app.servicerequest.view;

import contract.AmenityModuleContract;

/**
 * Declares both opening form details and handling a form click.
 */
public interface FormOpenView extends moxy.MvpView, AmenityModuleContract {
    void openFormDetails(String formId, String formType);

    void handleFormClick(String formId, String formType);
}
