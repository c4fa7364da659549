package navigation;

import contract.BluetoothDisabledListener;
import contract.LocationDisabledListener;

/**
 * Host of the Cynefen Bluetooth and location screens: back to the first screen once they are done.
 */
public interface BrivoScreenListener extends BluetoothDisabledListener, LocationDisabledListener {
    void navigateBackToRoot();
}
