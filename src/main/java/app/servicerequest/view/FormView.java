/*
 * Opens form details by form and provider id, or opens a disclaimer.
 */
package app.servicerequest.view;

public interface FormView extends moxy.MvpView {
    void openFormDetails(String formId, String providerId);

    void openDisclaimer();
}
