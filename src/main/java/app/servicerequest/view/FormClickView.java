/*
 * View contract receiving a form click as a form id and provider id.
 */
package app.servicerequest.view;

import contract.AmenityModuleContract;

public interface FormClickView extends moxy.MvpView, AmenityModuleContract {
    void handleFormClick(String formId, String providerId);
}
