package app.servicerequest.view;

import contract.AmenityModuleContract;

/**
 * Declares both opening form details and handling a form click.
 */
public interface FormOpenView extends v2.g_2, AmenityModuleContract {
    void openFormDetails(String formId, String formType);

    void handleFormClick(String formId, String formType);
}
