package contract;

/**
 * The "turn Bluetooth on" screen, with all of its calls required.
 */
public interface BluetoothBaseView extends devicestate.BluetoothView {
    void showProgress();

    void showErrorMessage(String errorMessage);

    void onLocationServicesRequired();
}
