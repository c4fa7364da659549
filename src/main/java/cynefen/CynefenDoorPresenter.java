package cynefen;

import app.ui.access.BluetoothView;
import app.ui.access.BluetoothViewProxy;
import views.BrivoLockSettingsView;

/**
 * View state of the Cynefen Bluetooth screen: the Bluetooth view state plus close().
 */
public class CynefenDoorPresenter extends BluetoothViewProxy implements BrivoLockSettingsView {
    @Override
    public void close() {
        if (views != null) for (BluetoothView view : views) ((BrivoLockSettingsView) view).close();
    }
}
