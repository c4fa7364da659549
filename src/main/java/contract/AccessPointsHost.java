package contract;

/**
 * The screen hosting an access-point list: the Bluetooth screen (openBluetoothScreen), the location screen
 * (openLocationServicesScreen), back and refresh. Hosts override what they offer.
 */
public interface AccessPointsHost extends FragmentCallbacks {
    default void openBluetoothScreen() {}

    default void openLocationServicesScreen() {}

    default void onNavigateBack() {}

    default void onRefreshRequested() {}
}
