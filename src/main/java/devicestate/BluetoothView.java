package devicestate;

import moxy.MvpView;

/**
 * A Bluetooth screen: told that location services are needed too; progress and errors where it shows them.
 */
public interface BluetoothView extends MvpView, contract.BluetoothDisabledListener {
    default void onLocationServicesRequired() {}

    default void showProgress() {}

    default void hideProgress() {}

    default void showErrorMessage(String errorMessage) {}
}
