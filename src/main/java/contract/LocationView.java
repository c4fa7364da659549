package contract;

/**
 * The "turn location services on" screen, with all of its calls required.
 */
public interface LocationView extends devicestate.LocationView {
    void showProgress();

    void showErrorMessage(String errorMessage);

    void onBluetoothRequired();
}
