package contract;

/**
 * The screen hosting an access-point list: the Bluetooth screen (openSaltoMenu), the location screen
 * (openSaltoHome), back and refresh. Hosts override what they offer.
 */
public interface AccessPointsHost extends FragmentCallbacks {
    default void openSaltoMenu() {}

    default void openSaltoHome() {}

    default void onNavigateBack() {}

    default void onRefreshRequested() {}
}
