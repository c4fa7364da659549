package contract;

import app.frontdesk.callbacks.AccessPoint;
import java.util.List;
import moxy.MvpView;

/**
 * A list of access points with a digital key card; the members SaltoFlowViewProxy dispatches.
 */
public interface AccessPointsView extends MvpView {
    void showAccessPoints(List<AccessPoint> accessPointList);

    void openDigitalKeyBluetoothScreen();

    void openDigitalKeyLocationServicesScreen();

    void showProgress();

    void hideProgress();

    void showDigitalKeyProgress();

    void hideDigitalKeyProgress();

    void showErrorMessage(String errorMessage);

    void showSuccessSnackBar(String message);
}
