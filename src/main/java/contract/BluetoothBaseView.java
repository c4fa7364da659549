package contract;

/**
 * The "turn Bluetooth on" screen, with its progress and errors required.
 */
public interface BluetoothBaseView extends devicestate.BluetoothView {
    void showProgress();

    void showErrorMessage(String errorMessage);
}
