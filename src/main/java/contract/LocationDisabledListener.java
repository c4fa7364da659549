package contract;

/**
 * Told when location services are off; nothing to do unless the listener overrides it.
 */
public interface LocationDisabledListener extends FragmentCallbacks {
    default void onLocationDisabled() {}
}
