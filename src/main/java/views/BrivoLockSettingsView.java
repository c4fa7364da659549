package views;

/**
 * The Cynefen "turn Bluetooth on" screen, which can also be closed.
 */
public interface BrivoLockSettingsView extends app.ui.access.BluetoothView {
    void close();
}
