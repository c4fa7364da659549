package devicestate;

import moxy.MvpView;

/**
 * A location-services screen: told that Bluetooth is needed too; progress and errors where it shows them.
 */
public interface LocationView extends MvpView, contract.LocationDisabledListener {
    default void onBluetoothRequired() {}

    default void showProgress() {}

    default void hideProgress() {}

    default void showErrorMessage(String errorMessage) {}
}
