package navigation;

import contract.AccessPointsHost;

/**
 * Host of the Cynefen screens: the phone key (main), Bluetooth (settings) and location (detail) screens.
 * The lock list asks for the Bluetooth and location screens as an access-point host.
 */
public interface BrivoNavigationListener extends AccessPointsHost {
    void showMainScreen();

    void showSettingsScreen();

    void showDetailScreen();

    @Override
    default void openBluetoothScreen() {
        showSettingsScreen();
    }

    @Override
    default void openLocationServicesScreen() {
        showDetailScreen();
    }
}
