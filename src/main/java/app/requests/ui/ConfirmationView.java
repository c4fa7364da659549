package app.requests.ui;

import contract.AmenityModuleContract;

/**
 * Not a moxy.MvpView subtype, unlike the other views in this package.
 */
public interface ConfirmationView extends AmenityModuleContract {

    void showFilter(String status, boolean enableButtons);

    void showConfirmation(boolean isAttendantEngaging, String employeeName, String buildingId);

}
