package contract;

/**
 * Told when Bluetooth is off; nothing to do unless the listener overrides it.
 */
public interface BluetoothDisabledListener extends FragmentCallbacks {
    default void onBluetoothDisabled() {}
}
