/*
 * Shows an open-request count and opens a request's details by request and provider id.
 */
package app.servicerequest.view;

import contract.AmenityModuleContract;

public interface RequestView extends moxy.MvpView, AmenityModuleContract {
    void showOpenRequestsCount(int requestCount);

    void openRequestDetails(String requestID, String providerId);
}
